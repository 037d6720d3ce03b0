/*
 * Lets the driver edit the vehicle load: a text field is prefilled, and on confirm its text goes
 * through CarEditInfoPresenter. On success the presenter calls onEditCarSuccess, which shows a
 * toast, posts OnCarInfoEditEvent on EventBus and closes the screen. The presenter is created in
 * initData, so onClick depends on initData having run first.
 */
package com.valmelio.driver.core.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.pelvolix.commonlibrary.widget.ClearEditText;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseToolBarActivity;
import com.valmelio.driver.core.user.info.CarEditInfoPresenter;
import com.valmelio.driver.core.user.info.ICarInfoEditContract;
import com.valmelio.driver.event.OnCarInfoEditEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * description：编辑车辆载重activity
 */
public class EditCarLoadActivity extends BaseToolBarActivity implements ICarInfoEditContract.ICarInfoEditView {

    /**
     * Key used both for the intent extra written in start and for the lookup in initBundle.
     */
    private static final String PARAM_CAR_LOAD = "PARAM_CAR_LOAD";

    @BindView(R.id.edit_car_load)
    ClearEditText editCarLoad;

    private ICarInfoEditContract.ICarInfoEditPresenter presente;
    private String mCarLoad;

    public static void start(Context mContext, String carLoad) {
        Intent intent = new Intent(mContext, EditCarLoadActivity.class);
        intent.putExtra(PARAM_CAR_LOAD, carLoad);
        mContext.startActivity(intent);
    }

    @Override
    protected String getToolBarTitle() {
        return "车辆载重";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_car_load;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // With no Bundle, mCarLoad stays null and initData leaves the field empty.
        if (savedInstanceState == null) return;
        mCarLoad = savedInstanceState.getString(PARAM_CAR_LOAD);
    }

    @Override
    protected void initData() {
        super.initData();
        if (!StringUtils.isBlank(mCarLoad)) {
            editCarLoad.setText(mCarLoad);
            // Moves the cursor to the end of the prefilled text; for "12.5" the selection index is
            // 4.
            editCarLoad.setSelection(mCarLoad.length());
        }
        presente = new CarEditInfoPresenter(this, this);
    }

    @OnClick(R.id.action_sure)
    public void onClick() {
        String carLoad = editCarLoad.getText().toString();
        // Only the sixth argument carries the entered load, and every other argument is null;
        // blank input such as "   " is sent as an empty string.
        presente.editCarInfo(null, null, null, null, null, StringUtils.isBlank(carLoad) ? "" : carLoad, null,
                null, null);
    }

    /***************ICarInfoEditView实现类**************************************************start************************************************************/


    @Override
    public void onEditCarSuccess() {
        T.showShort("修改成功");
        // Posted before finish, so subscribers to OnCarInfoEditEvent are told of the change.
        EventBus.getDefault().post(new OnCarInfoEditEvent());
        finish();
    }
    /***************ICarInfoEditView实现类**************************************************end************************************************************/
}
