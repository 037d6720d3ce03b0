/*
 * Shows a bottom sheet where the user picks a use type, car lengths and car types from a
 * four-column sectioned grid, then reports the picks as one use-type id and two comma-joined
 * strings. The first show() starts a chained load. getData fills the fixed use-type section and
 * asks the presenter for lengths, onGetCarLengthList appends them and asks for types, and
 * onGetCarTypeList appends those and hands the whole list to the adapter. mLoadDataType tracks
 * that chain, and isLoadAllData stops it from running again once it finishes. Item taps edit the
 * selected flags of the shared SelectEntity objects in place, so choices survive dismiss and later
 * show() calls.
 */
package com.valmelio.driver.core.source;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.utils.L;
import com.pelvolix.commonlibrary.utils.T;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.SelectAdapter;
import com.valmelio.driver.core.source.data.ISelectCarContract;
import com.valmelio.driver.core.source.data.SelectCarPresenter;
import com.valmelio.driver.data.entity.MySelectEntity;
import com.valmelio.driver.data.entity.SelectEntity;
import com.valmelio.driver.widget.FunFrameLayout;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.List;

public class SelectBottomView implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        ISelectCarContract.ISelectCarView {
    /**
     * Receives the submit result; when null, submit only closes the sheet.
     */
    private IPopSelectListener mListener;
    private Context mContext;
    /**
     * Replaced by a fresh sheet on each show(), so the end listener and dismiss() act on the
     * latest one.
     */
    private BottomView popupWindows;

    /**
     * Loading panel, reassigned together with the sheet and toggled by showLoading, closeLoading
     * and showToast.
     */
    private RelativeLayout rlEmptyView;
    /**
     * Section list built by getData and the two presenter callbacks; the same list object is
     * handed to the adapter, so the adapter's data and this list are one.
     */
    private List<MySelectEntity> mData;
    private boolean isLoadAllData = false;//判断是否加载所有的数据
    private SelectAdapter mAdapter;
    private ISelectCarContract.ISelectCarPresenter selectCarPresenter;
    /**
     * -1 means idle, so show() may load. It becomes 1 before the length request and 2 before the
     * type request, stays 2 after success, and only showToast puts it back to -1.
     */
    private int mLoadDataType = -1;//表示加载数据的类型 ，1:表示车长列表 2：表示车型列表
    private boolean isShowCarType = true;//是否显示用车类型
    /**
     * 1 makes lengths and types single-choice, above 1 caps each section separately, and 0 or less
     * applies no cap; use types are single-choice regardless.
     */
    private int mMaxCheckNumber = 0;//控制最多可选的个数 默认时0不限制
    /**
     * Names to preselect, filled by setCheckItem and read only while the lists are being built.
     */
    private List<String> mCheckCacheCarType = new ArrayList<>();
    /**
     * Length entries must carry the 米 suffix to match, because they are compared with the suffixed
     * name.
     */
    private List<String> mCheckCacheCarLength = new ArrayList<>();

    /**
     * type is the selected use-type id or -1; the strings are comma-joined and empty when nothing
     * of that kind is picked.
     */
    public interface IPopSelectListener {
        void onPopSelect(int type, String mCarLength, String mCarType);
    }

    @SuppressLint("InflateParams")
    public SelectBottomView(Context context) {
        this.mContext = context;
        init();
    }

    /**
     * Builds a first sheet at construction so dismiss() has something to close before show(); the
     * adapter made here is kept for the object's lifetime.
     */
    @SuppressLint("InflateParams")
    private void init() {
        FunFrameLayout funFrameLayout = new FunFrameLayout(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.view_select_pop, null, false);
        funFrameLayout.addView(contentView);
        funFrameLayout.setEndListner(new FunFrameLayout.EndListener() {
            @Override
            public void end(boolean isclose) {
                if (isclose) {
                    popupWindows.dismissBottomView();
                }
            }
        });
        popupWindows = new BottomView(mContext, R.style.BottomViewTheme_Defalut, funFrameLayout);
        rlEmptyView = popupWindows.getView().findViewById(R.id.rl_empty_view);
        RecyclerView rvCat = popupWindows.getView().findViewById(R.id.rv_mon_cat);
        TextView txtSubmit = popupWindows.getView().findViewById(R.id.txt_submit);
        txtSubmit.setOnClickListener(this);
        // Four cells per row.
        rvCat.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new SelectAdapter();
        mAdapter.setOnItemClickListener(this);
        rvCat.setAdapter(mAdapter);
        popupWindows.setAnimation(R.style.myStyle);
        popupWindows.dismissBottomView();
    }

    /**
     * Submit gathers every selected non-header item. A type-0 pick sets the use-type id, and
     * type-1 and type-2 picks add their getData() value unless their id is -1, so a selected id -1
     * item adds nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_submit) {
            List<String> carTypeList = new ArrayList<>();
            List<String> carLengthList = new ArrayList<>();
            int getCarUseType = -1;
            switch (v.getId()) {
                case R.id.txt_submit:
                    // An empty list returns from the whole method here, so the sheet stays open.
                    if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                        return;
                    }
                    for (MySelectEntity mySelectEntity : mAdapter.getData()) {
                        if (!mySelectEntity.isHeader && mySelectEntity.t != null) {
                            SelectEntity mSelectEntity = mySelectEntity.t;
                            if (mSelectEntity != null && mSelectEntity.isSelect()) {
                                switch (mSelectEntity.getType()) {
                                    case 0:
                                        // Use types are single-choice, so at most one id lands
                                        // here; with none selected the value stays -1.
                                        getCarUseType = mSelectEntity.getId();
                                        break;
                                    case 1:
                                        if (mSelectEntity.getId() != -1) {
                                            carLengthList.add(mSelectEntity.getData());
                                        }
                                        break;
                                    case 2:
                                        if (mSelectEntity.getId() != -1) {
                                            carTypeList.add(mSelectEntity.getData());
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    L.e("type = " + getCarUseType);
                    L.e("carLengthList = " + carLengthList.toString());
                    L.e("carTypeList = " + carTypeList.toString());
                    break;
            }
            if (mListener != null) {
                // Joins each list with commas and no trailing separator, e.g. ["4.2", "6.8"] gives
                // "4.2,6.8", and an empty list gives an empty string.
                StringBuilder mCarLength = new StringBuilder();
                StringBuilder mCarType = new StringBuilder();
                if (carLengthList.size() > 0) {
                    int mLength = carLengthList.size();
                    for (int i = 0; i < mLength; i++) {
                        mCarLength.append(carLengthList.get(i));
                        if (i < mLength - 1) {
                            mCarLength.append(",");
                        }

                    }
                }
                if (carTypeList.size() > 0) {
                    int mLength = carTypeList.size();
                    for (int i = 0; i < mLength; i++) {
                        mCarType.append(carTypeList.get(i));
                        if (i < mLength - 1) {
                            mCarType.append(",");
                        }
                    }
                }
                mListener.onPopSelect(getCarUseType, mCarLength.toString(), mCarType.toString());
            }
        }
        // Any click reaching this point closes the sheet, whether or not a listener is set.
        dismiss();
    }

    /**
     * Updates selection flags in place by item type and redraws the grid; header taps change
     * nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mAdapter == null) return;
        MySelectEntity mMt = mAdapter.getItem(position);
        if (mMt == null) return;
        if (!mMt.isHeader && mMt.t != null) {
            SelectEntity mt = mMt.t;
            if (mt == null) return;
            switch (mt.getType()) {
                case 0://用车类型
                    // Use type acts as a radio group: all type-0 items are cleared, then the
                    // tapped one is selected, so tapping the current choice keeps it.
                    resetCarUse();
                    mt.setSelect(true);
                    break;
                case 1://车长
                    // Tapping an id -1 item leaves only the id -1 items of this section selected
                    // and clears the rest of it.
                    if (mt.getId() == -1) {
                        clearCheck(mt.getType());
                    } else {
                        // A regular pick first clears the id -1 item of its section, then toggles
                        // itself.
                        clearAllItemCheck(mt);
                        mt.setSelect(!mt.isSelect());
                        // With a cap of 1 the toggle is overridden: the whole length section is
                        // cleared and the tapped item reselected, so tapping the current length
                        // keeps it selected.
                        if (mMaxCheckNumber == 1) {
                            resetCarLength();
                            mt.setSelect(true);
                        } else {
                            if (mMaxCheckNumber > 0) {
                                // Counting after the toggle lets the new pick be undone. With a
                                // cap of 3 and three lengths chosen, a fourth tap makes the count
                                // 4, shows the limit toast and clears it again. Deselecting never
                                // trips the check, since the count then falls.
                                int number = getCheckNumber(1);
                                if (number > mMaxCheckNumber) {
                                    T.showShort("最多可选" + mMaxCheckNumber + "个");
                                    mt.setSelect(false);
                                }
                            }
                        }

                    }
                    break;
                case 2://车型
                    // Same rules as the length section, applied to type-2 items and resetCarType.
                    if (mt.getId() == -1) {
                        clearCheck(mt.getType());
                    } else {
                        clearAllItemCheck(mt);
                        mt.setSelect(!mt.isSelect());
                        if (mMaxCheckNumber == 1) {
                            resetCarType();
                            mt.setSelect(true);
                        } else {
                            if (mMaxCheckNumber > 0) {
                                int number = getCheckNumber(2);
                                if (number > mMaxCheckNumber) {
                                    T.showShort("最多可选" + mMaxCheckNumber + "个");
                                    mt.setSelect(false);
                                }
                            }
                        }
                    }
                    break;
            }

            // Redraws every cell, since one tap can change several items.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 取消此类型中"不限"项（id 为 -1）的选中状态
     * @param mt
     */
    private void clearAllItemCheck(SelectEntity mt) {
        // Use-type items are skipped, so only the section matching mt's type is touched.
        for (MySelectEntity mMt : mAdapter.getData()) {
            if (mMt == null || mMt.isHeader) continue;
            SelectEntity mItemEntity = mMt.t;
            if (mItemEntity == null || mItemEntity.getType() == 0) continue;
            if (mt.getType() == mItemEntity.getType()) {
                if (mItemEntity.getId() == -1) {
                    mItemEntity.setSelect(false);
                }
            }
        }
    }


    /**
     * Appends to both caches without clearing them, so repeated calls accumulate, and neither list
     * may be null. The caches only affect items built while loading, so calls after the first
     * completed load change no selection.
     */
    public void setCheckItem(List<String> mCarType, List<String> mCarLength) {
        mCheckCacheCarType.addAll(mCarType);
        mCheckCacheCarLength.addAll(mCarLength);
        L.e("setCheckItem mCheckCacheCarType = " + mCheckCacheCarType);
        L.e("setCheckItem mCheckCacheCarLength = " + mCheckCacheCarLength);

    }

    /**
     * 获取选中的数量
     *
     * @param type
     */
    private int getCheckNumber(int type) {
        // Counts selected items of the given type, including a selected id -1 item; returns 0 for
        // an absent or empty adapter list.
        int number = mAdapter == null || mAdapter.getData() == null ? 0 : mAdapter.getData().size();
        int count = 0;
        if (number > 0) {
            for (MySelectEntity entity : mAdapter.getData()) {
                if (entity == null || entity.isHeader) continue;
                SelectEntity selectEntity = entity.t;
                if (selectEntity == null) continue;
                if (selectEntity.getType() == type && selectEntity.isSelect()) {
                    count = count + 1;
                }
            }
        }
        return count;
    }

    /**
     * 设置是否显示用车类型
     */
    public void isShowCarType(boolean isShowCarType) {
        // Read only by getData, so it must be set before the first show() to take effect.
        this.isShowCarType = isShowCarType;
    }

    /**
     * Read on each tap, so a new value applies to the next selection.
     */
    public void setMaxCheckNumber(int maxCheckNumber) {
        mMaxCheckNumber = maxCheckNumber;
    }

    /**
     * 重置车辆的类型
     */
    private void resetCarUse() {
        // Clears every type-0 item; resetCarType and resetCarLength below do the same for types 2
        // and 1.
        for (MySelectEntity entity : mAdapter.getData()) {
            if (!entity.isHeader) {
                SelectEntity selectEntity = entity.t;
                if (selectEntity != null) {
                    if (selectEntity.getType() == 0) {
                        selectEntity.setSelect(false);
                    }
                }
            }
        }
    }

    /**
     * 重置车辆的型号
     */
    private void resetCarType() {
        for (MySelectEntity entity : mAdapter.getData()) {
            if (!entity.isHeader) {
                SelectEntity selectEntity = entity.t;
                if (selectEntity != null) {
                    if (selectEntity.getType() == 2) {
                        selectEntity.setSelect(false);
                    }
                }
            }
        }
    }

    /**
     * 重置车辆的车长
     */
    private void resetCarLength() {
        for (MySelectEntity entity : mAdapter.getData()) {
            if (!entity.isHeader) {
                SelectEntity selectEntity = entity.t;
                if (selectEntity != null) {
                    if (selectEntity.getType() == 1) {
                        selectEntity.setSelect(false);
                    }
                }
            }
        }
    }

    /**
     * Within the section of the given type, or across all sections when type is -1, leaves only
     * items with id -1 selected. For example, tapping the id -1 length item clears all chosen
     * lengths but leaves types alone.
     */
    private void clearCheck(int type) {
        if (mAdapter == null) return;
        List<MySelectEntity> mData = mAdapter.getData();
        if (mData.size() == 0) return;
        for (MySelectEntity mm : mData) {
            if (mm.isHeader) continue;
            SelectEntity mt = mm.t;
            if (mt == null) continue;
            if (type == -1) {
                mt.setSelect(mt.getId() == -1);
            } else if (mt.getType() == type) {
                mt.setSelect(mt.getId() == -1);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 隐藏View
     */
    public void dismiss() {
        // Closes the current sheet; the loaded list and its selected flags stay in place.
        if (popupWindows != null) {
            popupWindows.dismissBottomView();
        }
    }

    @SuppressLint("InflateParams")
    public void show(View view) {

        if (mAdapter == null) return;
        // Loading runs only once and never while a request is in flight, because getData appends
        // sections to mData and repeating it would add duplicate headers.
        if (!isLoadAllData && mLoadDataType == -1) {
            getData();
        }
        // Each call inflates a new layout and sheet, while the adapter, and with it the items and
        // their selected flags, carries over.
        FunFrameLayout funFrameLayout = new FunFrameLayout(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.view_select_pop, null, false);
        funFrameLayout.addView(contentView);
        funFrameLayout.setEndListner(new FunFrameLayout.EndListener() {
            @Override
            public void end(boolean isclose) {
                if (isclose) {
                    popupWindows.dismissBottomView();
                }
            }
        });

        popupWindows = new BottomView(mContext, R.style.BottomViewTheme_Defalut, funFrameLayout);
        rlEmptyView = popupWindows.getView().findViewById(R.id.rl_empty_view);
        RecyclerView rvCat = popupWindows.getView().findViewById(R.id.rv_mon_cat);
        TextView txtSubmit = popupWindows.getView().findViewById(R.id.txt_submit);
        txtSubmit.setOnClickListener(this);

        rvCat.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter already exists after construction, so the new empty panel starts hidden.
        if (mAdapter == null) {
            mAdapter = new SelectAdapter();
        } else {
            rlEmptyView.setVisibility(View.GONE);
        }
        mAdapter.setOnItemClickListener(this);
        rvCat.setAdapter(mAdapter);
        popupWindows.setAnimation(R.style.myStyle);
        popupWindows.dismissBottomView();
        popupWindows.showBottomView(false);
        // Hands the shared list back to the adapter. While a load is still running it holds only
        // the sections appended so far, and the type callback pushes the full list later.
        mAdapter.setNewData(mData);
    }

    public void setOnSelectListener(IPopSelectListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 获取数据源
     */
    private void getData() {
        // The cast requires the context to be a BaseActivity; the presenter is built once and
        // reused for reloads.
        if (selectCarPresenter == null) {
            selectCarPresenter = new SelectCarPresenter(this, (BaseActivity) mContext);
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Clearing first means a reload after a failed request starts from an empty list instead
        // of appending a second set of sections.
        mData.clear();
        if (isShowCarType) {//是否显示用车类型
            mData.add(new MySelectEntity(true, "用车类型"));
            // Use-type items carry ids 1 and 2 and start unselected; submit reports the chosen id.
            mData.add(new MySelectEntity(new SelectEntity(0, 1, "正常", "", false)));
            mData.add(new MySelectEntity(new SelectEntity(0, 2, "零担", "", false)));
        }

        // Set before the request so showLoading recognises the first stage.
        mLoadDataType = 1;
        selectCarPresenter.getCarLengthList();
    }

    @Override
    public void onGetCarLengthList(List<SelectEntity> carLengthList) {
        // The header is added even when the list is null or empty.
        mData.add(new MySelectEntity(true, "车长"));
        if (carLengthList != null && carLengthList.size() > 0) {
            for (SelectEntity wait : carLengthList) {
                boolean isSelect = false;
                if (mCheckCacheCarLength.size() > 0) {
                    for (String mLength : mCheckCacheCarLength) {//判断长度是否 已经 选择
                        // Cache entries are compared with the suffixed name in any letter case,
                        // e.g. name 4.2 matches the entry 4.2米.
                        if ((wait.getName() + "米").equalsIgnoreCase(mLength)) {
                            isSelect = true;
                            break;
                        }
                    }
                }
                // Length items are built with both the suffixed name and the raw name; only the
                // suffixed form is matched against the cache.
                mData.add(new MySelectEntity(new SelectEntity(1, wait.getId(), wait.getName() + "米", wait.getName(), isSelect)));//车长

            }
        }
        // The type request starts only after the lengths are in, so the type section always
        // follows the length section.
        mLoadDataType = 2;
        selectCarPresenter.getCarTypeList();
    }

    @Override
    public void onGetCarTypeList(List<SelectEntity> carTypeList) {
        mData.add(new MySelectEntity(true, "车型"));
        if (carTypeList != null && carTypeList.size() > 0) {
            for (SelectEntity wait : carTypeList) {
                boolean isSelect = false;
                if (mCheckCacheCarType.size() > 0) {
                    for (String mLength : mCheckCacheCarType) {//判断车型是否 已经 选择
                        // Types match on the bare name, with no suffix.
                        if (wait.getName().equalsIgnoreCase(mLength)) {
                            isSelect = true;
                            break;
                        }
                    }
                }
                mData.add(new MySelectEntity(new SelectEntity(2, wait.getId(), wait.getName(), wait.getName(), isSelect)));//车型
            }
        }

        // Only here does the full list reach the adapter and the load count as finished.
        mAdapter.setNewData(mData);
        isLoadAllData = true;
    }

    @Override
    public void onLoadingTime(List<MySelectEntity> loadingTime) {

    }

    @Override
    public void onSupplyGuarantee(List<MySelectEntity> supplyGuarantee) {

    }

    @Override
    public void showLoading() {
        // Reacts only in the first stage, so the panel appears when the length request starts.
        if (mLoadDataType == 1) {
            showEmpty();
        }
    }

    @Override
    public void closeLoading() {
        // Closing during the first stage is ignored, so the panel stays up until the type stage
        // ends.
        if (mLoadDataType == 2) {
            hideEmpty();
        }
    }

    @Override
    public void showToast(String msg) {
        // A message from the presenter ends the current load; the next show() loads again.
        T.showShort(msg);
        mLoadDataType = -1;
        // Hides the panel that a failed load would otherwise leave showing.
        hideEmpty();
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
