/*
 * One screen serves two pickers, chosen by the type extra: vehicle type, or vehicle length with an
 * extra free-text field. The list comes from SelectCarPresenter in a four-column grid, and the
 * entry whose name matches the caller's current choice starts selected. Typing a length clears the
 * list selection, and tapping an entry clears the typed text. Confirm posts an
 * OnAuthCarConditionEvent carrying the type and the choice over EventBus and closes the screen; if
 * nothing is chosen, it shows a toast instead.
 */
package com.valmelio.driver.core.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.utils.SimpleTextWatcher;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.CarTypeAdapter;
import com.valmelio.driver.base.BaseToolBarListActivity;
import com.valmelio.driver.core.source.data.ISelectCarContract;
import com.valmelio.driver.core.source.data.SelectCarPresenter;
import com.valmelio.driver.data.entity.MySelectEntity;
import com.valmelio.driver.data.entity.SelectEntity;
import com.valmelio.driver.event.OnAuthCarConditionEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckCarConditionActivity extends BaseToolBarListActivity<CarTypeAdapter, SelectEntity> implements ISelectCarContract.ISelectCarView {
    @BindView(R.id.ly_car_length)
    LinearLayout lyCarLength;
    @BindView(R.id.edit_car_length)
    TextView editCarLength;
    private static final String PARAM_CHECK = "PARAM_CHECK";
    private static final String PARAM_TYPE = "PARAM_TYPE";
    /**
     * Any mType other than TYPE_CAR_LENGTH is treated as the car type picker throughout, because
     * only TYPE_CAR_LENGTH is ever tested.
     */
    public static final int TYPE_CAR_TYPE = 100;
    public static final int TYPE_CAR_LENGTH = 101;
    private SelectCarPresenter selectCarPresenter;
    /**
     * Holds the current choice as a bare name without the unit suffix. It is seeded from the
     * caller and then replaced by a tap, by typed text or by clearing.
     */
    private String mCheck;
    private int mType;
    @BindView(R.id.car_other)
    TextView car_other;

    @Override
    public void onLoadingTime(List<MySelectEntity> carTypeList) {

    }

    @Override
    public void onSupplyGuarantee(List<MySelectEntity> carTypeList) {

    }

    public static void start(Context mContext, int type, String check) {
        Intent intent = new Intent(mContext, CheckCarConditionActivity.class);
        intent.putExtra(PARAM_CHECK, check);
        intent.putExtra(PARAM_TYPE, type);
        mContext.startActivity(intent);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle == null) return;
        mCheck = bundle.getString(PARAM_CHECK);
        // A missing type extra defaults to TYPE_CAR_TYPE. If the bundle itself is null, mType
        // stays 0, which still behaves as the car type picker.
        mType = bundle.getInt(PARAM_TYPE, TYPE_CAR_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_condition;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManger() {
        return new GridLayoutManager(this, 4);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }


    @Override
    protected void initView() {
        super.initView();
        // The length input row and the car_other view are shown only for the length picker.
        lyCarLength.setVisibility(mType == TYPE_CAR_LENGTH ? View.VISIBLE : View.GONE);
        car_other.setVisibility(mType == TYPE_CAR_LENGTH ? View.VISIBLE : View.GONE);
        if (mType == TYPE_CAR_LENGTH) {
            setTopTitle("选择车长");
        } else {
            setTopTitle("选择车型");
        }
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setLeftImage(R.drawable.black_back);
        editCarLength.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Only non-empty text clears the list, so the empty text set by onItemClick does
                // not undo the tap that just happened.
                if (!StringUtils.isEmpty(editCarLength.getText().toString())) {
                    clearListCheck();
                }
            }
        });
    }

    @Override
    protected CarTypeAdapter bindAdapter() {
        return new CarTypeAdapter();
    }

    @Override
    protected void loadRecyclerViewData() {
        if (selectCarPresenter == null) {
            selectCarPresenter = new SelectCarPresenter(this, this);
        }
        if (mType == TYPE_CAR_LENGTH) {
            selectCarPresenter.getCarLengthList();
        } else {
            selectCarPresenter.getCarTypeList();
        }
    }

    @Override
    public void onGetCarTypeList(List<SelectEntity> carTypeList) {
        // Type names are shown without a unit.
        setCheckData(carTypeList, false);
        setRecyclerViewData(carTypeList);
    }

    @Override
    public void onGetCarLengthList(List<SelectEntity> carLengthList) {
        // Drop the 1.8, 2.7 and 3.8 lengths; iterate backwards so removals don't shift unchecked items
        for (int i = carLengthList.size() - 1; i >= 0; i--) {
            String name = carLengthList.get(i).getName();
            // Matching is by exact name, so a name that merely contains one of these, such as 11.8,
            // is kept.
            if ("1.8".equals(name) || "2.7".equals(name) || "3.8".equals(name)){
                carLengthList.remove(i);
            }
        }

        // Runs after filtering, so the unit suffix and the preselection are applied only to the
        // entries that stay.
        setCheckData(carLengthList, true);
        setRecyclerViewData(carLengthList);
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SelectEntity item = getAdapter().getItem(position);
        if (item == null) return;
        for (SelectEntity carTypeEntity : getAdapter().getData()) {
            carTypeEntity.setSelect(false);
        }
        item.setSelect(true);
        // mCheck is set before the text is cleared. The watcher then sees empty text and leaves
        // this selection in place.
        mCheck = item.getName();
        adapter.notifyDataSetChanged();
        editCarLength.setText("");
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        OnAuthCarConditionEvent event = new OnAuthCarConditionEvent(mType);
        if (mType == TYPE_CAR_LENGTH) {
            // For lengths, typed text wins over a tapped entry, and empty text keeps the tapped
            // choice.
            String editCarLengthText = editCarLength.getText().toString();
            if (!StringUtils.isEmpty(editCarLengthText)) {
                mCheck = editCarLengthText;
            }
        }
        // With nothing tapped or typed, the screen stays open and a toast names the missing kind,
        // length or type.
        if (StringUtils.isEmpty(mCheck)) {
            T.showShort("请选择".concat(mType == TYPE_CAR_LENGTH ? "车长" : "车型"));
            return;
        }
        event.setCheckData(mCheck);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Resets mCheck only when the list has entries; with an empty list, mCheck keeps its value.
     */
    private void clearListCheck() {
        if (getAdapter().getData() != null && getAdapter().getData().size() > 0) {
            for (SelectEntity carTypeEntity : getAdapter().getData()) {
                carTypeEntity.setSelect(false);
            }
            mCheck = "";
            getAdapter().notifyDataSetChanged();
        }
    }

    private void setCheckData(List<SelectEntity> carLengthList, boolean isHasUnit) {
        if (carLengthList != null && carLengthList.size() > 0) {
            for (SelectEntity carTypeEntity : carLengthList) {
                // For lengths, the display text gets the unit, so name 4.2 shows as 4.2米.
                // Selection compares the bare name with mCheck, ignoring case, so a choice stored
                // as 4.2 still matches.
                carTypeEntity.setData(carTypeEntity.getName() + (isHasUnit ? "米" : ""));
                carTypeEntity.setSelect(carTypeEntity.getName().equalsIgnoreCase(mCheck));
            }
        }
    }
}
