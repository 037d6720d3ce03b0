/*
 * Reads a bank card number from a Base64 image through the shared OCR client and reports it
 * through a two-method callback. The static initializer sets the app key and secret on that client
 * the first time this class is used, so the client is ready before the first request. Each failure
 * path ends in onError: a transport failure, a null or non-200 response, a parse error or a blank
 * number.
 */
package com.valmelio.driver.aliyun;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.pelvolix.commonlibrary.utils.StringUtils;

import org.json.JSONObject;

public class ReadBankCardManger {
    static {
        HttpClientBuilderParams builderParams = new HttpClientBuilderParams();
        builderParams.setAppKey(AliyunConfig.APPKEY);
        builderParams.setAppSecret(AliyunConfig.APPSECRET);
        HttpApiClientBankCardService.getInstance().init(builderParams);
    }

    public static void readBankCardHttp(String file, ReadCallback callback) {
        // The string argument is taken as the Base64 image, which getBankBody wraps into the JSON
        // request body.
        HttpApiClientBankCardService.getInstance().readBankCard(AliyunUtils.getBankBody(file), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                callback.onError();
            }

            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                if (response == null || response.getCode() != 200) {
                    callback.onError();
                    return;
                }
                try {
                    JSONObject jsonObject = null;
                    String result = new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING);
                    jsonObject = new JSONObject(result);
                    // getString throws when card_num is missing, and the catch turns that into
                    // onError; a value that is present but blank is also treated as an error.
                    String bankCardNum = jsonObject.getString("card_num");
                    if (StringUtils.isBlank(bankCardNum)) {
                        callback.onError();
                    } else {
                        callback.onSuccess(bankCardNum);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError();
                }
            }
        });
    }

    public interface ReadCallback {
        void onSuccess(String bankCardNum);

        void onError();
    }
}
