package com.pelvolix.commonlibrary.http.exception;

/**
 * A failed request as the screens see it: the server's code and message (a business failure), or,
 * when built from a cause, a local failure (network, parsing) with a readable message.
 */
public class ApiException extends Exception {
    private String code;
    private final String msg;
    private Object result;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public ApiException(Throwable cause, String code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
        this.msg = cause == null ? null : cause.getMessage();
    }

    public ApiException(Throwable cause, String code, String msg) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    /** A caller may re-file a failure under another code (the real-name screen maps OCR's "400" to "401"). */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    /**
     * True when the server answered with a failure code (no local cause).
     */
    public boolean isServerError() {
        return getCause() == null;
    }
}
