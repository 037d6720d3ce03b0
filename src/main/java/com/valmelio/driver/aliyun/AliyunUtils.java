/*
 * Helpers for the cloud API OCR calls: they build the JSON request bodies for ID-card and
 * bank-card images and format a response as readable text.
 */
package com.valmelio.driver.aliyun;

import android.util.Log;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunUtils {

    /**
     * Builds a multi-line report of the status code and the body; the gateway's error-message
     * header is added only for non-200 codes.
     */
    public static String getResultString(ApiResponse response) throws IOException {
        StringBuilder result = new StringBuilder();
        result.append("【服务器返回结果为】").append("\n\n");
        result.append("ResultCode:").append("\n");
        result.append(response.getCode()).append("\n\n");
        if (response.getCode() != 200)
            result.append("错误原因：").append(response.getHeaders().get("X-Ca-Error-Message")).append("\n\n");

        result.append("ResultBody:").append("\n");
        // Body bytes are decoded with the SDK's own encoding, the same one used to encode the
        // request bodies below.
        result.append(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING));
        return result.toString();
    }

    public static byte[] getIDCardBody(String imageBase64) {
        String bodyContent = "";
        String side = "face";
        Log.w("身份证识别","===url"+imageBase64);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("side", side);
            String configString = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("image", imageBase64);
            // configure holds the side object serialized as a string, not nested as an object,
            // e.g. {"image":"...","configure":"{\"side\":\"face\"}"}.
            params.put("configure", configString);
            bodyContent = params.toString();
            Log.w("身份证识别","==="+bodyContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If building the JSON fails, bodyContent stays empty and zero bytes are returned.
        return bodyContent.getBytes(SdkConstant.CLOUDAPI_ENCODING);
    }

    public static byte[] getBankBody(String imageBase64) {
        String bodyContent = "";
        try {
            JSONObject params = new JSONObject();
            params.put("image", imageBase64);
            bodyContent = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyContent.getBytes(SdkConstant.CLOUDAPI_ENCODING);
    }

}
