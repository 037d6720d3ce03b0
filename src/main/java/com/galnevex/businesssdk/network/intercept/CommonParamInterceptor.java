/*
 * OkHttp interceptor that adds shared parameters to GET requests and to POST requests with a form
 * body, then signs them. On each call it refreshes a nonce and timestamp in one shared map. It
 * also fills defaults for device, app key, product type and sn unless a matching priority header
 * is present, chooses the signing secret, and rebuilds the request. The rebuild merges the shared
 * map with the request's own parameters in sorted key order, computes sig from them and writes
 * them all back, so each name is sent once plus sig.
 */
package com.galnevex.businesssdk.network.intercept;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.galnevex.businesssdk.MessageBuilder;
import com.galnevex.businesssdk.utils.DeviceIdManager;
import com.galnevex.businesssdk.utils.Logger;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公参拦截器
 */
public class CommonParamInterceptor implements Interceptor {
    private static final String CLIENT_OS_TYPE = "3";
    private static final Random sRandom = new SecureRandom();
    /**
     * Shared by all requests through this interceptor; intercept updates it and rebuilds the
     * request while holding a lock on this map.
     */
    private final Map<String, String> mCommonParamMap = new ConcurrentHashMap<>();
    private final Context mContext;

    private static final String SDK_PREFS_NAME = "business_sdk_config";
    private static final String APP_KEY_CONFIG = "app_key_config";
    /**
     * 随机字符串使用的字符集
     */
    private static final String RANDOM_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static final String TAG = "CommonParamInterceptor";

    public CommonParamInterceptor(Context context) {
        if (null == context) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.mContext = context.getApplicationContext();

        /// 这里的参数配置了默认可写的值
        mCommonParamMap.put("version", "1.1.12");
        mCommonParamMap.put("version_code", "1000001");
        mCommonParamMap.put("client_os_type", CLIENT_OS_TYPE);

        // Initial value; refreshed for every request in intercept.
        mCommonParamMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Writes two lowercase hex digits per byte, masking with 0xFF to drop sign extension and
     * padding single digits with a zero. Example: bytes {0x0A, -1} give "0aff". A null array gives
     * an empty string.
     */
    public static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; (bytes != null) && i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append('0');
            }
            sign.append(hex);
        }
        return sign.toString();
    }


    private static String calcSig(String aPassword, Map<String, String> aParams) {
        // Joins the sorted map into key=value pairs separated by &, Base64-encodes that text
        // without line breaks, computes HMAC-SHA1 of it keyed by the secret, then takes the MD5 of
        // the HMAC as hex, giving 32 hex characters.
        return crypt(hamcsha1(Base64.encodeToString(parseMapToParams(aParams).getBytes(), Base64.NO_WRAP).getBytes(), aPassword.getBytes()));
    }

    public static String crypt(byte[] aString) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(aString);
            return byte2hex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            throw null;
        }
    }

    private static String getRandomString(int aSize) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < aSize; i++) {
            // 62 equals the length of RANDOM_STRING, so every character can be chosen and the
            // index stays in range.
            sb.append(RANDOM_STRING.charAt(sRandom.nextInt(62)));
        }

        return sb.toString();
    }

    public static byte[] hamcsha1(byte[] aDataStr, byte[] aKey) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(aKey, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            return mac.doFinal(aDataStr);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Iterates in the map's own order, so callers pass a TreeMap to get sorted keys. Cutting the
     * trailing & needs at least one entry; both callers always include the common parameters.
     */
    public static String parseMapToParams(Map<String, String> paramsMap) {
        StringBuilder sb = new StringBuilder();
        for (String key : paramsMap.keySet()) {
            sb.append(key).append("=").append(paramsMap.get(key)).append("&");
        }
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

    /**
     * GET请求添加公参
     *
     * @param aOriginal      原始数据
     * @param aPasswordParam secret参数
     * @return 添加了公参的数据
     */
    private Request rebuildGetRequestAddCommonParams(Request aOriginal, String aPasswordParam) {
        Request.Builder requestBuilder = aOriginal.newBuilder();
        HttpUrl.Builder builder = aOriginal.url().newBuilder();

        HttpUrl url = aOriginal.url();

        // Common parameters go in first and the URL's own query parameters after, so a query
        // parameter with the same name replaces the common value.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        for (Map.Entry<String, String> entry : mCommonParamMap.entrySet()) {
            paramsMap.put(entry.getKey(), entry.getValue());
        }

        for (int i = 0; i < url.querySize(); i++) {
            paramsMap.put(url.queryParameterName(i), url.queryParameterValue(i));
        }

        // sig is computed before it is added, so it is never part of the signed text.
        String sig = calcSig(aPasswordParam, paramsMap);
        paramsMap.put("sig", sig);
        Logger.i(TAG, paramsMap.toString());
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            // Removing before adding leaves one value per name, and adding in TreeMap order leaves
            // the query sorted by key.
            builder.removeAllQueryParameters(entry.getKey());
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }


        requestBuilder.url(builder.build());
        return requestBuilder.build();
    }

    /**
     * POST请求添加公参
     *
     * @param aOriginal      原始数据
     * @param aPasswordParam secret参数
     * @return 添加了公参的数据
     */
    private Request rebuildPostRequestAddCommonParams(Request aOriginal, String aPasswordParam) {
        FormBody.Builder builder = new FormBody.Builder();

        // intercept calls this only when the body is a FormBody, so the cast holds for those
        // calls.
        FormBody body = (FormBody) aOriginal.body();

        TreeMap<String, String> paramsMap = new TreeMap<>();
        for (Map.Entry<String, String> entry : mCommonParamMap.entrySet()) {
            paramsMap.put(entry.getKey(), entry.getValue());
        }

        // Form fields overwrite common parameters of the same name, and when a form name repeats,
        // its last value wins.
        for (int i = 0; i < body.size(); i++) {
            paramsMap.put(body.name(i), body.value(i));
        }

        String sig = calcSig(aPasswordParam, paramsMap);
        paramsMap.put("sig", sig);
        Logger.i(TAG, paramsMap.toString());

        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }


        // The new body holds every merged parameter plus sig and replaces the original form
        // entirely.
        Request.Builder requestBuilder = aOriginal.newBuilder().post(builder.build());
        requestBuilder.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        return requestBuilder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        String deviceId = DeviceIdManager.getDeviceId();

        // Keeping the lock through the map updates and the rebuild stops concurrent requests from
        // mixing each other's nonce, timestamp or defaults into a signature.
        synchronized (mCommonParamMap) {
        mCommonParamMap.put("nonce", getRandomString(10));
        mCommonParamMap.put("timestamp", String.valueOf(System.currentTimeMillis()));

        Headers headers = request.headers();
        Set<String> headerSet = headers.names();
        boolean hasPriorityAppKey = headerSet.contains("param_priority_app_key_priority");
        boolean hasPriorityDeviceId = headerSet.contains("param_priority_device_id_priority");
        boolean hasPrioritySecret = headerSet.contains("param_priority_secret_priority");
        // With this header, the map keeps whatever device_id an earlier request left in it,
        // possibly none. A device_id query or form parameter still overrides it during the
        // rebuild.
        if (hasPriorityDeviceId) { //需要优先级控制DeviceId
            Logger.w(TAG, "replace device_id >>> ");
        } else { //没传递优先级header，使用默认
            mCommonParamMap.put("device_id", deviceId);
            mCommonParamMap.put("device_id_type", "UUID");
        }

        if (hasPriorityAppKey) {
            Logger.w(TAG, "replace app_key >>> ");
        } else {
            mCommonParamMap.put("app_key", "YOUR_APP_KEY");
        }
        if (headerSet.contains("param_priority_product_type:true")) {
            Logger.w(TAG, "replace productType >>> ");
        } else {
            mCommonParamMap.put("product_type", "adult_wear");
        }
        if (headerSet.contains("param_priority_sn_priority")) {
            Logger.w(TAG, "replace sn >>> ");
        } else {
            mCommonParamMap.put("sn", "YOUR_SN");
        }

        //优先级控制
        String xmlySubAppSecretKey = null;
        // With this header, the secret is taken from the secret query parameter on GET, or from
        // the first secret form field on a form-bodied POST.
        if (hasPrioritySecret) {
            HttpUrl url = request.url();
            Logger.w(TAG, MessageBuilder.start("method = ").append(request.method()).toString());
            if ("GET".equals(request.method())) {
                xmlySubAppSecretKey = url.queryParameter("secret");
            } else if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    if ("secret".equals(body.name(i))) {
                        xmlySubAppSecretKey = body.value(i);
                        break;
                    }
                }
            }

            Logger.w(TAG, "replace secret >>> ");
        }
        // With no priority header, or a missing or empty secret value, the default secret is used.
        if(TextUtils.isEmpty(xmlySubAppSecretKey)){
            xmlySubAppSecretKey = "YOUR_APP_SECRET";
        }
        // Requests that are neither GET nor form-bodied POST are sent on without a signature.
        if ("GET".equals(request.method())) {
            request = rebuildGetRequestAddCommonParams(request, xmlySubAppSecretKey);
        } else if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
            request = rebuildPostRequestAddCommonParams(request, xmlySubAppSecretKey);
        }
        }
        return chain.proceed(request);
    }
}
