/*
 * Lets the user pick up to three regions from a three-level province, city and district hierarchy,
 * shown either as a bottom popup or as a bottom dialog through a Carrier. A presenter loads one
 * level at a time through district(parentId, level), and ondistrictSuccess puts each answer into
 * the grid, adding a synthetic whole-province, whole-city or whole-country row at the top. Row
 * taps, chip taps and recommended-address taps all end in trAddData. trAddData keeps three
 * collections in step: the grid adapter's selected set, the chip adapter's data and
 * selectDistrict, which holds one path array per choice. currentPath tracks the level being
 * browsed. pendingDisplayEntity carries a chip's target across asynchronous loads until its
 * province and city lists arrive. Submit hands selectDistrict to the IOnSelectCityListener.
 */
package com.valmelio.driver.core.source;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.utils.T;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.SelectCityAdapter;
import com.valmelio.driver.adapter.SelectCityCheckAdapter;
import com.valmelio.driver.adapter.SelectRecommendCityCheckAdapter;
import com.valmelio.driver.core.source.data.ISelectCityContract;
import com.valmelio.driver.core.source.data.SelectCityPresenter;
import com.valmelio.driver.data.entity.DistrictEntity;
import com.valmelio.driver.data.entity.RecommendedAddressEntity;
import com.valmelio.driver.widget.FunFrameLayout;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own click handler for the header buttons, as the item handler of the main grid, and
 * as the presenter's view, so every presenter answer comes back into this instance.
 */
public class SelectCityPopWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, ISelectCityContract.ISelectCityView {

    private Context mContext;
    private TextView txtBack;
    /**
     * Shows the list for the level being browsed, and also holds the selected set (getSelectCodes,
     * getSelectSize) and the single highlighted entry.
     */
    private SelectCityAdapter adapterCityList;
    /**
     * Chips for the chosen entries: one chip per path in selectDistrict, added and removed
     * together with it.
     */
    private SelectCityCheckAdapter adapterCheck;
    /**
     * Used as the loading overlay by showLoading and closeLoading, not only as an empty view.
     */
    private RelativeLayout rlEmptyView;
    private ISelectCityContract.ISelectCityPresenter cityPresenter;
    private SelectRecommendCityCheckAdapter recommendCityAdapter;

    private IOnSelectCityListener mListener;
    private Carrier carrier;
    private String allCityDefaultId = "";
    //是否互斥选择
    private boolean isCheckMutuallyExclusive = false;
    //是否显示推荐地址
    private boolean showRecommendedAddress = false;

    /**
     * Uses the given carrier as is; needAllCity keeps its default of true, and mutual exclusion
     * and recommended addresses stay off.
     */
    public SelectCityPopWindow(Context mContext, Carrier carrier, String allCityDefaultId) {
        this.mContext = mContext;
        this.carrier = carrier;
        this.allCityDefaultId = allCityDefaultId;
        initView();
    }

    public SelectCityPopWindow(Context mContext, boolean ispopuwindow, boolean isCheckMutuallyExclusive) {
        this.mContext = mContext;
        this.isCheckMutuallyExclusive = isCheckMutuallyExclusive;
        // true selects the BottomView-based carrier; false selects the Dialog-based one.
        if (ispopuwindow) carrier = new PopWindowCarrier(mContext);
        else carrier = new DialogCarrier(mContext);
        initView();
    }

    public SelectCityPopWindow(Context mContext, boolean ispopuwindow, boolean isCheckMutuallyExclusive, boolean needAllCity) {
        this.mContext = mContext;
        this.needAllCity = needAllCity;
        this.isCheckMutuallyExclusive = isCheckMutuallyExclusive;
        if (ispopuwindow) carrier = new PopWindowCarrier(mContext);
        else carrier = new DialogCarrier(mContext);
        initView();
    }

    /**
     * The flags are assigned before initView because initView reads showRecommendedAddress to set
     * visibility and item decoration, and it never reads the flag again.
     */
    public SelectCityPopWindow(Context mContext, boolean ispopuwindow, boolean isCheckMutuallyExclusive, boolean needAllCity, boolean showRecommendedAddress) {
        this.mContext = mContext;
        this.needAllCity = needAllCity;
        this.showRecommendedAddress = showRecommendedAddress;
        this.isCheckMutuallyExclusive = isCheckMutuallyExclusive;
        if (ispopuwindow) carrier = new PopWindowCarrier(mContext);
        else carrier = new DialogCarrier(mContext);
        initView();
    }

    private TextView tvProvince;// 当前选择的省
    private TextView tvCity;// 当前选择的市
    private TextView tvCitySeparator;
    private TextView tvTitle;

    /**
     * tvTitle is found in initView, which every constructor runs, so after construction the null
     * check does not skip the call.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Builds and wires the whole view tree once per instance and passes it to the carrier; show
     * later only resets state and reloads data.
     */
    private void initView() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.view_select_city_main_pop, null);
        View tv_clear_all = popView.findViewById(R.id.txt_clear);
        View tv_submit = popView.findViewById(R.id.txt_submit);
        popView.findViewById(R.id.iv_close).setOnClickListener(this);
        tvTitle = popView.findViewById(R.id.tv_title);
        // 页头的第一个 城市(省)的文本框
        tvProvince = popView.findViewById(R.id.tv_province);
        tvProvince.setOnClickListener(this);

        tvCity = popView.findViewById(R.id.tv_city);
        tvCity.setOnClickListener(this);
        tvCitySeparator = popView.findViewById(R.id.tv_city_separator);

        txtBack = popView.findViewById(R.id.txt_back);
        txtBack.setVisibility(View.GONE);
        txtBack.setOnClickListener(this);
        tv_clear_all.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        rlEmptyView = popView.findViewById(R.id.rl_empty_view);
        RecyclerView recyclerView_check = popView.findViewById(R.id.recycler_view_check);
        RecyclerView recyclerView_city = popView.findViewById(R.id.recyclerView);
        RecyclerView recyclerRecommend = popView.findViewById(R.id.recycler_recommend);
        // The recommended section's visibility is fixed here, at construction time.
        popView.findViewById(R.id.tv_recommend_title).setVisibility(showRecommendedAddress ? View.VISIBLE : View.GONE);
        recyclerRecommend.setVisibility(showRecommendedAddress ? View.VISIBLE : View.GONE);

        // All three grids use four columns, which the item decoration below assumes through
        // position % 4.
        recyclerView_check.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerRecommend.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView_city.setLayoutManager(new GridLayoutManager(mContext, 4));

        adapterCityList = new SelectCityAdapter();
        adapterCityList.bindToRecyclerView(recyclerView_city);
        adapterCityList.setOnItemClickListener(this);

        adapterCheck = new SelectCityCheckAdapter();
        adapterCheck.bindToRecyclerView(recyclerView_check);
        // Tapping a chip finds the stored path whose last element is that chip and opens it in the
        // grid; the chip itself stays selected.
        adapterCheck.setOnItemClickListener((adapter, view, position) -> {
            DistrictEntity districtEntity = adapterCheck.getData().get(position);
            for (DistrictEntity[] districtEntities : selectDistrict) {
                if (districtEntity.equals(districtEntities[districtEntities.length - 1])) {
                    showSelectedDistrict(districtEntities);
                    break;
                }
            }
        });
        // The remove icon on a chip undoes one choice in every place it was recorded: the chip
        // list, the grid's selected set and highlight, selectDistrict, and the matching
        // recommended entry.
        adapterCheck.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.imageView:
                    DistrictEntity districtEntity = adapterCheck.getData().get(position);
                    adapterCheck.getData().remove(districtEntity);
                    adapterCheck.notifyDataSetChanged();
                    adapterCityList.removeSelectDistrictEntity(districtEntity);
                    adapterCityList.clearDisplaySelectedDistrictEntity(districtEntity);
                    for (Iterator<DistrictEntity[]> iterator = selectDistrict.iterator(); iterator.hasNext(); ) {
                        DistrictEntity[] districtEntities = iterator.next();
                        DistrictEntity districtEntity1 = districtEntities[districtEntities.length - 1];
                        // Paths whose last slot is null are skipped, so equals is never called on
                        // null.
                        if (districtEntity1 == null) {
                            continue;
                        }
                        if (districtEntity1.equals(districtEntity)) {
                            iterator.remove();
                            break;
                        }
                    }

                    // recommendCityAdapter is assigned after this listener is registered, but it
                    // already exists by the time any click runs. Only the first recommended entry
                    // whose cityCode equals the removed id is unchecked.
                    if (showRecommendedAddress) {
                        for (RecommendedAddressEntity entity : recommendCityAdapter.getData()) {
                            if (entity == null) continue;
                            if (entity.getCityCode().equals(districtEntity.getId())) {
                                entity.setCheck(false);
                                recommendCityAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
            }
        });
        recommendCityAdapter = new SelectRecommendCityCheckAdapter();
        recommendCityAdapter.bindToRecyclerView(recyclerRecommend);
        recommendCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The three-choice limit is checked before anything else, so at three choices even a
            // recommendation that would replace a related choice is refused. trAddData, in
            // contrast, removes related entries first.
            adapterCityList.clearDisplaySelectedDistrictEntity();
            if (adapterCityList.getSelectSize() >= 3) {
                showToast("最多添加三个地址");
                return;
            }
            // Tapping an entry that is already checked does nothing; it is unchecked only from its
            // chip or by clear.
            if (!recommendCityAdapter.getData().get(position).getCheck()) {
                RecommendedAddressEntity recommendedAddressEntity = recommendCityAdapter.getData().get(position);
                DistrictEntity districtEntity = new DistrictEntity(recommendedAddressEntity.getCityCode(), recommendedAddressEntity.getLevel(), recommendedAddressEntity.getShortName());
                districtEntity.setFullPathId(recommendedAddressEntity.getFullPathId());
                // A recommended address is stored under its own province (and city), as a click in
                // the lists stores it. They are looked up in the lists loaded so far (the
                // presenter's cache, by parent id); a level whose list is not loaded is left out.
                List<DistrictEntity> path = new ArrayList<>();
                // Example: a level-3 recommendation. With i = 1, the province whose id equals or
                // appears in its fullPathId is found in the top list. With i = 2, the city is
                // found in that province's cached list. The path becomes [province, city,
                // district].
                List<DistrictEntity> level = ((SelectCityPresenter) cityPresenter).getCacheData().get("");
                for (int i = 1; i < districtEntity.getLevel() && level != null; i++) {
                    DistrictEntity parent = null;
                    for (DistrictEntity entity : level) {
                        if (isSameOrAncestor(entity, districtEntity)) {
                            parent = entity;
                            break;
                        }
                    }
                    // When no loaded entry matches, the walk stops early, so the path may hold
                    // only the recommendation itself.
                    if (parent == null) break;
                    path.add(parent);
                    level = ((SelectCityPresenter) cityPresenter).getCacheData().get(parent.getId());
                }
                path.add(districtEntity);
                trAddData(path.toArray(new DistrictEntity[0]), districtEntity, true);
            }
        });
        // Must come before any show call: PopWindowCarrier creates its BottomView only here.
        carrier.setContent(popView);
        // The presenter only receives the host when it is a BaseActivity. Otherwise it gets null and
        // its requests are bound to no lifecycle.
        if (mContext instanceof BaseActivity) {
            cityPresenter = new SelectCityPresenter(this, (BaseActivity) mContext);
        } else {
            cityPresenter = new SelectCityPresenter(this, null);
        }
        // Spacing per column: column 0 gets 8dp on the right, column 3 gets 8dp on the left, and
        // columns 1 and 2 get 4dp on each side. Every cell gets 8dp below.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int margin = ConvertUtils.dp2px(8);
                int margin2 = ConvertUtils.dp2px(4);
                // Example: adapter position 6 gives 6 % 4 = 2, an inner column, so it gets 4dp
                // left and right.
                int column = position % 4;
                if (column == 0) {
                    outRect.right = margin;
                    outRect.bottom = margin;
                } else if (column == 3) {
                    outRect.left = margin;
                    outRect.bottom = margin;
                } else {
                    outRect.left = margin2;
                    outRect.right = margin2;
                    outRect.bottom = margin;
                }
            }
        };
        recyclerView_city.addItemDecoration(decoration);
        recyclerView_check.addItemDecoration(decoration);
        // Only added when the recommended grid is visible, matching the visibility set above.
        if (showRecommendedAddress) {
            recyclerRecommend.addItemDecoration(decoration);
        }

    }

    @Override
    public void onClick(View v) {
        // 如果还在加载数据，则丢弃前一次的数据，不需要显示，直接显示当前点击项数据
        this.pendingDisplayEntity = null;
        // Any header action also drops the highlight left by a chip tap.
        adapterCityList.clearDisplaySelectedDistrictEntity();
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.txt_submit:
                // The listener receives the selectDistrict field itself. show() later clears this
                // same list, so a caller that needs it afterwards must copy it.
                if (mListener != null) {
                    mListener.onSelectedCityList(selectDistrict);
                }
                dismiss();
                break;
            // Clears every choice in all three places and returns browsing to the top-level list.
            // The back button's visibility is left as it is.
            case R.id.txt_clear:
                adapterCheck.getData().clear();
                adapterCheck.notifyDataSetChanged();
                for (RecommendedAddressEntity recommendedAddressEntity : recommendCityAdapter.getData()) {
                    recommendedAddressEntity.setCheck(false);
                }
                recommendCityAdapter.notifyDataSetChanged();
                adapterCityList.clearSelectDistrictEntity();
                adapterCityList.notifyDataSetChanged();
                this.selectDistrict.clear();

                currentPath[0] = null;
                currentPath[1] = null;
                currentPath[2] = null;
                titleSelectString();
                cityPresenter.district("", 1);
                break;
            // Jumps back to the province list from any depth.
            case R.id.tv_province:
                txtBack.setVisibility(View.INVISIBLE);
                currentPath[0] = null;
                currentPath[1] = null;
                currentPath[2] = null;
                cityPresenter.district("", 1);
                titleSelectString();
                break;
            case R.id.tv_city:
                // Only acts when a city is in the path. It then drops the city and district and
                // reloads the province's cities; this relies on currentPath[0] being set whenever
                // currentPath[1] is.
                if (currentPath[1] != null) {
                    String provinceId = currentPath[0].getId();
                    currentPath[1] = null;
                    currentPath[2] = null;
                    cityPresenter.district(provinceId, 2);
                }
                titleSelectString();
                break;
            case R.id.txt_back:
                // Goes back to the city list only when a district is stored in currentPath[2].
                // Otherwise it goes to the top-level list, even when the grid shows a city's
                // districts.
                if (currentPath[2] != null) {
                    currentPath[2] = null;
                    cityPresenter.district(currentPath[0].getId(), 2);
                } else {
                    txtBack.setVisibility(View.INVISIBLE);
                    currentPath[0] = null;
                    currentPath[1] = null;
                    currentPath[2] = null;
                    cityPresenter.district("", 1);
                }
                titleSelectString();
                break;
        }
    }

    /**
     * When true, the top-level list gets a synthetic 全国 row.
     */
    boolean needAllCity = true;
    /**
     * One array per choice: the path from the top level down to the chosen entry, of length 1 to
     * 3. The last element is the chosen entry. The order matches the chip order, and trAddData
     * indexes both lists with the same i.
     */
    List<DistrictEntity[]> selectDistrict = new ArrayList<>(3);
    /**
     * Browsing state indexed by level - 1: [province, city, district]. Header titles and the
     * synthetic rows are built from it.
     */
    DistrictEntity[] currentPath = new DistrictEntity[3];
    // 如果还在加载[全国]及[省份]列表时，点击了queue中的的地址，则在加载完毕[省份]后需要显示该地址，此处记录待显示的地址
    private DistrictEntity pendingDisplayEntity;

    /**
     * Opens the grid at a stored choice and highlights it, filling currentPath from the path's
     * level-1 and level-2 elements. A path with no province goes through pendingDisplayEntity
     * instead.
     */
    private void showSelectedDistrict(DistrictEntity[] district) {
        currentPath = new DistrictEntity[3];
        for (DistrictEntity districtEntity : district) {
            if (districtEntity == null) continue;
            // Level-3 elements are ignored here, so a district choice opens its city's level, not
            // the district list.
            if (districtEntity.getLevel() < 1 || districtEntity.getLevel() > 2)
                continue;
            currentPath[districtEntity.getLevel() - 1] = districtEntity;
        }
        final DistrictEntity districtEntity = district[district.length - 1];
        adapterCityList.setDisplaySelectedDistrictEntity(districtEntity);

        if (currentPath[0] == null) {// 一级地址未加载
            this.pendingDisplayEntity = districtEntity;
            cityPresenter.district("", 1);// 从头开始加载一级地址
            return;
        }
        this.pendingDisplayEntity = null;
        // Example: a recommendation stored as [province, district] has no level-2 element, so the
        // district itself fills the city slot.
        if (districtEntity.getLevel() > 1 && currentPath[1] == null) {// 二级地址未加载
            currentPath[1] = districtEntity;
        }
        txtBack.setVisibility(View.VISIBLE);
        titleSelectString();
        // The province's level-2 list is always loaded, whatever the depth of the choice; the
        // highlight marks the choice if it is in that list.
        cityPresenter.district(currentPath[0].getId(), 2);
    }

    /**
     * Handles taps on the main grid. Synthetic rows are first replaced by the real entry they
     * stand for, and then the entry's level decides whether it is selected, opened or both.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 如果还在加载数据，则丢弃前一次的数据，不需要显示，直接显示当前点击项数据
        this.pendingDisplayEntity = null;
        adapterCityList.clearDisplaySelectedDistrictEntity();
        // Each tap starts by dropping any pending display target and the chip highlight, so a late
        // presenter answer does not jump away from the list the user just opened.
        DistrictEntity districtEntity = (DistrictEntity) adapter.getData().get(position);
        boolean add2Select = false;
        //全省
        if ("全省".equals(districtEntity.getName())) {
            // The 全省 row stands for the province being browsed. Chips whose fullPathId contains
            // the province's fullPathId are removed first, together with their paths and any
            // recommended entries inside the province. The province is then added as a whole.
            districtEntity = currentPath[0];
            boolean isDelete = false;
            for (Iterator<DistrictEntity> iterator = adapterCheck.getData().iterator(); iterator.hasNext(); ) {
                DistrictEntity checkDistrictEntity = iterator.next();
                if (checkDistrictEntity.getFullPathId() == null) continue;
                if (checkDistrictEntity.getFullPathId().contains(districtEntity.getFullPathId())) {
                    iterator.remove();
                    adapterCityList.removeSelectDistrictEntity(checkDistrictEntity);
                    removeSelectedPath(checkDistrictEntity);
                    isDelete = true;
                }
            }
            if (isDelete) adapterCheck.notifyDataSetChanged();
            isDelete = false;
            for (RecommendedAddressEntity recommendedAddressEntity : recommendCityAdapter.getData()) {
                if (recommendedAddressEntity.getFullPathId() == null) continue;
                if (recommendedAddressEntity.getFullPathId().contains(districtEntity.getFullPathId())) {
                    recommendedAddressEntity.setCheck(false);
                    isDelete = true;
                }
            }
            if (isDelete) recommendCityAdapter.notifyDataSetChanged();
            add2Select = true;
        } else if ("全市".equals(districtEntity.getName())) {

            // The 全市 row stands for the city being browsed. Its level is 2, so it is added through
            // the level-2 branch below.
            districtEntity = currentPath[1];
            boolean saveCity = false;
            for (DistrictEntity checkDistrictEntity : adapterCheck.getData()) {
                if (districtEntity.getId() != null && districtEntity.getId().equals(checkDistrictEntity.getId())) {
                    saveCity = true;
                }
            }
            add2Select = !saveCity;
        } else if ("全国".equals(districtEntity.getName())) {

            // 全国 wipes every earlier choice. It then reaches the last branch as a level-1 entry
            // with a non-empty id, and is recorded as a one-element path.
            adapterCheck.getData().clear();
            adapterCheck.notifyDataSetChanged();
            adapterCityList.clearSelectDistrictEntity();
            adapterCityList.notifyDataSetChanged();
            this.selectDistrict.clear();
            add2Select = true;
        }

        /**
         * 如果用户点击的是区(县级城市) 将选择的地址重新替换并且选择地址请求加入到 {@link SelectCityPopWindow#selectDistrict}
         * 如果不是区(县级城市)表示 该选择的地址还存在子项 替换当前地址记录
         *
         */
        if (districtEntity.getLevel() == 3) {
            // Level 3: the district is stored with its province and city from currentPath.
            currentPath[districtEntity.getLevel() - 1] = districtEntity;
            DistrictEntity[] districtEntityRetry = new DistrictEntity[3];
            districtEntityRetry[0] = currentPath[0];
            districtEntityRetry[1] = currentPath[1];
            districtEntityRetry[2] = districtEntity;
            trAddData(districtEntityRetry, districtEntity, true);
        } else if (districtEntity.getLevel() == 2) {// 是二级城市(如北京市)
            currentPath[districtEntity.getLevel() - 1] = districtEntity;
            DistrictEntity[] districtEntityRetry = new DistrictEntity[2];
            districtEntityRetry[0] = currentPath[0];
            districtEntityRetry[1] = districtEntity;
            trAddData(districtEntityRetry, districtEntity, true);
        } else if (districtEntity.getLevel() == 1 && districtEntity.getId().isEmpty()) {
            // 是一级省份，且id为空，表示是不限地址
            DistrictEntity[] districtEntityRetry = new DistrictEntity[1];
            // Added only when add2Select was set by one of the synthetic rows above; a plain tap
            // on such a row changes nothing.
            districtEntityRetry[0] = districtEntity;
            trAddData(districtEntityRetry, districtEntity, add2Select);
        } else {
            currentPath[districtEntity.getLevel() - 1] = districtEntity;
            cityPresenter.district(districtEntity.getId(), districtEntity.getLevel() + 1);
            DistrictEntity[] districtEntityRetry = new DistrictEntity[1];
            districtEntityRetry[0] = districtEntity;
            trAddData(districtEntityRetry, districtEntity, add2Select);
        }
        titleSelectString();
    }

    /**
     * Removes only the first path whose last element equals the entry.
     */
    private void removeSelectedPath(DistrictEntity entity) {
        for (Iterator<DistrictEntity[]> iterator = selectDistrict.iterator(); iterator.hasNext(); ) {
            DistrictEntity[] path = iterator.next();
            if (entity.equals(path[path.length - 1])) {
                iterator.remove();
                break;
            }
        }
    }

    //显示title
    private void titleSelectString() {

        // Header text follows currentPath. The city label is hidden until a province is chosen,
        // and reads 选择市 until a city is chosen.
        if (currentPath[0] != null) {
            tvProvince.setText(currentPath[0].getShortName());
            tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_ff9b00));

            tvCitySeparator.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.VISIBLE);
        } else {
            tvProvince.setText("请选择地址");
            tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_333));

            tvCitySeparator.setVisibility(View.GONE);
            tvCity.setVisibility(View.GONE);
        }

        if (currentPath[1] != null) {
            tvCity.setText(currentPath[1].getShortName());
            tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_ff9b00));
        } else {
            tvCity.setText("选择市");
            tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_333));
        }
    }

    /**
     * Records one choice. It first drops an existing choice on the same branch, then adds the new
     * one while fewer than three are held. districtEntityRetry is the path and districtEntity is
     * its last element.
     */
    private void trAddData(final DistrictEntity[] districtEntityRetry, final DistrictEntity districtEntity, boolean add2Select) {

        if (!add2Select) {
            return;
        }

        // This local deleteList shadows the field of the same name, which checkMutuallyExclusive
        // uses.
        DistrictEntity deleteList = null;
        DistrictEntity deleteListCheck = null;
        DistrictEntity[] districtEntity1 = null;
        // For each held index i, an entry is related when one fullPathId contains the other, that
        // is, the same entry, an ancestor or a descendant. Only the last match in each list is
        // kept, so at most one chip, one selected entry and one path are removed per call.
        // Example: three choices held and a city is tapped under one chosen province. The province
        // is dropped, the count falls to 2 and the city is added.
        try {
            //删除选中中父节点和子节点
            for (int i = 0; i < adapterCityList.getSelectSize(); i++) {
                if (adapterCityList.getSelectCodes().get(i).getFullPathId().contains(districtEntity.getFullPathId()) || districtEntity.getFullPathId().contains(adapterCityList.getSelectCodes().get(i).getFullPathId())) {
                    deleteList = adapterCityList.getSelectCodes().get(i);
                }
                if (adapterCheck.getData().size() > i && (adapterCheck.getData().get(i).getFullPathId().contains(districtEntity.getFullPathId()) || districtEntity.getFullPathId().contains(adapterCheck.getData().get(i).getFullPathId()))) {
                    deleteListCheck = adapterCheck.getData().get(i);
                }
                // Relies on selectDistrict having at least getSelectSize() paths in the same
                // order; an index past its end throws.
                DistrictEntity[] tempdistricts = selectDistrict.get(i);
                DistrictEntity tempdistrict = tempdistricts[tempdistricts.length - 1];
                if (tempdistrict.getFullPathId().contains(districtEntity.getFullPathId()) || districtEntity.getFullPathId().contains(tempdistrict.getFullPathId())) {
                    districtEntity1 = tempdistricts;
                }
            }
        } catch (Exception e) {
            // A null fullPathId or an index past the end of a list throws here. Matches found
            // before the throw are still removed below.
            e.printStackTrace();
        }
        if (deleteList != null) {
            adapterCityList.removeSelectDistrictEntity(deleteList);
        }
        if (deleteListCheck != null) {
            adapterCheck.getData().remove(deleteListCheck);
            adapterCheck.notifyDataSetChanged();
        }
        if (districtEntity1 != null) {
            selectDistrict.remove(districtEntity1);
        }
        // Checked after the removal above, so a related replacement can still go through at the
        // limit.
        if (adapterCityList.getSelectSize() == 3) {
            showToast("最多添加三个地址");
        } else if (adapterCityList.getSelectSize() < 3) {
            if (isCheckMutuallyExclusive)
                checkMutuallyExclusive(districtEntity);
            // The path and chip are added only when the grid adapter accepts the entry.
            if (adapterCityList.addSelectDistrictEntity(districtEntity)) {
                selectDistrict.add(districtEntityRetry);//记录结果（给入参数据）
                adapterCheck.addData(districtEntity);
            }
            markRecommendDataState();
        }
    }

    /**
     * Re-derives recommended check marks from the chips. With a single 全国 chip every mark is
     * cleared. Otherwise matches (cityCode equal to a chip id) are only set, never cleared;
     * unchecking is left to the code that removes chips.
     */
    private void markRecommendDataState() {
        boolean isAll = adapterCheck.getData().size() == 1 && "全国".equals(adapterCheck.getData().get(0).getName());
        if (!isAll) {
            for (int i = 0; i < adapterCheck.getData().size(); i++) {
                for (int j = 0; j < recommendCityAdapter.getData().size(); j++) {
                    if (adapterCheck.getData().get(i).getId().equals(recommendCityAdapter.getData().get(j).getCityCode())) {
                        recommendCityAdapter.getData().get(j).setCheck(true);
                    }
                }
            }
        } else {
            for (int i = 0; i < recommendCityAdapter.getData().size(); i++) {
                recommendCityAdapter.getData().get(i).setCheck(false);
            }
        }
        recommendCityAdapter.notifyDataSetChanged();
    }

    /**
     * 删除父子关系
     */
    private void checkMutuallyExclusive(DistrictEntity districtEntity) {
        // The field is reused between calls, so it is emptied first; each collected entry also
        // carries its index in selectDistrict.
        deleteList.clear();
        //查询有没有  districtEntity 父子关系
        for (int i = 0; i < selectDistrict.size(); i++) {
            DistrictEntity[] tempdistricts = selectDistrict.get(i);
            DistrictEntity tempdistrict = tempdistricts[tempdistricts.length - 1];
            // Ids are compared by substring: an entry is a descendant when its level is deeper and
            // its fullPathId contains the new id. It is an ancestor when its level is shallower
            // and the new fullPathId contains its id.
            if (tempdistrict.getLevel() > districtEntity.getLevel() && tempdistrict.getFullPathId() != null && districtEntity.getId() != null && tempdistrict.getFullPathId().contains(districtEntity.getId())) {
                tempdistrict.setDeletePosition(i);
                deleteList.add(tempdistrict);
            } else if (tempdistrict.getLevel() < districtEntity.getLevel() && districtEntity.getFullPathId() != null && tempdistrict.getId() != null && districtEntity.getFullPathId().contains(tempdistrict.getId())) {
                tempdistrict.setDeletePosition(i);
                deleteList.add(tempdistrict);
            }
        }
        //删除选中的 和旧有的
        for (int i = deleteList.size() - 1; i >= 0; i--) {
            // Walking backwards removes higher indices first, so the recorded positions of the
            // rest stay valid. Example: indices 0 and 2 are collected, so index 2 is removed first
            // and index 0 still points at the right path.
            adapterCityList.removeSelectDistrictEntity(deleteList.get(i));
            adapterCheck.getData().remove(deleteList.get(i));
            adapterCheck.notifyDataSetChanged();
            // The recorded position is reset to -1 afterwards so a later pass does not read a
            // stale index.
            selectDistrict.remove(deleteList.get(i).getDeletePosition());
            deleteList.get(i).setDeletePosition(-1);
        }
    }

    /**
     * dismiss popupWindow
     */
    public void dismiss() {
        // Uses the carrier's own flag, which changes only through its show and dismiss methods.
        if (carrier.isshow()) {
            carrier.dismiss();
        }
    }

    /**
     * 显示PopWindow后加载 中国城市列表
     */
    public void show(View view) {
        // Every show starts from an empty state: the selections and browsing path are wiped and
        // the top-level list is reloaded.
        carrier.show(view);
        this.pendingDisplayEntity = null;
        currentPath = new DistrictEntity[3];
        selectDistrict.clear();
        adapterCheck.getData().clear();
        adapterCheck.notifyDataSetChanged();
        adapterCityList.clearSelectDistrictEntity();
        adapterCityList.clearDisplaySelectedDistrictEntity();
        adapterCityList.notifyDataSetChanged();
        txtBack.setVisibility(View.INVISIBLE);
        titleSelectString();
        cityPresenter.district("", 1);
        if (showRecommendedAddress) {
            // type stays at whatever the last three-argument show set, 0 at first, so a plain show
            // requests "TO" unless an earlier call used type 1.
            cityPresenter.recommendedAddress(type == 1 ? "FROM" : "TO");
        }
    }

    /**
     * Set only by show(View, List, int); it decides the FROM/TO argument for recommended
     * addresses.
     */
    private int type;

    /**
     * 显示并带出默认的地址
     */
    public void show(View view, List<DistrictEntity[]> cityList, int type) {
        // type is stored before show(view) because show reads it for the recommended request.
        this.type = type;
        show(view);
        // The defaults are added after the reset in show; their paths are kept by reference and
        // the chips are their last elements, in the same order.
        adapterCheck.getData().addAll(lastCitys(cityList));
        adapterCityList.addSelectDistrictEntityAll(lastCitys(cityList));
        selectDistrict.addAll(cityList);
        adapterCheck.notifyDataSetChanged();
        adapterCityList.notifyDataSetChanged();
    }

    /**
     * The loading state is shown by making the empty-view overlay visible.
     */
    @Override
    public void showLoading() {
        if (rlEmptyView != null)
            rlEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeLoading() {
        if (rlEmptyView != null)
            rlEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
        T.showShort(msg);
    }

    /**
     * 选择城市列表回调接口
     */
    public interface IOnSelectCityListener {
        void onSelectedCityList(List<DistrictEntity[]> list);
    }

    /**
     * 设置选择城市listener
     */
    public void setOnSelectCityListener(IOnSelectCityListener listener) {
        this.mListener = listener;
    }

    @Override
    public void ondistrictError(ApiException error) {
        // The overlay is hidden directly; it does not rely on closeLoading being called.
        showToast(error.toString());
        rlEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void ondistrictSuccess(List<DistrictEntity> list, int districtLevel) {
        // A copy is taken so the synthetic row is never inserted into the presenter's list, which
        // getCacheData may also return.
        List<DistrictEntity> cloneList = new ArrayList<>(list);
        if (districtLevel > 1) {
            // The whole-province row copies the id and fullPathId of currentPath[0], so the
            // province must be set before a level-2 answer arrives. The whole-city row does the
            // same with currentPath[1].
            if (districtLevel == 2) {
                DistrictEntity districtEntity = new DistrictEntity();
                districtEntity.setId(currentPath[0].getId());
                districtEntity.setLevel(districtLevel);
                districtEntity.setShortName("全省");
                districtEntity.setName("全省");
                districtEntity.setFullPathId(currentPath[0].getFullPathId());
                cloneList.add(0, districtEntity);
            } else if (districtLevel == 3) {
                DistrictEntity districtEntity = new DistrictEntity();
                districtEntity.setId(currentPath[1].getId());
                districtEntity.setLevel(districtLevel);
                districtEntity.setShortName("全市");
                districtEntity.setName("全市");
                districtEntity.setFullPathId(currentPath[1].getFullPathId());
                cloneList.add(0, districtEntity);
            }
            txtBack.setVisibility(View.VISIBLE);
        } else if (needAllCity) {
            DistrictEntity districtEntity = new DistrictEntity();
            districtEntity.setId("100000000000");
            districtEntity.setLevel(1);
            districtEntity.setShortName("全国");
            districtEntity.setName("全国");
            districtEntity.setFullPathId("");
            cloneList.add(0, districtEntity);
        }
        adapterCityList.setNewData(cloneList);
        // A pending chip target is resolved in up to two steps: the level-1 answer picks its
        // province and, if the target is deeper, requests level 2; the level-2 answer then picks
        // its city.
        DistrictEntity targetDistrict = pendingDisplayEntity;
        if (targetDistrict != null && districtLevel == 1) {
            boolean isAvaliable = false;
            // The raw list is searched, so synthetic rows are never taken as the province.
            for (DistrictEntity entity : list) {
                if (isSameOrAncestor(entity, targetDistrict)) {
                    isAvaliable = true;
                    currentPath[0] = entity;
                    txtBack.setVisibility(View.VISIBLE);
                    titleSelectString();
                    // pendingDisplayEntity is left set here on purpose so that the coming level-2
                    // answer can pick the city.
                    if (targetDistrict.getLevel() > 1) {
                        cityPresenter.district(entity.getId(), 2);
                    } else {
                        pendingDisplayEntity = null;
                    }
                    break;
                }
            }
            if (!isAvaliable) {// 该省份不在可配列表中
                pendingDisplayEntity = null;
            }
        } else if (targetDistrict != null && districtLevel == 2) {
            // If no city matches, currentPath[1] keeps its old value, and the pending target is
            // still cleared.
            for (DistrictEntity entity : list) {
                if (isSameOrAncestor(entity, targetDistrict)) {
                    currentPath[1] = entity;
                    break;
                }
            }
            pendingDisplayEntity = null;
            titleSelectString();
        }
    }

    /**
     * True when both ids are present and are either equal or the element's id occurs within the
     * target's fullPathId. This is a plain substring test.
     */
    private boolean isSameOrAncestor(DistrictEntity ele, DistrictEntity targetDistrict) {
        if (ele.getId() == null || targetDistrict.getId() == null) {
            return false;
        }
        if (ele.getId().equals(targetDistrict.getId())// 相等
                || (targetDistrict.getFullPathId() != null && targetDistrict.getFullPathId().contains(ele.getId()))) {// 是祖先
            return true;
        }
        return false;
    }

    /**
     * type=1：拼接名称字符串集合 ： 北京-北京,北京-北京
     * 其他type ：拼接id字符串集合 : 110000000000-110100000000,110000000000-110100000000
     */
    public static String names(List<DistrictEntity[]> cityList, int type) {
        // Example with type 1: two paths [A, B] and [C] give "A-B,C"; with any other type the ids
        // are joined the same way.
        StringBuilder ssb = new StringBuilder();
        for (int i = 0; i < cityList.size(); i++) {
            for (DistrictEntity districtEntity : cityList.get(i)) {
                if (type == 1) {
                    ssb.append(districtEntity.getShortName()).append("-");
                } else {
                    ssb.append(districtEntity.getId()).append("-");
                }

            }
            // Drops the trailing "-" of each path. Every path must hold at least one entry; an
            // empty first array makes replace(-1, 0) throw.
            ssb.replace(ssb.length() - 1, ssb.length(), "");
            if (i < cityList.size() - 1) {
                ssb.append(",");
            }
        }
        return ssb.toString();
    }

    /**
     * 获取最后一层级  处理成集合 给最后确认地址使用
     */
    public static List<DistrictEntity> lastCitys(List<DistrictEntity[]> mCheckFromAddress) {
        // An empty path array throws here, and a null last element is copied as null.
        List<DistrictEntity> endAddress = new ArrayList<>(3);
        for (int i = 0; i < mCheckFromAddress.size(); i++) {
            DistrictEntity[] districtEntityFrom = mCheckFromAddress.get(i);
            endAddress.add(districtEntityFrom[districtEntityFrom.length - 1]);
        }
        return endAddress;
    }

    /**
     * The marks are re-derived at once, so chips added before the recommendations arrived show as
     * checked.
     */
    @Override
    public void recommendedAddressSuccess(List<RecommendedAddressEntity> data) {
        recommendCityAdapter.setNewData(data);
        markRecommendDataState();
    }

    /**
     * 弹出载体，可以是popwindow，也可以是dialog
     */
    public interface Carrier {
        /**
         * setContent must be called before show; both implementations ignore the view passed to
         * show.
         */
        void show(View view);

        void dismiss();

        void setContent(View view);

        boolean isshow();
    }

    /**
     * Hosts the content in a Dialog that spans the width, sits at the bottom and is 70dp shorter
     * than the screen.
     */
    public static class DialogCarrier implements Carrier {
        Context context;
        /**
         * Changed only by show and dismiss on this object.
         */
        boolean isshow = false;
        private Dialog dialog;

        public DialogCarrier(Context context) {
            this.context = context;
            dialog = new Dialog(context, R.style.BottomViewTheme_Defalut);
        }

        @Override
        public void show(View view) {
            isshow = true;
            dialog.show();
        }

        public void dismiss() {
            isshow = false;
            dialog.dismiss();
        }

        public void setContent(View view) {
            FunFrameLayout frameLayout = new FunFrameLayout(context);
            frameLayout.addView(view);
            // The wrapper reports the end of a gesture; only end(true) dismisses the dialog.
            frameLayout.setEndListner(new FunFrameLayout.EndListener() {
                @Override
                public void end(boolean close) {
                    if (close) {
                        DialogCarrier.this.dismiss();
                    }
                }
            });
            dialog.setContentView(frameLayout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            int screenHeight = view.getContext().getResources().getDisplayMetrics().heightPixels;
            int dialogHeightOffset = ConvertUtils.dp2px(70);
            // Example: a 2340px-high screen at density 3 gives 2340 - 210 = 2130px.
            lp.height = screenHeight - dialogHeightOffset;/*设置高度*/
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.myStyle);
            // A tap outside cancels the dialog itself; the isshow flag is changed only by show and
            // dismiss on this class.
            dialog.setCanceledOnTouchOutside(true);
        }

        @Override
        public boolean isshow() {
            return isshow;
        }
    }

    /**
     * Hosts the content in a BottomView sized to the full screen width and 85% of its height.
     */
    public static class PopWindowCarrier implements Carrier {
        private Context context;
        private BottomView bottomView;
        boolean isShow = false;

        PopWindowCarrier(Context context) {
            this.context = context;
        }

        @Override
        public void show(View rootView) {
            // bottomView exists only after setContent, so calling show first would fail.
            bottomView.showBottomView(true);
            isShow = true;
        }

        @Override
        public void dismiss() {
            bottomView.dismissBottomView();
            isShow = false;
        }

        @Override
        public void setContent(View content) {
            // Only the first content passed is used; later calls are ignored.
            if (bottomView == null) {
                bottomView = new BottomView(context, R.style.BottomViewTheme_Defalut, content);
                bottomView.setAnimation(R.style.myStyle);

                View content_lay = bottomView.getView().findViewById(R.id.content_lay);
                // Example: a 2000px-high screen gives a content height of (int)(2000 * 0.85) =
                // 1700px.
                content_lay.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),
                        (int) (ScreenUtils.getScreenHeight() * 0.85)));
            }
        }

        @Override
        public boolean isshow() {
            return isShow;
        }


    }

    /**
     * Scratch list for checkMutuallyExclusive, cleared at the start of each call.
     */
    private ArrayList<DistrictEntity> deleteList = new ArrayList<>();

}
