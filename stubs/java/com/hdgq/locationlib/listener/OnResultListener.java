// Stand-in for the provincial freight platform location SDK (com.hdgq.locationlib, not served):
// the result callback of init/auth/start/pause/restart/stop.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnResultListener {
    void onSuccess(List<ShippingNoteInfo> infoList);

    void onFailure(String errorCode, String errorMsg);
}
