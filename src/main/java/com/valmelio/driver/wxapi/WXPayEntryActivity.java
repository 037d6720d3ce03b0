/*
 * Receives WeChat Pay results and reports them. An errCode of 0 posts a PayEntity of type 1 with a
 * success toast; any other code posts type 0 with a failure toast. Requests from WeChat just close
 * the activity. The API is set up in initView, and the same handler also serves new intents.
 */
package com.valmelio.driver.wxapi;

import android.content.Intent;

import com.pelvolix.commonlibrary.utils.T;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.data.entity.PayEntity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 *     接受微信发起的支付结果回调
 * </p>
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "SEMAIl_WXPAY";

    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        PayEntity payEntity=new PayEntity();
        // In the SDK, 0 is ERR_OK. A user cancel (-2) or a general error (-1) lands in the failure
        // branch and is reported as type 0.
        if (baseResp.errCode == 0) {
            T.showShort("支付成功");
            finish();
            payEntity.setmType(1);
            EventBus.getDefault().post(payEntity);

        } else {
            payEntity.setmType(0);
            finish();
            EventBus.getDefault().post(payEntity);
            T.showShort("支付失败");
        }
    }

}
