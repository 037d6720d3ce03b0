// Stand-in for HttpApiClient of the Android variant of the Aliyun API-gateway SDK (not served): the
// served Java SDK's ApacheHttpClient does the work (init, sendSyncRequest, sendAsyncRequest).
package com.alibaba.cloudapi.sdk.client;

public class HttpApiClient extends ApacheHttpClient {
}
