/*
 * Client for the bank-card OCR endpoint, shared as one eagerly created instance. init must run
 * before any request; it fixes HTTPS and the host, then passes the params on to the base client.
 */
package com.valmelio.driver.aliyun;

import com.alibaba.cloudapi.sdk.client.HttpApiClient;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

public class HttpApiClientBankCardService extends HttpApiClient {

    private static final String HOST = "yhk.market.alicloudapi.com";

    private static HttpApiClientBankCardService instance = new HttpApiClientBankCardService();

    public static HttpApiClientBankCardService getInstance(){
        return instance;
    }

    @Override
    public void init(HttpClientBuilderParams httpClientBuilderParams){
        // These settings overwrite whatever scheme and host the caller put in the params, so
        // callers supply only credentials.
        httpClientBuilderParams.setScheme(Scheme.HTTPS);
        httpClientBuilderParams.setHost(HOST);
        super.init(httpClientBuilderParams);
    }

    /**
     * 接口名：银行卡识别
     */
    public void readBankCard(byte[] stream, ApiCallback callback) {

        String basePath = "/rest/160601/ocr/ocr_bank_card.json";
        // Both methods POST the byte body to the same path; this one returns at once and reports
        // through the callback, while readBankCardSync blocks until the response arrives.
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, basePath, stream);
        sendAsyncRequest(request, callback);

    }


    /**
     * 接口名：银行卡识别
     */
    public ApiResponse readBankCardSync(byte[] stream) {
        String basePath = "/rest/160601/ocr/ocr_bank_card.json";
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, basePath, stream);
        return sendSyncRequest(request);
    }


}
