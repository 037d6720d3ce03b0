/*
 * Shows a fuel code image for one fuel id. The id arrives as an intent extra and is stored by
 * initBundle. initData then asks the presenter for the code data. onGetOilCodeData shows the
 * volume and makes a second request for an image path. onGetOilImgPath hides the progress layout
 * and shows the image. A main-thread OnOilPushEvent shows its message and closes the screen.
 */
package com.valmelio.driver.core.oil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.oil.data.IOilDataContract;
import com.valmelio.driver.core.oil.data.OilCodePresenter;
import com.valmelio.driver.data.entity.OilDataCodeEntity;
import com.valmelio.driver.event.OnOilPushEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OilCodeActivity extends BaseActivity implements IOilDataContract.IOilCodeView {

    @BindView(R.id.rl_code)
    RelativeLayout rlCode;

    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    @BindView(R.id.img_code)
    ImageView imgCode;

    @BindView(R.id.txt_oil)
    TextView txtCode;

    /**
     * Extra key written by start and read back by initBundle.
     */
    private static final String PARAM_OIL_ID = "PARAM_OIL_ID";

    private String mOilId;
    private IOilDataContract.IOilCodePresenter presenter;

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_code;
    }


    public static void start(Context mContext, String oilId){


        Intent intent = new Intent(mContext, OilCodeActivity.class);
        intent.putExtra(PARAM_OIL_ID, oilId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

        // With no extras, mOilId stays null, and that null is what initData passes to the
        // presenter.
        if (bundle == null){
            return;
        }

        mOilId = bundle.getString(PARAM_OIL_ID);
    }

    @Override
    protected void initData() {
        super.initData();

        setTopTitle("我的加油码");
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);
        // getOilCodeData reads mOilId as initBundle left it, so the bundle must be handled before
        // this runs.
        presenter = new OilCodePresenter(this, this);
        presenter.getOilCodeData(mOilId);

    }

    @Override
    public void onGetOilCodeData(OilDataCodeEntity oilDataCodeEntity) {

        // A null reply returns early, leaving the progress layout showing and the code layout as
        // it was.
        if (oilDataCodeEntity == null){
            return;
        }
        txtCode.setText("当前账户您可以加约"+oilDataCodeEntity.getVolume()+"L油");
        // The volume text is set first, and the image request is only made after code data has
        // arrived.
        presenter.getOilImgPath(oilDataCodeEntity.getWebUrl(), oilDataCodeEntity.getData());
    }

    @Override
    public void onGetOilImgPath(String filePath) {
        // An empty path also returns early, so the progress layout stays visible.
        if (StringUtils.isEmpty(filePath)){
            return;
        }
        rlProgress.setVisibility(View.GONE);
        rlCode.setVisibility(View.VISIBLE);
        ImageLoader.load(this, filePath, imgCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOilPushEvent(OnOilPushEvent event){

        if (event == null){
            return;
        }
        // The toast shows before finish, so the message is still seen after the screen closes.
        T.showShort(event.getMessage());
        finish();
    }

}
