// Stand-in for the provincial freight platform location SDK (com.hdgq.locationlib, not served):
// the result callback of a position upload.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnSendResultListener {
    void onSuccess(List<ShippingNoteInfo> infoList);

    void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> infoList);
}
