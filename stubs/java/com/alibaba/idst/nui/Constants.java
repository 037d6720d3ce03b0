// Stand-in for the Aliyun NUI speech-recognition SDK (a vendor AAR, not served): a plain stand-in.
// Its engine needs native libraries and the speech service, so initialising reports a failure and
// no recognition runs.
package com.alibaba.idst.nui;

public final class Constants {
    private Constants() {
    }

    public enum LogLevel { LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR, LOG_LEVEL_NONE }

    public enum VadMode { TYPE_P2T, TYPE_VAD }

    public enum NuiEvent { EVENT_ASR_STARTED, EVENT_ASR_PARTIAL_RESULT, EVENT_ASR_RESULT, EVENT_ASR_ERROR, EVENT_VAD_START, EVENT_VAD_END }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum NuiVprEvent { EVENT_VPR_STARTED, EVENT_VPR_ERROR }
}
