/*
 * Downloads one document and shows it in a FileReaderView. start() packs the title, URL and type
 * into the Intent, initBundle reads the title and URL, and initView reads the type and starts
 * getDoloadPdf at once. The download runs on an OkHttp background thread and reports to the
 * main-thread handler with message 2 for success or 1 for failure. The handler then closes the
 * loading view and shows the saved driverMsg.docx or a toast, and onDestroy clears pending
 * messages.
 */
package com.valmelio.driver.core.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.fanneng.android.web.file.FileReaderView;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.data.api.ApiConfig;
import com.valmelio.driver.data.api.GatewayRequestConfig;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * @Description : 协议路由
 */
public class OpenDOCActivity extends BaseActivity {

    private static final String PARAM_TITLE = "PARAM_TITLE";
    private static final String PARAM_URL = "PARAM_URL";
    private static final String PARAM_TYPE = "PARAM_TYPE";
    private FileReaderView mDocumentReaderView;
    private String mTitle;
    private String mUrl;
    /**
     * 0, the default when the extra is missing, means mUrl is a contract id fetched through the
     * signed gateway; any other value means mUrl is the full download address.
     */
    private int mType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_pdf;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    public static void startProtocol(Context mContext, String url, int type) {
        start(mContext, "使用协议", url, type);
    }

    public static void start(Context mContext, String title, String url, int type) {
        Intent intent = new Intent(mContext, OpenDOCActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TYPE, type);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setTopTitle("收款委托函");
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setLeftImage(R.drawable.black_back);
        mType = getIntent().getIntExtra(PARAM_TYPE, 0);
        mDocumentReaderView = findViewById(R.id.documentReaderView);
        // getDoloadPdf reads mUrl, which only initBundle sets, and mType, which is set just above.
        getDoloadPdf();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mTitle = bundle.getString(PARAM_TITLE);
        mUrl = bundle.getString(PARAM_URL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止文档加载
        handler.removeCallbacksAndMessages(null);
        if (mDocumentReaderView != null)
            mDocumentReaderView.stop();
    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so messages sent from OkHttp's callback thread are handled on that thread, where views may
     * be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after finish or destroy is dropped before the loading view or
            // the reader is touched.
            if (!isFinishing() && !isDestroyed()) {
                closeLoading();
                // The download failed or the server answered an error: there is no file to show.
                if (msg.what == 1) {
                    showToast("加载失败");
                    return;
                }
                // The path must match the file written in onResponse:
                // getExternalFilesDir(DIRECTORY_DOWNLOADS) plus driverMsg.docx.
                mDocumentReaderView.show(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/driverMsg.docx");
            }
        }
    };

    /**
     * 下载文档并显示
     */
    private void getDoloadPdf() {
        setUnShowLoding(false);
        showLoading();
        String token = TokenLocalManager.Companion.getToken();
        // With type 0 the URL is the base URL plus the gateway path, the API code, mUrl as
        // contractId and the stored token; otherwise mUrl is used unchanged.
        String url = mType == 0 ? ApiConfig.getBaseUrl() +
                "api/gateway.do?X-Api-Code="
                + "c06cd7feb4eb&contractId=" + mUrl + "&token=" + token : mUrl;
        //构建请求
        Request.Builder builder = new Request.Builder()
                .url(url);
        if (mType == 0) {

            //客户端编码加接口编码加时间戳加随机字符串加盐  进行MD5加密
            String timestamp = String.valueOf(System.currentTimeMillis());
            String nonce = Utils.getRandomString(32);
            // The timestamp and nonce are computed once and used for both the signature and the
            // headers, so X-Sign is derived from exactly the values that the headers carry.
            String xSign = buildSign("DRIVER_APP", "c06cd7feb4eb", timestamp, nonce);

            //添加网关规定的请求头
            builder.header("X-Api-Code", "c06cd7feb4eb")
                    .header("X-Client-Code", "DRIVER_APP")
                    .header("X-Timestamp", timestamp)
                    .header("X-Nonce", nonce)
                    .header("X-Sign", xSign);
        }


        Request request = builder.build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;
                try {
                    // An error status (e.g. 404 or 500) carries no document: it is
                    // not saved over the file.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // Each successful download overwrites this file, so only the latest document
                    // is kept.
                    File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "driverMsg.docx");
                    sink = Okio.buffer(Okio.sink(pdfFile));
                    sink.writeAll(response.body().source());
                    sink.close();

                    // What 2 means the file is ready, what 1 that the download failed.
                    handler.sendEmptyMessage(2);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including the error-status IOException above or a write
                    // failure, ends in message 1, so the handler still closes the loading view.
                    handler.sendEmptyMessage(1);
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }

            }
        });
    }

    /**
     * 构建网关签名
     *
     * @param clientCode 客户端编码(API请求方式)
     * @param apiCode    接口编码
     * @param timestamp  当前时间
     * @param nonce      随机数
     * @return 返回构建的签名
     */
    private String buildSign(String clientCode, String apiCode, String timestamp, String nonce) {
        // The signature input is the plain concatenation clientCode + apiCode + timestamp + nonce
        // + salt, with the salt chosen by GatewayRequestConfig from the base URL.
        String handlerValue = clientCode + apiCode + timestamp + nonce + GatewayRequestConfig.getSalt(ApiConfig.getBaseUrl());
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(handlerValue.getBytes(StandardCharsets.UTF_8));
            StringBuilder strOfHex = new StringBuilder(result.length * 2);
            for (byte b : result) {
                // %02x keeps leading zeros and reads each byte as unsigned, so byte 0x0a gives
                // "0a" and byte -1 gives "ff". The 16-byte MD5 result therefore always becomes 32
                // lowercase hex characters.
                strOfHex.append(String.format("%02x", b));
            }
            return strOfHex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on the Java platform, so this is turned
            // into an unchecked exception rather than declared.
            throw new IllegalStateException("MD5 algorithm unavailable", e);
        }
    }
}
