// Stand-in for the Android variant of the Aliyun API gateway SDK's HttpApiClient (not in the served
// sdk-core-java): the served ApacheHttpClient already does the work.
package com.alibaba.cloudapi.sdk.client;

public class HttpApiClient extends ApacheHttpClient {
}
