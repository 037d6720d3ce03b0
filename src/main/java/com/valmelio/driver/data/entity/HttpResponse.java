package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/** The server's envelope: code (ConstantCode.REQUEST_SUCCESS on success), msg and result. */
public class HttpResponse<T> implements Serializable {
    public String code;
    public String msg;
    public T result;
    public int total;

    /** Whether the code is not the success code: the request failed on the server side. */
    public boolean isCodeInvalid() { return !"200".equals(code); }
    public int getTotal() { return total; }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getResult() { return result; }
    public void setResult(T result) { this.result = result; }
}
