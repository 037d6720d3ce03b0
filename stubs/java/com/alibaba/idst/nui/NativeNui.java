// Stand-in for the Aliyun NUI speech-recognition SDK (a vendor AAR, not served): a plain stand-in.
// Its engine needs native libraries and the speech service, so initialising reports a failure and
// no recognition runs.
package com.alibaba.idst.nui;

public class NativeNui {
    /** Result code of a call that cannot run here. */
    private static final int NOT_AVAILABLE = 240003;
    private static final NativeNui INSTANCE = new NativeNui();

    public static NativeNui GetInstance() {
        return INSTANCE;
    }

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        return NOT_AVAILABLE;
    }

    public int setParams(String params) {
        return NOT_AVAILABLE;
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        return NOT_AVAILABLE;
    }

    public int stopDialog() {
        return 0;
    }

    public int release() {
        return 0;
    }
}
