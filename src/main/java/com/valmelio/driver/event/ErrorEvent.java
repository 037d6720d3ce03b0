package com.valmelio.driver.event;

/** An error of the provincial platform location SDK. */
public class ErrorEvent {
    private final String errorCode;
    private final String message;

    public ErrorEvent(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getErrorCode() { return errorCode; }
    public String getMessage() { return message; }
}
