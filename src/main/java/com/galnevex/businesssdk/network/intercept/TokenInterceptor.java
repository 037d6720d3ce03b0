/*
 * Sends each request down an OkHttp chain, buffers and decodes the response body, and looks in its
 * raw text for error markers 212, 206, or 501. The 501 marker counts only on paths containing
 * query_play_urls. On a match it refreshes the OAuth2 access token through UserApi and resends the
 * original request with the new token put into the query string or the form body. A refresh that
 * fails, or can't start, replaces the body with a small JSON error and forces status 200. Failed
 * refreshes also call ExternalLoginManager.notifyTokenFailure. The refresh state is static and
 * guarded by refreshLock, so all instances and threads share one refresh, and concurrent callers
 * wait up to 10 s for its result instead of starting their own.
 */
package com.galnevex.businesssdk.network.intercept;

import android.text.TextUtils;

import com.galnevex.businesssdk.ExceptionLogger;
import com.galnevex.businesssdk.MessageBuilder;
import com.galnevex.businesssdk.login.ExternalLoginError;
import com.galnevex.businesssdk.login.ExternalLoginManager;
import com.galnevex.businesssdk.login.UserManager;
import com.galnevex.businesssdk.network.RetrofitManager;
import com.galnevex.businesssdk.network.api.UserApi;
import com.galnevex.businesssdk.network.bean.OAuth2RefreshToken;
import com.galnevex.businesssdk.utils.Logger;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * Instances hold no fields of their own, so one interceptor can be shared by many clients and
 * threads; all coordination lives in the static fields below.
 */
public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";

    /**
     * Set under refreshLock by the thread that claims the refresh and cleared in that thread's
     * finally block. It is volatile because refreshTokenSync reads it once without the lock before
     * deciding whether to wait.
     */
    private static volatile boolean isRefreshing = false;
    /**
     * Result of the most recent refresh. It is written before isRefreshing is cleared, so a waiter
     * that wakes and sees isRefreshing false reads the outcome of the refresh that just ended.
     */
    private static volatile boolean lastRefreshSucceeded = false;
    /**
     * Monitor for claiming isRefreshing and for wait/notifyAll between the refreshing thread and
     * the threads parked in the handle methods or refreshTokenSync.
     */
    private static final Object refreshLock = new Object();

    private static final int MAX_RETRY_COUNT = 2;

    /**
     * Bounds both the latch await on the refreshing thread and each Object.wait, where it is
     * converted to 10 × 1000 = 10,000 ms.
     */
    private static final long REFRESH_TIMEOUT_SECONDS = 10;

    /**
     * Requests may carry the token under either spelling. Query parameters are matched exactly,
     * while form field names are compared ignoring case.
     */
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_ACCESS_TOKEN_CAMEL_CASE = "accessToken";

    /**
     * Walks the cause chain starting at the throwable itself and stops at the first null cause.
     * For example, an IOException whose cause is an SSLHandshakeException returns true for
     * SSLHandshakeException.class.
     */
    private boolean hasCause(Throwable throwable, Class<?> clazz) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (clazz.isInstance(t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plain substring test on the raw body, not a JSON parse, so the marker must appear exactly as
     * written with no space after the colon. A body with "error_no": 206 does not match.
     */
    private boolean is206(String body) {
        return !TextUtils.isEmpty(body) && body.contains("\"error_no\":206");
    }

    /**
     * Same substring rule as is206. In intercept this check runs first, so a body carrying both
     * markers is handled as 212.
     */
    private boolean is212(String body) {
        return !TextUtils.isEmpty(body) && body.contains("\"error_no\":212");
    }

    
    /**
     * Matches either the error_no form, or a body that has both the code field set to 501 and the
     * exact msg text. The two parts of the second form may appear anywhere in the body.
     */
    private boolean is501(String body) {
        if (TextUtils.isEmpty(body)) {
            return false;
        }
        return body.contains("\"error_no\":501") || 
               (body.contains("\"code\":501") && body.contains("\"msg\":\"not authorized\""));
    }

    /**
     * Tests the percent-encoded path only, so a query parameter containing the same text does not
     * count.
     */
    private boolean isPlayUrlRequest(Request request) {
        if (request.url() == null) {
            return false;
        }
        String path = request.url().encodedPath();
        return path != null && path.contains("query_play_urls");
    }

    /**
     * Puts the same number in both error_no and code. For example, 500 with a message yields
     * {"error_no": 500, "code": 500, "msg": "…"}. The space after each colon keeps is206, is212
     * and is501 from matching these bodies.
     */
    private String buildErrorJson(int errorNo, String message) {
        return "{\"error_no\": " + errorNo + ", \"code\": " + errorNo + ", \"msg\": \"" + 
               escapeJson(message) + "\"}";
    }

    /**
     * The code is always 500. Only the message differs, depending on whether an
     * SSLHandshakeException appears anywhere in the cause chain.
     */
    private String buildNetworkErrorJson(IOException e) {
        String msg;
        if (hasCause(e, SSLHandshakeException.class)) {
            msg = "HTTPS证书校验失败，请检查抓包代理证书或网络安全配置";
        } else {
            msg = "网络请求异常";
        }
        return buildErrorJson(500, msg);
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
     * not doubled again. For example, a"b\ becomes a\"b\\. A null message becomes an empty string.
     */
    private String escapeJson(String str) {
        if (str == null) return "";
        return str.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Builds a response without touching the network, with status 200 so callers parse the JSON
     * body. Response.Builder needs a request, so a null one is replaced by a localhost
     * placeholder. If building fails, a 500 text/plain response is tried. Only if that also fails
     * is null returned.
     */
    private Response createErrorResponse(Request request, String errorBodyJson) {
        try {
            if (request == null) {
                request = new Request.Builder().url("http://localhost/error").build();
            }
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), errorBodyJson))
                    .build();
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("Failed to create error response: "), "TokenInterceptor");
            try {
                // This is still null only when building the placeholder in the first attempt
                // threw, so a second placeholder URL is tried.
                Request fallbackRequest = request == null
                        ? new Request.Builder().url("http://localhost/fallback").build()
                        : request;
                return new Response.Builder()
                        .request(fallbackRequest)
                        .protocol(Protocol.HTTP_1_1)
                        .code(500)
                        .message("Internal Error")
                        .body(ResponseBody.create(MediaType.parse("text/plain"), "Error creating response"))
                        .build();
            } catch (Exception ex) {
                ExceptionLogger.log(ex, MessageBuilder.create("Even fallback response creation failed: "), "TokenInterceptor");
                return null;
            }
        }
    }

    /**
     * Keeps the original response's request, protocol and headers, but forces status 200 and swaps
     * in the given JSON body. If rebuilding throws, it falls back to a fresh synthetic response,
     * and as a last resort hands back the original response unchanged.
     */
    private Response errorResponse(Response response, String errorBodyJson) {
        if (response == null) {
            Logger.e(TAG, "Cannot create error response with null response");
            return createErrorResponse(null, errorBodyJson);
        }
        try {
            return response.newBuilder()
                    .code(200)
                    .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), errorBodyJson))
                    .build();
        } catch (Exception e) {
            Logger.e(TAG, MessageBuilder.create("Failed to create error response: ").append(e.getMessage()).toString());
            try {
                return createErrorResponse(response.request(), errorBodyJson);
            } catch (Exception ex) {
                ExceptionLogger.log(ex, MessageBuilder.create("Failed to create fallback error response: "), "TokenInterceptor");
                return response;
            }
        }
    }

    /**
     * Starts from UTF-8 and keeps it when there is no body, no content type, or no charset
     * parameter on the content type.
     */
    private Charset getCharset(ResponseBody responseBody) {
        Charset charset = StandardCharsets.UTF_8;
        if (responseBody != null) {
            MediaType mediaType = responseBody.contentType();
            if (mediaType != null) {
                charset = mediaType.charset(StandardCharsets.UTF_8);
            }
        }
        return charset;
    }

    /**
     * Returns the body bytes without consuming them for the final reader. A gzip body is inflated
     * from a clone, so the compressed bytes stay in place. Otherwise the source's own buffer is
     * returned, so callers must clone it before reading. Any exception inside yields null.
     */
    private Buffer getGzipBuffer(Response response) throws IOException {
        if (response == null) {
            Logger.e(TAG, "Response is null in getGzipBuffer");
            return null;
        }
        
        try {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                Logger.w(TAG, "Response body is null");
                return null;
            }
            
            BufferedSource bufferedSource = responseBody.source();
            if (bufferedSource == null) {
                Logger.w(TAG, "BufferedSource is null");
                return null;
            }
            
            // Asks the source to pull the whole body into its buffer. The return value is ignored,
            // so a short body simply ends up fully buffered.
            bufferedSource.request(Long.MAX_VALUE);
            Buffer buffer = bufferedSource.buffer();
            if (buffer == null) {
                Logger.w(TAG, "Buffer is null");
                return null;
            }
            
            Headers headers = response.headers();
            if (headers != null) {
                String encoding = headers.get("Content-Encoding");
                if ("gzip".equalsIgnoreCase(encoding)) {
                    // A failure while inflating or closing falls back to the raw buffer
                    try (GzipSource gzipSource = new GzipSource(buffer.clone())) {
                        Buffer decompressedBuffer = new Buffer();
                        decompressedBuffer.writeAll(gzipSource);
                        return decompressedBuffer;
                    } catch (Exception e) {
                        Logger.e(TAG, "Failed to decompress gzip content: " + e.getMessage());
                        return buffer;
                    }
                }
            }
            
            return buffer;
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("Exception in getGzipBuffer: "), "TokenInterceptor");
            return null;
        }
    }

    /**
     * Reads from a clone so the buffered bytes stay for whoever reads the response later. A null
     * response makes response.body() throw, and that exception is caught, giving null; so does a
     * missing body or any read error.
     */
    private String getResponseBody(Response response) throws IOException {
        try {
            Buffer buffer = getGzipBuffer(response);
            ResponseBody responseBody = response.body();
            if (buffer != null && responseBody != null) {
                return buffer.clone().readString(getCharset(responseBody));
            }
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("Failed to get response body: "), "TokenInterceptor");
        }
        return null;
    }

    /**
     * Finds the token the failed request carried. GET checks the snake_case query parameter, then
     * camelCase, turning null into "". POST looks only inside a FormBody and returns the first
     * field whose name matches either spelling ignoring case. Every other method or body type
     * yields "".
     */
    private String getOldToken(Request request) {
        if (request == null) {
            return "";
        }
        
        String token = "";
        String method = request.method();
        if ("GET".equalsIgnoreCase(method)) {
            HttpUrl url = request.url();
            if (url == null) {
                return token;
            }
            
            token = url.queryParameter(KEY_ACCESS_TOKEN);
            if (TextUtils.isEmpty(token)) {
                token = url.queryParameter(KEY_ACCESS_TOKEN_CAMEL_CASE);
            }
            if (TextUtils.isEmpty(token)) {
                token = "";
            }
        } else if ("POST".equalsIgnoreCase(method)) {
            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                int size = formBody.size();
                for (int i = 0; i < size; i++) {
                    String name = formBody.name(i);
                    if (KEY_ACCESS_TOKEN.equalsIgnoreCase(name)) {
                        return formBody.value(i);
                    } else if (KEY_ACCESS_TOKEN_CAMEL_CASE.equalsIgnoreCase(name)) {
                        return formBody.value(i);
                    }
                }
            }
        }
        return token;
    }

    
    /**
     * Runs when the body carries the 212 marker. It either waits for a refresh already under way
     * and resends, or runs a refresh itself and resends. On failure it returns a code 212 JSON
     * body in place of the original.
     */
    private Response handle212Error(Interceptor.Chain chain, Request request, Response originResponse) throws IOException {
        // Without a refresh token nothing is attempted and no failure is reported to
        // ExternalLoginManager; the caller only sees the replaced body.
        if (TextUtils.isEmpty(UserManager.getInstance().getRefreshToken())) {
            Logger.e(TAG, "No valid refresh token, logout immediately");
            return errorResponse(originResponse, "{\"code\": 212,\"msg\": \"登录信息过期了\"}");
        }

        // isRefreshing is read under refreshLock so this thread can park while another refresh
        // runs. The wait ends on notifyAll from refreshTokenSync or after 10 s. Either way the
        // request is resent, once the lock is released, with the access token UserManager then
        // holds. An empty token gives the expired response without notifying token failure.
        boolean waitedForRefresh = false;
        synchronized (refreshLock) {
            if (isRefreshing) {
                waitedForRefresh = true;
                Logger.w(TAG, "Token refresh already in progress, waiting...");
                try {
                    refreshLock.wait(REFRESH_TIMEOUT_SECONDS * 1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    Logger.e(TAG, "Wait for token refresh interrupted");
                    return errorResponse(originResponse, "{\"code\": 212,\"msg\": \"登录信息过期了\"}");
                }
            }
        }
        if (waitedForRefresh) {
            if (!TextUtils.isEmpty(UserManager.getInstance().getAccessToken())) {
                try {
                    Response retryResponse = retry(chain, UserManager.getInstance().getAccessToken());
                    return retryResponse != null ? retryResponse : errorResponse(originResponse, "{\"code\": 212,\"msg\": \"重试失败\"}");
                } catch (Exception e) {
                    Logger.e(TAG, "Retry failed with exception: " + e.getMessage());
                    return errorResponse(originResponse, "{\"code\": 212,\"msg\": \"重试异常\"}");
                }
            }
            return errorResponse(originResponse, "{\"code\": 212,\"msg\": \"登录信息过期了\"}");
        }

        // The lock is released before this call, so another thread may have started refreshing in
        // between. In that case refreshTokenSync waits for that refresh and returns its result.
        if (refreshTokenSync()) {
            Logger.i(TAG, "Token refresh successful for 212 error, retrying request");
            // A refresh that reports success while UserManager holds no access token falls through
            // to the failure path below.
            if (!TextUtils.isEmpty(UserManager.getInstance().getAccessToken())) {
                try {
                    Response retryResponse = retry(chain, UserManager.getInstance().getAccessToken());
                    return retryResponse != null ? retryResponse : errorResponse(originResponse, "{\"code\": 212,\"msg\": \"重试失败\"}");
                } catch (Exception e) {
                    ExceptionLogger.log(e, MessageBuilder.create("Retry failed with exception: "), "TokenInterceptor");
                    return errorResponse(originResponse, "{\"code\": 212,\"msg\": \"重试异常\"}");
                }
            }
        }

        // Reached when the refresh failed, or succeeded without leaving an access token.
        Logger.e(TAG, "Token refresh failed for 212 error, logout user");
        try {
            // Exceptions from the listener are logged and swallowed, so the caller still gets the
            // error response.
            ExternalLoginManager.notifyTokenFailure("Token刷新失败(212错误)", 
                ExternalLoginError.TOKEN_REFRESH_FAILED);
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("通知Token失败异常: "), "TokenInterceptor");
        }
        return errorResponse(originResponse, "{\"code\": 212,\"msg\": \"登录信息过期了\"}");
    }

    /**
     * Compares the token the request carried with the one UserManager now holds. If they match, a
     * refresh is needed. If they differ, another refresh already replaced it, and the request is
     * just resent with the current token. For example, a request sent with abc while UserManager
     * holds xyz is resent with xyz and no refresh. An empty current token takes the no-refresh
     * branch, where retry returns its synthetic empty-token error.
     */
    private Response handle206Error(Interceptor.Chain chain, Request request, Response originResponse) throws IOException {
        String oldToken = getOldToken(request);
        String newToken = UserManager.getInstance().getAccessToken();
        if (TextUtils.isEmpty(newToken)) {
            newToken = "";
        }
        
        Logger.i(TAG, "handle206Error: oldToken present = " + !TextUtils.isEmpty(oldToken)
                + ", newToken present = " + !TextUtils.isEmpty(newToken));

        // Unlike the 212 and 501 paths, there is no refresh-token check here; refreshTokenSync
        // makes it and returns false when the refresh token is empty.
        if (shouldRefreshToken(oldToken, newToken)) {
            boolean waitedForRefresh = false;
            synchronized (refreshLock) {
                if (isRefreshing) {
                    waitedForRefresh = true;
                    Logger.w(TAG, "Token refresh already in progress for 206 error, waiting...");
                    try {
                        refreshLock.wait(REFRESH_TIMEOUT_SECONDS * 1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        Logger.e(TAG, "Wait for token refresh interrupted");
                        return errorResponse(originResponse, "{\"code\": 206,\"msg\": \"token过期了\"}");
                    }
                }
            }
            if (waitedForRefresh) {
                if (!TextUtils.isEmpty(UserManager.getInstance().getAccessToken())) {
                    try {
                        Response retryResponse = retry(chain, UserManager.getInstance().getAccessToken());
                        return retryResponse != null ? retryResponse : errorResponse(originResponse, "{\"code\": 206,\"msg\": \"重试失败\"}");
                    } catch (Exception e) {
                        Logger.e(TAG, "Retry failed with exception: " + e.getMessage());
                        return errorResponse(originResponse, "{\"code\": 206,\"msg\": \"重试异常\"}");
                    }
                }
                return errorResponse(originResponse, "{\"code\": 206,\"msg\": \"token过期了\"}");
            }

            // The request is resent only if the refresh actually changed the token. If the server
            // hands back the same value, the request would fail the same way, so the code reports
            // failure.
            if (refreshTokenSync() && !TextUtils.isEmpty(UserManager.getInstance().getAccessToken())) {
                newToken = UserManager.getInstance().getAccessToken();
                if (!newToken.equalsIgnoreCase(oldToken)) {
                    Logger.i(TAG, "Token refresh successful for 206 error, retrying request");
                    try {
                        Response retryResponse = retry(chain, newToken);
                        return retryResponse != null ? retryResponse : errorResponse(originResponse, "{\"code\": 206,\"msg\": \"重试失败\"}");
                    } catch (Exception e) {
                        ExceptionLogger.log(e, MessageBuilder.create("Retry failed with exception: "), "TokenInterceptor");
                        return errorResponse(originResponse, "{\"code\": 206,\"msg\": \"重试异常\"}");
                    }
                }
            }

            Logger.e(TAG, "Token refresh failed for 206 error");
            try {
                ExternalLoginManager.notifyTokenFailure("Token刷新失败(206错误)", 
                    ExternalLoginError.TOKEN_REFRESH_FAILED);
            } catch (Exception e) {
                ExceptionLogger.log(e, MessageBuilder.create("通知Token失败异常: "), "TokenInterceptor");
            }
            return errorResponse(originResponse, "{\"code\": 206,\"msg\": \"token过期了\"}");
        } else {
            try {
                Response retryResponse = retry(chain, newToken);
                return retryResponse != null ? retryResponse : errorResponse(originResponse, "{\"code\": 206,\"msg\": \"重试失败\"}");
            } catch (Exception e) {
                ExceptionLogger.log(e, MessageBuilder.create("Retry failed with exception: "), "TokenInterceptor");
                return errorResponse(originResponse, "{\"code\": 206,\"msg\": \"重试异常\"}");
            }
        }
    }

    /**
     * True only when the current token is non-empty and equals the sent one ignoring case. For
     * example, ("ABC", "abc") gives true, while ("", "") and ("abc", "xyz") give false.
     */
    private boolean shouldRefreshToken(String oldToken, String newToken) {
        return !TextUtils.isEmpty(newToken) && newToken.equalsIgnoreCase(oldToken);
    }

    /**
     * Runs one refresh on the calling thread and blocks for up to REFRESH_TIMEOUT_SECONDS (10 s)
     * waiting for the result. If another refresh is already running, it waits for that one (up to
     * the same 10 s) and returns its result instead. Success means the map step stored a non-empty
     * access token.
     */
    private boolean refreshTokenSync() {
        // Unlocked fast check. Under the lock it is tested again because the refresh may have
        // ended in between, in which case no wait is made.
        if (isRefreshing) {
            Logger.w(TAG, "Token refresh already in progress, waiting for its result");
            synchronized (refreshLock) {
                try {
                    if (isRefreshing) {
                        refreshLock.wait(REFRESH_TIMEOUT_SECONDS * 1000);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            // False if the wait timed out while the other refresh was still running, even if that
            // refresh later succeeds.
            return !isRefreshing && lastRefreshSucceeded;
        }

        // The refresh token is read before the claim below and sent as it was at that moment.
        if (TextUtils.isEmpty(UserManager.getInstance().getRefreshToken())) {
            Logger.e(TAG, "No valid refresh token for sync refresh");
            return false;
        }

        // Counted down by whichever consumer ends the stream. Whether the call runs on this thread
        // or another depends on the Observable from RetrofitManager; the latch works either way.
        final CountDownLatch latch = new CountDownLatch(1);
        // Set only by the map step after UserManager has stored the new tokens, and read here once
        // the latch opens or the wait ends.
        final AtomicBoolean refreshSuccess = new AtomicBoolean(false);
        final String refreshToken = UserManager.getInstance().getRefreshToken();

        Logger.i(TAG, "Starting sync token refresh");

        Disposable disposable = null;
        // The flag is checked again and set under the lock, so of two callers that both passed the
        // check above, only one refreshes and the other waits for it and takes its result.
        boolean refreshRunning;
        synchronized (refreshLock) {
            refreshRunning = isRefreshing;
            if (!refreshRunning) {
                isRefreshing = true;
            }
        }
        if (refreshRunning) {
            // Re-enters to take the waiting branch. If the other refresh already ended, the
            // re-entry finds the flag clear and starts a fresh refresh.
            return refreshTokenSync();
        }
        try {
            try {
                disposable = RetrofitManager.instance(UserApi.class)
                        .refreshToken(refreshToken)
                        .map(new Function<OAuth2RefreshToken, OAuth2RefreshToken>() {
                            @Override
                            public OAuth2RefreshToken apply(OAuth2RefreshToken oAuth2RefreshToken) throws Throwable {
                                try {
                                    if (oAuth2RefreshToken != null && !TextUtils.isEmpty(oAuth2RefreshToken.getAccess_token())) {
                                        UserManager.getInstance().refreshAccessToken(oAuth2RefreshToken.getAccess_token(), 
                                                oAuth2RefreshToken.getRefresh_token(), oAuth2RefreshToken.getExpires_in());
                                        refreshSuccess.set(true);
                                        Logger.i(TAG, "Token refresh successful");
                                    } else {
                                        Logger.e(TAG, "Token refresh returned empty token");
                                    }
                                } catch (Exception e) {
                                    ExceptionLogger.log(e, MessageBuilder.create("Error processing refresh token response: "), "TokenInterceptor");
                                }
                                // Hands back the same object. RxJava rejects a null from map,
                                // which routes to the error consumer, so the latch is still
                                // counted down in that case.
                                return oAuth2RefreshToken;
                            }
                        })
                        .subscribe(token -> {
                            // The outcome was already recorded in map, so this only releases the
                            // waiting thread.
                            try {
                                latch.countDown();
                            } catch (Exception e) {
                                ExceptionLogger.log(e, MessageBuilder.create("Error in success callback: "), "TokenInterceptor");
                            }
                        }, throwable -> {
                            // Failure leaves refreshSuccess false; counting down lets the waiting
                            // thread return at once instead of after the timeout.
                            try {
                                String errorMsg = (throwable != null) ? throwable.getMessage() : "unknown error";
                                Logger.e(TAG, new StringBuilder("Token refresh failed: ").append(errorMsg).toString());
                                latch.countDown();
                            } catch (Exception e) {
                                ExceptionLogger.log(e, MessageBuilder.create("Error in error callback: "), "TokenInterceptor");
                            }
                        });
            } catch (Exception e) {
                Logger.e(TAG, "Failed to create refresh token request: " + e.getMessage());
                // Nothing was subscribed, so the count-down has no waiter. The finally block still
                // clears the flag and wakes waiters.
                latch.countDown();
                return false;
            }
            
            try {
                // Disposing on timeout or interrupt stops a late result from being stored in map
                // after this call has already reported failure.
                boolean completed = latch.await(REFRESH_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                if (!completed) {
                    Logger.e(TAG, "Token refresh timeout");
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    return false;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                Logger.e(TAG, "Token refresh interrupted");
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                return false;
            }
            
            return refreshSuccess.get();
        } catch (Exception e) {
            Logger.e(TAG, "Token refresh exception: " + e.getMessage());
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            return false;
        } finally {
            // Runs on every exit, including the early returns. The result is published before the
            // flag clears, and notifyAll wakes every thread parked in refreshTokenSync or the
            // three handle methods.
            lastRefreshSucceeded = refreshSuccess.get();
            isRefreshing = false;
            synchronized (refreshLock) {
                refreshLock.notifyAll();
            }
        }
    }

    /**
     * Resends chain.request(), the request as this interceptor received it, through chain.proceed
     * again. For GET, only the spelling already present with a non-empty value is replaced; if
     * neither is present, the URL is resent unchanged. POST works only for a FormBody. Other
     * bodies, other methods, or an empty token return a synthetic JSON error instead of a network
     * call.
     */
    private Response retry(Interceptor.Chain chain, String newToken) throws IOException {
        Request oldRequest = chain.request();
        
        if (TextUtils.isEmpty(newToken)) {
            Logger.e(TAG, "Cannot retry with empty token");
            return createErrorResponse(oldRequest, "{\"error_no\": 206, \"msg\": \"token为空，重试失败\"}");
        }

        if (oldRequest == null) {
            Logger.e(TAG, "Cannot retry with null request");
            return createErrorResponse(null, "{\"error_no\": 500, \"msg\": \"请求对象为空\"}");
        }

        String method = oldRequest.method();
        if ("GET".equalsIgnoreCase(method)) {
            HttpUrl url = oldRequest.url();
            if (url == null) {
                Logger.e(TAG, "Cannot retry GET with null URL");
                return createErrorResponse(oldRequest, "{\"error_no\": 206, \"msg\": \"URL为空，重试失败\"}");
            }
            
            HttpUrl.Builder urlBuilder = url.newBuilder();
            // Removing all then adding moves the parameter to the end. For example,
            // ?access_token=old&a=1 becomes ?a=1&access_token=new.
            if (!TextUtils.isEmpty(url.queryParameter(KEY_ACCESS_TOKEN))) {
                urlBuilder.removeAllQueryParameters(KEY_ACCESS_TOKEN);
                urlBuilder.addQueryParameter(KEY_ACCESS_TOKEN, newToken);
            } else if (!TextUtils.isEmpty(url.queryParameter(KEY_ACCESS_TOKEN_CAMEL_CASE))) {
                urlBuilder.removeAllQueryParameters(KEY_ACCESS_TOKEN_CAMEL_CASE);
                urlBuilder.addQueryParameter(KEY_ACCESS_TOKEN_CAMEL_CASE, newToken);
            }
            Logger.i(TAG, "retry GET with new token");
            try {
                return chain.proceed(oldRequest.newBuilder().url(urlBuilder.build()).build());
            } catch (Exception e) {
                ExceptionLogger.log(e, MessageBuilder.create("Failed to proceed with GET retry: "), "TokenInterceptor");
                return createErrorResponse(oldRequest, "{\"error_no\": 500, \"msg\": \"GET重试失败\"}");
            }
        } else if ("POST".equalsIgnoreCase(method)) {
            RequestBody body = oldRequest.body();
            if (body instanceof FormBody) {
                FormBody oldFormBody = (FormBody) body;
                // The form is rebuilt field by field in the original order. A token field matched
                // ignoring case is written under the constant spelling, so Access_Token becomes
                // access_token.
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                int size = oldFormBody.size();
                for (int i = 0; i < size; i++) {
                    String name = oldFormBody.name(i);
                    if (KEY_ACCESS_TOKEN.equalsIgnoreCase(name)) {
                        formBodyBuilder.add(KEY_ACCESS_TOKEN, newToken);
                    } else if (KEY_ACCESS_TOKEN_CAMEL_CASE.equalsIgnoreCase(name)) {
                        formBodyBuilder.add(KEY_ACCESS_TOKEN_CAMEL_CASE, newToken);
                    } else {
                        formBodyBuilder.add(name, oldFormBody.value(i));
                    }
                }
                Logger.i(TAG, "retry POST with new token");
                try {
                    return chain.proceed(oldRequest.newBuilder().post(formBodyBuilder.build()).build());
                } catch (Exception e) {
                    ExceptionLogger.log(e, MessageBuilder.create("Failed to proceed with POST retry: "), "TokenInterceptor");
                    return createErrorResponse(oldRequest, "{\"error_no\": 500, \"msg\": \"POST重试失败\"}");
                }
            } else {
                String bodyType = (body != null) ? body.getClass().getSimpleName() : "null";
                Logger.w(TAG, MessageBuilder.create("retry POST failed - unsupported body type: ").append(bodyType).toString());
                return createErrorResponse(oldRequest, "{\"error_no\": 206, \"msg\": \"不支持的请求体类型，重试失败\"}");
            }
        } else {
            Logger.w(TAG, "retry failed - unsupported request method: " + method);
            return createErrorResponse(oldRequest, "{\"error_no\": 206, \"msg\": \"不支持的请求方法，重试失败\"}");
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (chain == null) {
            Logger.e(TAG, "Interceptor chain is null");
            throw new IOException("Interceptor chain cannot be null");
        }
        
        Request originRequest = null;
        Response originResponse = null;
        
        try {
            originRequest = chain.request();
            if (originRequest == null) {
                Logger.e(TAG, "Request from chain is null");
                // Caught by the IOException handler below, which rethrows it because no request is
                // known.
                throw new IOException("Request cannot be null");
            }
            
            originResponse = chain.proceed(originRequest);
            if (originResponse == null) {
                Logger.e(TAG, "Response from chain is null");
                // Caught below with a request but no response, so the caller receives the
                // synthetic network-error JSON rather than an exception.
                throw new IOException("Response cannot be null");
            }
            
            String responseBody = getResponseBody(originResponse);
            int statusCode = originResponse.code();
            Logger.d(TAG, "Response status: " + statusCode + ", body: " + responseBody);
            
            if (TextUtils.isEmpty(responseBody)) {
                Logger.w(TAG, "Empty response body, skipping error handling");
                return originResponse;
            }
            
            if (is212(responseBody)) {
                Logger.w(TAG, "Received 212 error, attempting to refresh token before logout");
                Response result = handle212Error(chain, originRequest, originResponse);
                return result != null ? result : originResponse;
            }
             
            if (is206(responseBody)) {
                Logger.w(TAG, "Received 206 error, attempting to refresh token");
                Response result = handle206Error(chain, originRequest, originResponse);
                return result != null ? result : originResponse;
            }
            
            if (is501(responseBody) && isPlayUrlRequest(originRequest)) {
                Logger.w(TAG, "Received 501 error for play URL request, attempting to refresh token");
                Response result = handle501Error(chain, originRequest, originResponse);
                return result != null ? result : originResponse;
            }
            
            return originResponse;
        } catch (IOException e) {
            Logger.e(TAG, MessageBuilder.create("IOException in intercept: ").append(e.getMessage()).toString());
            if (originResponse != null) {
                return originResponse;
            }
            if (originRequest != null) {
                return createErrorResponse(originRequest, buildNetworkErrorJson(e));
            }
            throw e;
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("Unexpected exception in intercept: "), "TokenInterceptor");
            if (originResponse != null) {
                return originResponse;
            }
            if (originRequest != null) {
                return createErrorResponse(originRequest, buildErrorJson(500, "请求处理异常"));
            }
            throw new IOException("Unexpected error in TokenInterceptor", e);
        }
    }
    
    
    /**
     * Mirrors the 212 flow for play-URL requests. It waits for or runs a refresh and resends with
     * the stored token. On failure it reports to ExternalLoginManager and returns a code 501
     * not-authorized body. A missing refresh token returns that body at once, without reporting.
     */
    private Response handle501Error(Interceptor.Chain chain, Request request, Response originResponse) throws IOException {
        if (TextUtils.isEmpty(UserManager.getInstance().getRefreshToken())) {
            Logger.e(TAG, "No valid refresh token for 501 error, cannot refresh");
            return errorResponse(originResponse, "{\"code\": 501,\"msg\": \"not authorized\"}");
        }

        boolean waitedForRefresh = false;
        synchronized (refreshLock) {
            if (isRefreshing) {
                waitedForRefresh = true;
                Logger.w(TAG, "Token refresh already in progress for 501 error, waiting...");
                try {
                    refreshLock.wait(REFRESH_TIMEOUT_SECONDS * 1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    Logger.e(TAG, "Wait for token refresh interrupted");
                    return errorResponse(originResponse, "{\"code\": 501,\"msg\": \"not authorized\"}");
                }
            }
        }
        if (waitedForRefresh) {
            if (!TextUtils.isEmpty(UserManager.getInstance().getAccessToken())) {
                try {
                    Response retryResponse = retry(chain, UserManager.getInstance().getAccessToken());
                    return retryResponse != null ? retryResponse : errorResponse(originResponse, "{\"code\": 501,\"msg\": \"重试失败\"}");
                } catch (Exception e) {
                    Logger.e(TAG, "Retry failed with exception: " + e.getMessage());
                    return errorResponse(originResponse, "{\"code\": 501,\"msg\": \"重试异常\"}");
                }
            }
            return errorResponse(originResponse, "{\"code\": 501,\"msg\": \"not authorized\"}");
        }

        if (refreshTokenSync()) {
            Logger.i(TAG, "Token refresh successful for 501 error, retrying play URL request");
            if (!TextUtils.isEmpty(UserManager.getInstance().getAccessToken())) {
                try {
                    Response retryResponse = retry(chain, UserManager.getInstance().getAccessToken());
                    return retryResponse != null ? retryResponse : errorResponse(originResponse, "{\"code\": 501,\"msg\": \"重试失败\"}");
                } catch (Exception e) {
                    ExceptionLogger.log(e, MessageBuilder.create("Retry failed with exception: "), "TokenInterceptor");
                    return errorResponse(originResponse, "{\"code\": 501,\"msg\": \"重试异常\"}");
                }
            }
        }

        Logger.e(TAG, "Token refresh failed for 501 error");
        try {
            ExternalLoginManager.notifyTokenFailure("Token刷新失败(501错误)", 
                ExternalLoginError.TOKEN_REFRESH_FAILED);
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("通知Token失败异常: "), "TokenInterceptor");
        }
        return errorResponse(originResponse, "{\"code\": 501,\"msg\": \"not authorized\"}");
    }
}
