/*
 * Gives a StringBuilder that already holds a prefix. All seven entries delegate to start, so they
 * behave identically.
 */
package com.galnevex.businesssdk;

/**
 * Starts a log or error message: every entry returns a StringBuilder holding the given prefix.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static StringBuilder start(Object prefix) {
        // String.valueOf turns a null prefix into the text "null", so start(null) returns a
        // builder that holds "null".
        return new StringBuilder(String.valueOf(prefix));
    }

    public static StringBuilder begin(Object prefix) {
        return start(prefix);
    }

    public static StringBuilder build(Object prefix) {
        return start(prefix);
    }

    public static StringBuilder create(Object prefix) {
        return start(prefix);
    }

    public static StringBuilder message(Object prefix) {
        return start(prefix);
    }

    public static StringBuilder newBuilder(Object prefix) {
        return start(prefix);
    }

    public static StringBuilder of(Object prefix) {
        return start(prefix);
    }
}
