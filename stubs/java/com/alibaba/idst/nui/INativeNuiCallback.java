// Stand-in for the Aliyun NUI speech-recognition SDK (a vendor AAR, not served): a plain stand-in.
// Its engine needs native libraries and the speech service, so initialising reports a failure and
// no recognition runs.
package com.alibaba.idst.nui;

public interface INativeNuiCallback {
    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);

    int onNuiNeedAudioData(byte[] buffer, int len);

    void onNuiAudioStateChanged(Constants.AudioState state);

    void onNuiAudioRMSChanged(float volume);

    void onNuiVprEventCallback(Constants.NuiVprEvent event);
}
