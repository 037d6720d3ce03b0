/*
 * Retrofit endpoint that posts a request body to the ID-card OCR path. The caller's key goes in
 * the Authorization header, and the raw response body comes back as a Call, which the caller must
 * execute or enqueue.
 */
package com.valmelio.driver.core.upload;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IdTestService {
    @POST("rest/160601/ocr/ocr_idcard.json")
    Call<ResponseBody> getTestResult(@Body RequestBody body, @Header("Authorization") String key);
}
