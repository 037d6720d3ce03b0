package com.valmelio.driver.net.interceptor;

import static org.junit.Assert.assertEquals;

import com.valmelio.driver.data.api.ApiConfig;
import com.valmelio.driver.data.api.GatewayRequestConfig;
import com.valmelio.driver.net.API;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The gateway headers and signature GsInterceptor puts on the app's calls. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GsInterceptorTest {

    private Request send() throws Exception {
        ApiConfig.setBaseUrl("http://127.0.0.1:9/");
        List<Request> seen = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new GsInterceptor())
                .addInterceptor(chain -> {
                    seen.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"),
                                    "{\"code\":\"200\",\"msg\":\"\",\"result\":null}"))
                            .build();
                })
                .build();
        API api = new Retrofit.Builder().baseUrl(ApiConfig.getBaseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(API.class);
        api.getOftenCarList(1, 20).execute();
        return seen.get(0);
    }

    @Test
    public void gatewayCallIsSignedAndItsFormSentAsJson() throws Exception {
        Request request = send();
        assertEquals("5adc05aac89e", request.header("X-Api-Code"));
        assertEquals(GatewayRequestConfig.DEFAULT_CLIENT_CODE, request.header("X-Client-Code"));
        assertEquals(32, request.header("X-Nonce").length());
        String raw = GatewayRequestConfig.DEFAULT_CLIENT_CODE + "5adc05aac89e" + request.header("X-Timestamp")
                + request.header("X-Nonce") + GatewayRequestConfig.DEFAULT_SALT;
        byte[] digest = MessageDigest.getInstance("MD5").digest(raw.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, digest)), request.header("X-Sign"));
        assertEquals("4", request.header("fromType"));
        Buffer body = new Buffer();
        request.body().writeTo(body);
        assertEquals("application/json; charset=utf-8", request.body().contentType().toString());
        assertEquals("{\"page\":\"1\",\"pageSize\":\"20\"}", body.readUtf8());
    }
}
