/*
 * Presents a bottom-sheet filter grid where the user picks a use type, load lengths, vehicle
 * types, supply-guarantee options and loading times, and reports the picks to an
 * IPopSelectListener on submit. The first show() builds the list through a chain of presenter
 * callbacks. Use-type items are added locally, then lengths and types arrive, guarantee items are
 * inserted at the front, loading times are appended, and only then is the whole list handed to the
 * adapter. Preselections come from setCheckItem and are applied only while the list is being
 * built. Taps toggle selection within a group and keep that group's 不限 option (id -1) apart from
 * the others.
 */
package com.valmelio.driver.core.source;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.utils.L;
import com.pelvolix.commonlibrary.utils.T;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.SelectAdapter;
import com.valmelio.driver.core.source.data.ISelectCarContract;
import com.valmelio.driver.core.source.data.SelectCarPresenter;
import com.valmelio.driver.data.entity.MySelectEntity;
import com.valmelio.driver.data.entity.SelectEntity;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.List;

public class SelectPopWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        ISelectCarContract.ISelectCarView {
    private Context mContext;
    private SelectAdapter mAdapter;
    private BottomView bottomView;
    private ISelectCarContract.ISelectCarPresenter selectCarPresenter;

    /**
     * Set to true once the vehicle-type step finishes, so later show() calls skip rebuilding;
     * showToast sets it back to false.
     */
    private boolean isLoadAllData = false;  // 是否已经请求完数据
    /**
     * Which presenter step is in flight, read by showLoading and closeLoading; only -1, 1 or 2 are
     * ever assigned, so it stays 2 after the type list arrives.
     */
    private int mLoadDataType = -1; // 1 网络请求装货长度  2 网络请求车型
    /**
     * Built up across the presenter callbacks and passed to the adapter in onLoadingTime; the
     * final order is guarantee items, use-type section, lengths, types, then loading times.
     */
    private List<MySelectEntity> mData;
    private QMUIEmptyView rlEmptyView;
    private boolean isShowCarType = true;   // 是否显示用车类型
    private IPopSelectListener mListener;
    /**
     * Cap on selected lengths or vehicle types per group; 0 or below means no cap, because
     * onItemClick checks it only when positive.
     */
    private int mMaxCheckNumber = 0;
    /**
     * Names to preselect when the type and length lists are built, matched against the names the
     * presenter returns, ignoring case.
     */
    private List<String> mCheckCacheCarType = new ArrayList<>();
    private List<String> mCheckCacheCarLength = new ArrayList<>();



    /**
     * Loading-time names and guarantee ids to preselect in onLoadingTime and onSupplyGuarantee.
     */
    private List<String> time = new ArrayList<>();
    private List<Integer> supplyGuaranteeList = new ArrayList<>();

    public SelectPopWindow(Context context) {
        mContext = context;
        init();
    }

    /**
     * Inflates the sheet without a parent, wires the submit button and a four-column grid to this
     * object, and wraps the view in a BottomView.
     */
    private void init() {
        View popupView =
                LayoutInflater.from(mContext).inflate(R.layout.view_select_main_pop, null, false);
        rlEmptyView = popupView.findViewById(R.id.rl_empty_view);
        LinearLayout rootView = popupView.findViewById(R.id.llyt_root);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        TextView submit = popupView.findViewById(R.id.txt_submit);
        submit.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new SelectAdapter();
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        bottomView = new BottomView(mContext, R.style.BottomViewTheme_Defalut, popupView);
        bottomView.setAnimation(R.style.myStyle);

        // Forces the sheet to full screen width and 85% of screen height; a 2000 px tall screen
        // gives a 1700 px sheet.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),
                (int) (ScreenUtils.getScreenHeight() * 0.85)));
    }



    @Override
    public void onClick(View v) {
        // Walks every non-header item and sorts each selected one into its group by type. Type 0
        // gives the use-type id, types 1 and 2 give data strings, type 3 gives ids and type 4
        // gives display names.
        List<String> carLengths = new ArrayList<>();
        List<String> carTypes = new ArrayList<>();
        List<Integer> supplyGuaranteeIds = new ArrayList<>();
        List<String> loadingTimes = new ArrayList<>();

        // Stays -1 when no type-0 item is selected; if the 不限类型 item is selected, its id of -1 is
        // passed on, which matches the listener's contract.
        int type = -1;

        if (v.getId() == R.id.txt_submit) {
            if (mAdapter == null) {
                return;
            }
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                return;
            }
            for (MySelectEntity mySelectEntity : mAdapter.getData()) {
                if (mySelectEntity.isHeader) {
                    continue;
                }
                SelectEntity selectEntity = mySelectEntity.t;
                if (selectEntity == null) {
                    continue;
                }
                if (selectEntity.isSelect()) {
                    if (selectEntity.getType() == 0) {
                        // The last selected type-0 item in list order wins; onItemClick keeps only
                        // one of them selected.
                        type = selectEntity.getId();
                    } else if (selectEntity.getType() == 1) {
                        // The 不限 entry (id -1) is left out, so an unrestricted group yields an
                        // empty list; lengths are reported by their bare value, without the 米
                        // suffix shown on screen.
                        if (selectEntity.getId() != -1) {
                            carLengths.add(selectEntity.getData());
                        }
                    } else if (selectEntity.getType() == 2) {
                        if (selectEntity.getId() != -1) {
                            carTypes.add(selectEntity.getData());
                        }
                    } else if (selectEntity.getType() == 3) {
                        if (selectEntity.getId() != -1) {
                            supplyGuaranteeIds.add(selectEntity.getId());
                        }

                    } else if (selectEntity.getType() == 4) {
                        if (selectEntity.getId() != -1) {
                            // Loading times are reported by display name rather than by data or
                            // id.
                            loadingTimes.add(selectEntity.getName());
                        }
                    }
                }
            }
            L.e("type = " + type);
            L.e("carLengthList = " + carLengths.toString());
            L.e("carTypeList = " + carTypes.toString());
        }
        // Both strings stay empty when only 不限 is chosen; with lengths 4.2 and 6.8 selected,
        // mBuilder1 becomes "4.2,6.8".
        if (v.getId() == R.id.txt_submit && mListener != null) {

            // 装货长度
            StringBuilder mBuilder1 = new StringBuilder();
            // 装货车型
            StringBuilder mBuilder2 = new StringBuilder();

            if (carLengths.size() > 0) {
                int size = carLengths.size();
                for (int i = 0; i < size; i++) {
                    mBuilder1.append(carLengths.get(i));
                    if (i < size - 1) {
                        mBuilder1.append(",");
                    }
                }
            }
            if (carTypes.size() > 0) {
                int size = carTypes.size();
                for (int i = 0; i < size; i++) {
                    mBuilder2.append(carTypes.get(i));
                    if (i < size - 1) {
                        mBuilder2.append(",");
                    }
                }
            }
            mListener.onPopSelect(type, mBuilder1.toString(), mBuilder2.toString(),
                    supplyGuaranteeIds, loadingTimes);
        }

        // Reached with or without a listener; only the early returns above, on a missing adapter
        // or an empty list, leave the sheet open.
        bottomView.dismissBottomView();
    }

    public interface IPopSelectListener {
        /**
         * @param type 选中的用车类型 id，不限为 -1
         * @param carLengths 装货长度，如果没有则传空字符串。如果是多个则拼接起来，
         *                   中间用英文逗号隔开
         * @param carTypes 车型，如果没有则传空字符串。如果是多车型则用对应车型拼接起来，
         *                 中间用英文逗号隔开
         * @param loadingTimes 装货时间
         * @param supplyGuaranteeIds 供给保证
         */
        void onPopSelect(int type, String carLengths, String carTypes,
                         List<Integer> supplyGuaranteeIds, List<String> loadingTimes);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mAdapter == null) {
            return;
        }
        MySelectEntity mySelectEntity = mAdapter.getItem(position);
        if (mySelectEntity == null) {
            return;
        }
        if (mySelectEntity.isHeader) {
            return;
        }
        SelectEntity selectEntity = mySelectEntity.t;
        if (selectEntity == null) {
            return;
        }

        if (selectEntity.getType() == 0) {  // 用车类型，只能单选
            // Unselects every type-0 item first, so the tapped one, 不限类型 included, ends up as the
            // only selection.
            resetCarUse();
            selectEntity.setSelect(true);
        } else if (selectEntity.getType() == 1) {
            // 装货长度
            if (selectEntity.getId() == -1) { // 选中了不限车长
                // clearCheck leaves only this group's id -1 item selected and clears every other
                // length.
                clearCheck(selectEntity.getType());
            } else {
                clearAllItemCheck(selectEntity); // 取消不限车长
                // Toggles, so tapping a selected length unselects it; if that was the last one,
                // nothing in the group stays selected, because 不限 is not reselected.
                selectEntity.setSelect(!selectEntity.isSelect());
                // The count is taken after toggling: with a cap of 3 and three lengths already on,
                // a fourth tap makes the count 4, so the toast appears and the tap is undone.
                if (mMaxCheckNumber > 0 && getCheckNumber(1) > mMaxCheckNumber) {
                    T.showShort("最多可选" + mMaxCheckNumber + "个");
                    selectEntity.setSelect(false);
                }
            }
        } else if (selectEntity.getType() == 2) {
            // 车型
            if (selectEntity.getId() == -1) {   // 选择了不限车型
                clearCheck(selectEntity.getType());
            } else {
                clearAllItemCheck(selectEntity);
                selectEntity.setSelect(!selectEntity.isSelect());   // 反选
                if (mMaxCheckNumber > 0) {
                    if (getCheckNumber(2) > mMaxCheckNumber) {
                        T.showShort("最多可选" + mMaxCheckNumber + "个");
                        selectEntity.setSelect(false);
                    }
                }
            }
        } else if (selectEntity.getType() == 3 || selectEntity.getType() == 4) {
            if (selectEntity.getId() == -1) {   // 选择了不限
                clearCheck(selectEntity.getType());
            } else {
                // Guarantee and loading-time groups follow the same toggle rule as lengths and
                // types, but have no cap.
                clearAllItemCheck(selectEntity);
                selectEntity.setSelect(!selectEntity.isSelect());   // 反选
            }
        }
        // Redraws the whole list, because one tap can change several items in its group.
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消同一类型中“不限”选项的勾选状态
     */
    private void clearAllItemCheck(SelectEntity selectEntity) {
        // Only the id -1 item that shares the tapped item's type is unselected; type-0 items are
        // skipped, so the use-type group is never touched here.
        for (MySelectEntity mySelectEntity : mAdapter.getData()) {
            if (mySelectEntity == null || mySelectEntity.isHeader
                    || mySelectEntity.t == null
                    || mySelectEntity.t.getType() == 0) { // 除开上部用车类型
                continue;
            }
            if (selectEntity.getType() == mySelectEntity.t.getType()) {
                if (mySelectEntity.t.getId() != -1) {
                    continue;
                }
                mySelectEntity.t.setSelect(false);
            }
        }
    }

    /**
     * Stores preselections for the next list build. The type and length caches are replaced, while
     * times and guarantee ids are appended to what is already held; items already on screen do not
     * change.
     */
    public void setCheckItem(List<String> checkCarType, List<String> checkCarLength, List<Integer> supplyGuarantee, List<String> times) {
        // 清除缓存
        mCheckCacheCarType.clear();
        if (checkCarType != null) {
            mCheckCacheCarType.addAll(checkCarType);
        }
        mCheckCacheCarLength.clear();
        if (checkCarLength != null) {
            mCheckCacheCarLength.addAll(checkCarLength);
        }

        if (times != null) {
            time.addAll(times);
        }
        if (supplyGuarantee != null) {
            supplyGuaranteeList.addAll(supplyGuarantee);
        }
        L.e("setCheckItem mCheckCacheCarType = " + mCheckCacheCarType);
        L.e("setCheckItem mCheckCacheCarLength = " + mCheckCacheCarLength);
    }

    /**
     * 获取选中的个数
     *
     * @param checkType 1装车长度，2装车类型
     */
    private int getCheckNumber(int checkType) {
        int sum = 0;

        // Returns 0 when the adapter or its data is missing; otherwise counts the selected
        // non-header items of the given type, including the 不限 item if it is on.
        int size = mAdapter == null ? 0 :
                mAdapter.getData() == null ? 0 : mAdapter.getData().size();
        if (size > 0) {
            for (MySelectEntity mySelectEntity : mAdapter.getData()) {
                if (mySelectEntity == null || mySelectEntity.isHeader
                        || mySelectEntity.t == null
                        || mySelectEntity.t.getType() != checkType) {
                    continue;
                }
                if (mySelectEntity.t.isSelect()) {
                    sum++;
                }
            }
        }
        return sum;
    }

    /**
     * Takes effect only when the list is next built, since getData reads it there.
     */
    public void isShowCarType(boolean isShow) {
        isShowCarType = isShow;
    }

    public void dismiss() {
    }

    public void setMaxCheckNumber(int maxCheckNumber) {
        this.mMaxCheckNumber = maxCheckNumber;
    }

    /**
     * 重置用车类型
     */
    private void resetCarUse() {
        // Leaves every other group untouched; the caller selects the tapped item afterwards.
        for (MySelectEntity mySelectEntity : mAdapter.getData()) {
            if (mySelectEntity.isHeader) {
                continue;
            }
            SelectEntity selectEntity = mySelectEntity.t;
            if (selectEntity == null) {
                continue;
            }
            if (selectEntity.getType() != 0) {
                continue;
            }
            selectEntity.setSelect(false);
        }
    }

    /**
     * 清除同一个布局的选择，只保留“不限”选项
     *
     * @param type 0 用车类型  1 装货长度 2 车型，-1 全部
     */
    private void clearCheck(int type) {
        if (mAdapter == null) {
            return;
        }
        List<MySelectEntity> data = mAdapter.getData();
        if (data.size() == 0) {
            return;
        }
        for (MySelectEntity mySelectEntity : data) {
            if (mySelectEntity.isHeader) {
                continue;
            }
            SelectEntity mEntity = mySelectEntity.t;
            if (mEntity == null) {
                continue;
            }
            // With -1, every group is reset so that only its 不限 item stays selected; otherwise
            // only the group of the matching type is reset.
            if (type == -1) {
                mEntity.setSelect(mEntity.getId() == -1);
            } else {
                if (mEntity.getType() == type) {
                    mEntity.setSelect(mEntity.getId() == -1);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Unselects every item of the given type, including the 不限 item, which clearCheck would keep
     * on.
     */
    private void clearCheckAll(int type) {
        if (mAdapter == null) {
            return;
        }
        List<MySelectEntity> data = mAdapter.getData();
        if (data.size() == 0) {
            return;
        }
        for (MySelectEntity mySelectEntity : data) {
            if (mySelectEntity.isHeader) {
                continue;
            }
            SelectEntity mEntity = mySelectEntity.t;
            if (mEntity == null) {
                continue;
            }
            if (mEntity.getType() == type) {
                mEntity.setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Starts building the list on the first call, or again after showToast reset it, then shows
     * the sheet at once; the grid fills in when the last presenter reply arrives.
     */
    public void show(View parent) {
        if (mAdapter == null) {
            return;
        }
        if (!isLoadAllData) {
            getData();
        }
        bottomView.showBottomView(true);
    }

    public void setOnSelectListener(IPopSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * 获取列表数据
     */
    private void getData() {
        // The presenter is created lazily from this view and the context cast to BaseActivity, so
        // the constructor's context must be a BaseActivity.
        if (selectCarPresenter == null) {
            selectCarPresenter = new SelectCarPresenter(this, (BaseActivity) mContext);
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }

        // The use-type section is built locally, with 不限类型 selected at the start.
        if (isShowCarType) {
            MySelectEntity globalEntity = new MySelectEntity(true, "用车类型");
            mData.add(globalEntity);
            mData.add(new MySelectEntity(new SelectEntity(0, -1, "不限类型", "", true)));
            mData.add(new MySelectEntity(new SelectEntity(0, 1, "整车", "", false)));
            mData.add(new MySelectEntity(new SelectEntity(0, 2, "同城", "", false)));
        }

        // Marks the length step, so showLoading can show the empty view while it loads; the chain
        // continues in onGetCarLengthList.
        mLoadDataType = 1;
        selectCarPresenter.getCarLengthList();
    }

    @Override
    public void onGetCarLengthList(List<SelectEntity> mList) {
        // 不限车长 starts selected only when no lengths were cached. A fetched length is selected when
        // its name equals any cached name, ignoring case; its label gets a 米 suffix, while the
        // data field keeps the bare name that onClick reports.
        MySelectEntity lengthEntity = new MySelectEntity(true, "载货长度");
        mData.add(lengthEntity);
        mData.add(new MySelectEntity(new SelectEntity(1, -1,
                "不限车长", "", mCheckCacheCarLength.size() == 0)));
        if (mList != null && mList.size() > 0) {
            for (SelectEntity selectEntity : mList) {
                boolean isSelectd = false;
                if (mCheckCacheCarLength.size() > 0) {
                    for (String checklName : mCheckCacheCarLength) {
                        isSelectd = selectEntity.getName().equalsIgnoreCase(checklName);
                        if (isSelectd) {
                            break;
                        }
                    }
                }
                mData.add(new MySelectEntity(new SelectEntity(1, selectEntity.getId(),
                        selectEntity.getName() + "米", selectEntity.getName(), isSelectd)));
            }
        }
        // Moves to the type step before requesting it, which lets closeLoading hide the empty
        // view.
        mLoadDataType = 2;
        selectCarPresenter.getCarTypeList();
    }

    @Override
    public void onGetCarTypeList(List<SelectEntity> mList) {
        // Same matching rule as the length step, but here the label is the bare name.
        MySelectEntity typeEntity = new MySelectEntity(true, "车型");

        mData.add(typeEntity);
        mData.add(new MySelectEntity(new SelectEntity(2, -1,
                "不限车型", "", mCheckCacheCarType.size() == 0)));
        if (mList != null && mList.size() > 0) {
            for (SelectEntity selectEntity : mList) {
                boolean isSelectd = false;
                if (mCheckCacheCarType.size() > 0) {
                    for (String checklName : mCheckCacheCarType) {
                        isSelectd = selectEntity.getName().equalsIgnoreCase(checklName);
                        if (isSelectd) {
                            break;
                        }
                    }
                }
                mData.add(new MySelectEntity(new SelectEntity(2, selectEntity.getId(),
                        selectEntity.getName(), selectEntity.getName(), isSelectd)));
            }
        }
        // The list counts as loaded from this point, before the guarantee and time steps have
        // replied.
        isLoadAllData = true;

        selectCarPresenter.supplyGuarantee();

    }

    @Override
    public void onSupplyGuarantee(List<MySelectEntity> data) {
        // The inner loop stops at the first matching id, so an item ends up selected exactly when
        // its id is in supplyGuaranteeList; with no cached ids, the selection states from the
        // presenter are kept.
        for (MySelectEntity entity: data) {
            if (entity == null || entity.t == null) {
                continue;
            }
            if (supplyGuaranteeList.size() > 0) {
                for (Integer itm: supplyGuaranteeList) {
                    entity.t.setSelect(entity.t.getId() == itm);
                    if (entity.t.isSelect()) {
                        break;
                    }
                }
            }
        }

        // Inserted at index 0, which places the guarantee section above the use-type section.
        mData.addAll(0, data);
        selectCarPresenter.loadingTime();

    }

    @Override
    public void onLoadingTime(List<MySelectEntity> data) {
        mData.addAll(data);

        // 检查时间选中状态
        for (MySelectEntity entity: data) {
            if (entity == null || entity.t == null) {
                continue;
            }
            // Same rule as the guarantee step, but matched by name ignoring case; an item is
            // selected only when its name equals a cached time.
            if (time.size() > 0) {
                for (String temp: time) {
                    entity.t.setSelect(entity.t.getName().equalsIgnoreCase(temp))
                    ;
                    if (entity.t.isSelect()) {
                        break;
                    }
                }
            }
        }

        // Only here is the full list given to the adapter, so the grid stays empty until all four
        // requests have replied.
        mAdapter.setNewData(mData);
    }

    @Override
    public void showLoading() {
        // The empty view is shown only for a loading signal that arrives during the length step.
        if (mLoadDataType == 1) {   // 正在请求获取车长
            showEmpty();
        }

    }

    @Override
    public void closeLoading() {
        // Hidden only once the step is 2, and it stays 2 from then on, so a close signal during
        // the length step leaves the view up.
        if (mLoadDataType == 2) {
            hideEmpty();
        }
    }

    @Override
    public void showToast(String msg) {
        // A reported message is displayed and the partly built list is dropped, so the next
        // show() builds it again from the first step.
        T.showShort(msg);
        isLoadAllData = false;
        if (mData != null) {
            mData.clear();
        }
    }


    private void showEmpty() {
        if (rlEmptyView != null) {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmpty() {
        if (rlEmptyView != null) {
            rlEmptyView.setVisibility(View.GONE);
        }
    }
}
