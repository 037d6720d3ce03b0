// Stand-in for the provincial freight platform location SDK (com.hdgq.locationlib, not served).
// The real SDK reports the vehicle's waybills and positions to a government platform; here every
// call is accepted and answers success at once with the waybills it was given, each with the
// upload period the platform asks for (UPLOAD_INTERVAL_MS when the waybill names none). The waybill
// numbers of each position upload are kept in `sent`, as the platform would receive them.
package com.hdgq.locationlib;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationOpenApi {
    static final long UPLOAD_INTERVAL_MS = 60_000L;

    /** Waybill numbers of the position uploads received, in order. */
    public static final List<String> sent = new CopyOnWriteArrayList<>();

    private LocationOpenApi() {
    }

    private static ArrayList<ShippingNoteInfo> accepted(ShippingNoteInfo[] notes) {
        ArrayList<ShippingNoteInfo> list = new ArrayList<>(Arrays.asList(notes));
        for (ShippingNoteInfo note : list) {
            if (note.getInterval() <= 0) note.setInterval(UPLOAD_INTERVAL_MS);
        }
        return list;
    }

    public static void init(Context context) {
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        listener.onSuccess(new ArrayList<>());
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        listener.onSuccess(accepted(notes));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnSendResultListener listener) {
        for (ShippingNoteInfo note : notes) sent.add(note.getShippingNoteNumber());
        listener.onSuccess(accepted(notes));
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        listener.onSuccess(accepted(notes));
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] notes, OnResultListener listener) {
        listener.onSuccess(accepted(notes));
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        listener.onSuccess(accepted(notes));
    }
}
