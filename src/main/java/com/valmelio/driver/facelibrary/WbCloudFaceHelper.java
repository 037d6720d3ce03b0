/*
 * Runs a face-verification session with WbCloudFaceVerifySdk and reports the outcome through a
 * FaceVerifyListener. startVerifyFace stores the listener, requires a name and an ID number, and
 * upper-cases any lowercase x in the ID before handing the session values on. openCloudFaceService
 * builds the SDK input bundle and initialises the SDK; only after login succeeds does it start
 * verification. Each non-null result is logged as a faceRecognition statistics event before the
 * listener hears success or an error, and the SDK is released afterwards.
 */
package com.valmelio.driver.facelibrary;

import android.content.Context;
import android.os.Bundle;

import com.valmelio.driver.manager.BuriedStatisticsManager;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.tencent.cloud.huiyansdkface.wehttp2.WeLog;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;

import java.util.HashMap;
import java.util.Map;

public class WbCloudFaceHelper {

    private WeOkHttp myOkHttp;
    /**
     * Set at the start of every startVerifyFace call and read by showError and all SDK callbacks,
     * so a new call replaces the listener that an earlier session reports to.
     */
    private FaceVerifyListener listener;
    private Context mContext;

    public WbCloudFaceHelper(Context context){
        mContext = context;

        myOkHttp = new WeOkHttp();

        // 设置timeouts，log等信息
        myOkHttp.config().timeout(20,20,20).log(WeLog.Level.BODY);
    }

    /**
     * The name is checked before the ID; only the first failure is reported, with code -1, and no
     * SDK call is made.
     */
    public void startVerifyFace(String name, String idcard, final String userId, final String appId,
                                final String orderNo
            , final String sign, final String nonce, final String licence, String faceId, FaceVerifyListener faceVerifyListener){

        listener = faceVerifyListener;

        if (name == null || name.length() == 0) {
            showError("-1", "用户姓名不能为空");

            return;
        }

        if (idcard == null || idcard.length() == 0) {
            showError("-1", "用户证件号不能为空");
            return;
        }

        // Example: an ID of 12345x becomes 12345X; an ID without a lowercase x passes through
        // unchanged.
        if (idcard.contains("x")) {
            idcard = idcard.replace('x', 'X');
        }

        final String idNo = idcard;

        final GetFaceId.GetFaceIdParam param = new GetFaceId.GetFaceIdParam();
        param.orderNo = orderNo;
        param.webankAppId = appId;
        param.version = "1.0.0";
        param.userId = userId;
        param.sign = sign;
        param.name = name;
        param.idNo = idNo;

        openCloudFaceService(appId,orderNo,
                sign,faceId,
                nonce,userId,licence);
    }

    private void openCloudFaceService(String appId, final String orderNo, String sign, String faceId, String nonce, String userId, final String license) {

        // Every argument except the mode is a String, so a swapped order would still compile; the
        // version is fixed at 1.0.0.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceId, orderNo, appId, "1.0.0", nonce, userId, sign, FaceVerifyStatus.Mode.GRADE, license);

        final Bundle bundle = new Bundle();
        bundle.putSerializable("inputData", inputData);
        bundle.putString("colorMode", "black");
        bundle.putBoolean("videoUpload", false);//是否需要录制视频上传
        bundle.putBoolean("videoCheck", false);
        bundle.putString("compareType", "idCard");//水印对比类型（传入此bundle页面则展示对应图片）

        // Verification starts only from onLoginSuccess, and both the login-failure path and the
        // result path call release.
        WbCloudFaceVerifySdk.getInstance().initSdk(mContext, bundle, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {

                // Loading is dismissed as soon as login succeeds, so the success branch below does
                // not dismiss it again.
                listener.onDismissLoading();
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(mContext, new WbCloudFaceVerifyResultListener() {

                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        if (result != null) {

                            // The outcome is recorded as success or fail, while
                            // certificationStatus is always Under review at this stage.
                            Map<String,Object> map = new HashMap<>();
                            map.put("validationResults",result.isSuccess()?"success":"fail");// success成功 fail失败
                            map.put("certificationStatus","Under review");//Under review提交状态  Verification successful通过状态 fail失败状态

                            BuriedStatisticsManager.getInstance().sendEventObj(mContext,
                                    "faceRecognition",map);

                            if (result.isSuccess()) {
                                listener.onVerifyFaceSuccess(result.getSign(),result.getLiveRate(),result.getSimilarity(),result.getOrderNo());
                            } else {
                                // 活体检测失败
                                WbFaceError error = result.getError();
                                // The SDK's error code and description are used when present;
                                // otherwise the code falls back to -1.
                                if (error != null) {
                                    showError(error.getCode(),error.getDesc());
                                }else{
                                    // 其他失败
                                    showError("-1","识别失败");
                                }
                            }
                        } else {
                            showError("-1","SDK返回结果为空");
                        }

                        // Runs after every result branch, including the null one.
                        WbCloudFaceVerifySdk.getInstance().release();
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                // Login errors report getReason, whereas verification errors report getDesc.
                showError(error.getCode(),error.getReason());
                WbCloudFaceVerifySdk.getInstance().release();
            }
        });

    }

    /**
     * Requires listener to be set, which startVerifyFace does before any call.
     */
    private void showError(String errorCode, String msg){
        listener.onError(errorCode,msg);
        listener.onDismissLoading();
    }

    /**
     * onDismissLoading can arrive twice, once after login and again with a verification error;
     * onShowLoading is never called by this class.
     */
    public interface FaceVerifyListener{
        void onError(String errorCode,String msg);
        void onVerifyFaceSuccess(String token,String liveRate,String similarity,String orderNo);
        void onShowLoading();
        void onDismissLoading();
    }
}
