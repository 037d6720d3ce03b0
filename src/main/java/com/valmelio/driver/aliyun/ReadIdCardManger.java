/*
 * Sends a Base64 ID-card image to the shared ID-card OCR client and hands the parsed result to a
 * callback. A static initializer sets the app key and secret on that client once, on first use of
 * the class. Transport failures, null or non-200 responses, parse errors and a null parse result
 * all end in onError.
 */
package com.valmelio.driver.aliyun;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.google.gson.Gson;

public class ReadIdCardManger {
    static {
        HttpClientBuilderParams builderParams = new HttpClientBuilderParams();
        builderParams.setAppKey(AliyunConfig.APPKEY);
        builderParams.setAppSecret(AliyunConfig.APPSECRET);
        HttpApiClientIdCardService.getInstance().init(builderParams);
    }

    public static void readIdCardHttp(String file, ReadCallback callback) {
        // getIDCardBody builds a request that always asks for the face side of the card.
        HttpApiClientIdCardService.getInstance().readIdCard(AliyunUtils.getIDCardBody(file), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                e.printStackTrace();
                callback.onError();
            }

            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                try {
                    if (response == null || response.getCode() != 200) {
                        callback.onError();
                        return;
                    }
                    String result = new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING);
                    // Gson maps the body onto IdCardResponse fields; an empty body makes fromJson
                    // return null, which is handled below.
                    IdCardResponse idCardResponse = new Gson().fromJson(result,IdCardResponse.class);
                    if (idCardResponse==null) {
                        callback.onError();
                    } else {
                        callback.onSuccess(idCardResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError();
                }
            }
        });
    }

    public interface ReadCallback {
        void onSuccess(IdCardResponse idCardResponse);

        void onError();
    }
}
