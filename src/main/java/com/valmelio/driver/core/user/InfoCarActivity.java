/*
 * Shows the driver's vehicle record for viewing. On every resume it asks DriverMsgPresenter for
 * the driver data, and onGetDriverMsg fills the text fields, loads the two certificate images and
 * maps the car state to a status label. Depending on that state, the right title becomes an entry
 * either to change the vehicle or to edit its data, and both open EditCarInfoV2Activity. An
 * unrecognised state closes this page and opens the edit page directly. The last received entity
 * is kept in mCarEntity, which the image clicks use to open a full-size view.
 */
package com.valmelio.driver.core.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.PhotoViewActivity;
import com.valmelio.driver.core.user.info.DriverMsgPresenter;
import com.valmelio.driver.core.user.info.IDriverInfoContract;
import com.valmelio.driver.data.entity.DriverInfoEntity;

/**
 * 信息界面
 */
@Deprecated
public class InfoCarActivity extends BaseActivity implements IDriverInfoContract.IDriverInfoUpdatePresenter,
        IDriverInfoContract.IDriverMsgView {

    @BindView(R.id.txt_car_number)
    TextView txtCarNumber;
    @BindView(R.id.txt_transit)
    TextView txtTransit;
    @BindView(R.id.txt_car_type)
    TextView txtCarType;
    @BindView(R.id.txt_car_length)
    TextView txtCarLength;
    @BindView(R.id.txt_car_load)
    TextView txtCarLoad;
    @BindView(R.id.img_travel)
    ImageView imgTravel;
    @BindView(R.id.img_transit)
    ImageView imgTransit;

    @BindView(R.id.txt_car_status)
    TextView txt_car_status;

    /**
     * Last entity delivered to onGetDriverMsg, including null; while it is null, onClick ignores
     * taps.
     */
    private DriverInfoEntity mCarEntity;

    private IDriverInfoContract.IDriverInfoUpdatePresenter driverInfoPresenter;

    @Deprecated
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, InfoCarActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_car;
    }

    @Override
    protected void initView() {
        super.initView();
        setTopTitle("车辆资料");
        setLeftImage(R.drawable.black_back);
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        getRightTitle().setTextColor(getResources().getColor(R.color.detail_black));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is built once and reused, while the fetch repeats on each resume, so data
        // edited on another screen is shown on return.
        if (driverInfoPresenter == null) {
            driverInfoPresenter = new DriverMsgPresenter(this, this);
        }
        driverInfoPresenter.getDriverMsg();
    }

    /**
     * The body is empty; loading goes through driverInfoPresenter instead.
     */
    @Override
    public void getDriverMsg() {

    }

    /***************IDriverMsgView实现类**************************************************start************************************************************/
    @Override
    public void onGetDriverMsg(DriverInfoEntity entity) {
        mCarEntity = entity;
        // mCarEntity is already replaced before this check, so a null result also disables the
        // image clicks.
        if (entity == null) return;
        txtCarNumber.setText(StringUtils.isEmpty(entity.getCarNumber()) ? "--" : entity.getCarNumber());
        txtTransit.setText(StringUtils.isEmpty(entity.getTransportCode()) ? "--" : entity.getTransportCode());
        txtCarType.setText(StringUtils.isEmpty(entity.getCarType()) ? "--" : entity.getCarType());
        // Empty values show "--"; others get a unit suffix, so a length of "4.2" becomes "4.2米"
        // and a load of "10" becomes "10吨".
        txtCarLength.setText(StringUtils.isEmpty(entity.getCarLength()) ? "--" : entity.getCarLength() + "米");
        txtCarLoad.setText(StringUtils.isEmpty(entity.getCarLoad()) ? "--" : entity.getCarLoad() + "吨");

        // The image address is the web base URL followed by the picture path; onClick builds the
        // same address for the full-size view.
        ImageLoader.load(this, entity.getWebUrl() + entity.getDrivingLicensePic(), imgTravel);
        ImageLoader.load(this, entity.getWebUrl() + entity.getTransportPic(), imgTransit);

        if (entity.getCarState() == 1) {
            txt_car_status.setText("待审核");
        } else if (entity.getCarState() == 2) {
            txt_car_status.setText("已认证");
        } else if (entity.getCarState() == 4) {
            txt_car_status.setText("已禁用");
        } else if (entity.getCarState() == 3) {
            txt_car_status.setText("认证失败");
        } else {
            //未填写完善资料，直接跳转至编辑资料页，并finish此页面
            txt_car_status.setText("请完善");
            // finish is called before the start, so backing out of the edit page does not return
            // here; the right title below is still set on this closing page.
            finish();
            EditCarInfoV2Activity.Companion.start(this, mCarEntity, "修改资料");
        }
        if (entity.getCarState() == 2 || entity.getCarState() == 4) { //若司机认证通过或者被封号，应该给个更换车辆的入口给用户
            setRightTitle("更换车辆");
            getRightTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh empty entity is passed, so the edit page starts blank rather than
                    // from the current vehicle.
                    DriverInfoEntity entity = new DriverInfoEntity();
                    EditCarInfoV2Activity.Companion.start(InfoCarActivity.this, entity, "更换车辆");
                }
            });
        } else {
            setRightTitle("修改资料");
            getRightTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads mCarEntity at click time, so it uses whatever entity the latest fetch
                    // delivered.
                    EditCarInfoV2Activity.Companion.start(InfoCarActivity.this, mCarEntity, "修改资料");
                }
            });
        }

    }
    /***************IDriverMsgView实现类**************************************************end************************************************************/

    @OnClick({R.id.img_travel, R.id.img_transit, R.id.ly_car_type, R.id.ly_car_length, R.id.ly_car_load})
    public void onClick(View view) {
        if (mCarEntity == null) return;
        // Only the two images are handled; taps on the type, length and load rows also arrive here
        // but match no case.
        switch (view.getId()) {
            case R.id.img_travel:
                PhotoViewActivity.start(this, mCarEntity.getWebUrl() + mCarEntity.getDrivingLicensePic(), null, false);
                break;
            case R.id.img_transit:
                PhotoViewActivity.start(this, mCarEntity.getWebUrl() + mCarEntity.getTransportPic(), null, false);
                break;
        }
    }

}
