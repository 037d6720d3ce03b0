package com.galnevex.businesssdk;

import com.galnevex.businesssdk.utils.Logger;

/** Logs an exception with its prefix message under a tag. */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable e, CharSequence prefix, String tag) {
        Logger.e(tag, ExceptionMessageFormatter.format(e, prefix), e);
    }

    public static void logException(Throwable e, CharSequence prefix, String tag) {
        log(e, prefix, tag);
    }
}
