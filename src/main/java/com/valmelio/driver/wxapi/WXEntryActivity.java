/*
 * Receives WeChat SDK callbacks, turns each result into an EventBus event, and then finishes.
 * onCreate and onNewIntent both pass the intent to the API object. That object calls onResp for
 * replies to requests this app made: mini program launch, open business view, login authorization,
 * and any other type, which is treated as a share. It calls onReq for requests that start in
 * WeChat. A message request carries a URI that this app opens once this activity is destroyed; if
 * that cannot be done, the app falls back to the splash screen. The activity sets no content view
 * and exists only to hand off these callbacks.
 */
package com.valmelio.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.valmelio.driver.ActivityLifecycleCallback;
import com.valmelio.driver.core.SplashActivity;
import com.valmelio.driver.core.camera.scan.util.LogUtils;
import com.valmelio.driver.data.entity.WXPayModelEntity;
import com.valmelio.driver.event.RemoveFlutterActivityEvent;
import com.valmelio.driver.event.WXLoginEvent;
import com.valmelio.driver.event.WXMinProgramPayEvent;
import com.valmelio.driver.event.WXOpenBusiness;
import com.valmelio.driver.event.WXPayEvent;
import com.valmelio.driver.event.WXResultEvent;
import com.valmelio.driver.event.WXShareBusiness;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's app signature check.
        api=WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
        api.handleIntent(getIntent(),this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when this activity is reused.
        setIntent(intent);
        api.handleIntent(intent,this);
    }

    @Override
    public void onResp(BaseResp resp) {
        /*小程序支付返回数据*/
        if(resp.getType()== ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extra = launchMiniProResp.extMsg;
            System.out.println("小程序=="+extra);
            LogUtils.d("MiniProgram 小程序支付=="+extra);
            if(extra!=null){
                // extMsg is the JSON the mini program returns, read into WXPayModelEntity.
                WXPayModelEntity payModelEntity=new Gson().fromJson(extra, WXPayModelEntity.class);
                // ispay stays "0" when the entity or its field is missing or empty. The outcomes
                // are: "1" or "2" with a batch id posts a WXPayEvent with that id. Without a batch
                // id it posts a WXPayEvent plus a RemoveFlutterActivityEvent. "3" with a batch id
                // posts a WXPayEvent with the id. Anything else, including "3" without a batch id,
                // posts a WXResultEvent.
                String ispay="0";
                if(payModelEntity!=null&&payModelEntity.getIspay()!=null&&!payModelEntity.getIspay().isEmpty()){
                    ispay=payModelEntity.getIspay();
                }
                if(ispay.equals("1")||ispay.equals("2")){
                    // payModelEntity is non-null here, since ispay can only differ from "0" when
                    // it was read from the entity.
                    if(payModelEntity.getBatchId()!=null&&!payModelEntity.getBatchId().isEmpty()){
                        EventBus.getDefault().post(new WXPayEvent(ispay,payModelEntity.getBatchId()));
                    }else{
                        EventBus.getDefault().post(new WXPayEvent(ispay));
                        EventBus.getDefault().post(new RemoveFlutterActivityEvent());
                    }
                    // Posted in addition to the pay event in either branch when isInsurance is
                    // exactly "1"; calling equals on the literal accepts a null value.
                    if("1".equals(payModelEntity.getIsInsurance())){//需要购买保险
                        EventBus.getDefault().post(new WXMinProgramPayEvent(ispay,payModelEntity.getOrderNumber()));
                    }
                }else if(ispay.equals("3")&&payModelEntity.getBatchId()!=null&&!payModelEntity.getBatchId().isEmpty()){
                        EventBus.getDefault().post(new WXPayEvent(ispay,payModelEntity.getBatchId()));
                }else{
                    EventBus.getDefault().post(new WXResultEvent());
                }


            }else{
                // A missing extMsg is reported the same way as an unknown status.
                EventBus.getDefault().post(new WXResultEvent());
            }
        }else if(resp.getType()== ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW){
            WXOpenBusinessView.Resp weChatBusinessResp = (WXOpenBusinessView.Resp) resp;
            // A missing or empty extMsg posts nothing, but the activity still finishes below.
            if(weChatBusinessResp!=null&&weChatBusinessResp.extMsg!=null&&!weChatBusinessResp.extMsg.isEmpty()){
                WXOpenBusiness wxOpenBusiness=new Gson().fromJson(weChatBusinessResp.extMsg, WXOpenBusiness.class);
                EventBus.getDefault().post(wxOpenBusiness);
            }

        }else if(resp.getType()==ConstantsAPI.COMMAND_SENDAUTH){
            /*授权登录*/
            SendAuth.Resp reps = (SendAuth.Resp) resp;
            // Only a successful authorization posts the code; a cancel or a denial posts nothing.
            if(reps.errCode==BaseResp.ErrCode.ERR_OK){
                String code=reps.code;
                String state=reps.state;
                EventBus.getDefault().post(new WXLoginEvent(code));
            }
        }else {
            // Every other response type is reported as a share result, successful only on ERR_OK.
            if(resp.errCode==BaseResp.ErrCode.ERR_OK){
                EventBus.getDefault().post(new WXShareBusiness(true));
            }else {
                EventBus.getDefault().post(new WXShareBusiness(false));
            }

        }
        // Runs after every branch, so the activity closes once any response is handled.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        try {
            if (baseReq instanceof ShowMessageFromWX.Req) {
                ShowMessageFromWX.Req wxReq = (ShowMessageFromWX.Req) baseReq;
                // messageExt is read as a URI. Pinning the intent to this package keeps it inside
                // the app, and the flag keyed by SplashActivity is set to 1.
                Uri uri = Uri.parse(wxReq.message.messageExt);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(getPackageName());
                intent.putExtra(SplashActivity.getSplashActivityFlagKey(), 1);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // This activity finishes first, and startActivity waits until an activity of
                    // this class reports ON_DESTROY. The observer removes itself, so the URI is
                    // opened only once.
                    finish();
                    ActivityLifecycleCallback.getDefaultCall().addObserver(new ActivityLifecycleCallback.LifecycleListenner() {
                        @Override
                        public void update(Activity activity, ActivityLifecycleCallback.State state) {
                            if (activity.getClass().getName().equals(WXEntryActivity.this.getClass().getName())) {
                                if (state == ActivityLifecycleCallback.State.ON_DESTROY) {
                                    ActivityLifecycleCallback.getDefaultCall().removeObserver(this);
                                    WXEntryActivity.this.startActivity(intent);
                                }
                            }
                        }
                    });
                } else {
                    launchApp();
                }
            } else {
                finish();
            }
        }catch (Exception e){
            // Any failure, such as a null message or a null messageExt making Uri.parse throw,
            // falls back to launching the app.
            launchApp();
        }
    }

    void launchApp() {
        finish();
        // With more than one tracked activity state, the app is already running and finishing is
        // enough; otherwise the splash screen starts in a new, cleared task.
        if (ActivityLifecycleCallback.getDefaultCall().activityStateList.size() > 1) {
            finish();
        } else {
            Intent launchIntent = new Intent(this,SplashActivity.class);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launchIntent);
        }
    }
    private boolean isRunningForeground(LinkedList<ActivityLifecycleCallback.ActivityState> activityStateList) {
        // getLast throws on an empty list, so the list must hold at least one state.
        if (activityStateList.getLast().getState() == ActivityLifecycleCallback.State.ON_START) {
            return true;
        }
        return false;
    }


}
