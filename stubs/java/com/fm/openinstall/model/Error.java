// Stand-in for the OpenInstall SDK's error holder (not served).
package com.fm.openinstall.model;

public class Error {
    private final String message;

    public Error(String message) { this.message = message; }

    public String getErrorMsg() { return message; }
}
