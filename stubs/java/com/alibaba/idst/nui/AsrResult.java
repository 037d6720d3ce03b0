// Stand-in for the Aliyun NUI speech-recognition SDK (a vendor AAR, not served): a plain stand-in.
// Its engine needs native libraries and the speech service, so initialising reports a failure and
// no recognition runs.
package com.alibaba.idst.nui;

public class AsrResult {
    public boolean finish;
    public String asrResult;
}
