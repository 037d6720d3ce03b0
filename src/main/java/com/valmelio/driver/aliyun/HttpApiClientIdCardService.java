package com.valmelio.driver.aliyun;

import com.alibaba.cloudapi.sdk.client.HttpApiClient;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

import java.io.IOException;

/**
 * Single shared client for the ID card OCR host, initialised by ReadIdCardManger's static block.
 * The OCR is a cloud service outside this machine: no request is sent, and every read answers
 * through onFailure that the service is not reachable, so the callers take their manual-entry
 * path.
 */
public class HttpApiClientIdCardService extends HttpApiClient {

    private static final String HOST = "idcard-ocr.invalid";

    private static HttpApiClientIdCardService instance = new HttpApiClientIdCardService();

    public static HttpApiClientIdCardService getInstance() {
        return instance;
    }

    @Override
    public void init(HttpClientBuilderParams httpClientBuilderParams) {
        httpClientBuilderParams.setScheme(Scheme.HTTPS);
        httpClientBuilderParams.setHost(HOST);
        super.init(httpClientBuilderParams);
    }

    /**
     * 接口名：身份证识别
     */
    public void readIdCard(byte[] body, ApiCallback callback) {
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/rest/160601/ocr/ocr_idcard.json", body);
        callback.onFailure(request, new IOException("身份证识别服务不可用（未连接云端 OCR）"));
    }
}
