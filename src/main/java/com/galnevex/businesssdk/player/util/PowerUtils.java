/*
 * Two helpers that obtain the PowerManager and a partial wake lock; failures yield null rather
 * than an exception.
 */
package com.galnevex.businesssdk.player.util;

import android.content.Context;
import android.os.PowerManager;

public class PowerUtils {

    public static PowerManager getPowerManger(Context context){
        PowerManager powerManager = null;
        try {
            powerManager =  (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return powerManager;
    }

    public static PowerManager.WakeLock getWakeLock(Context context){
        PowerManager pm = PowerUtils.getPowerManger(context);
        PowerManager.WakeLock wakeLock=null;
        if(pm!=null){
            // The lock is created but not acquired, so callers must acquire and release it; a
            // partial lock keeps the CPU running while the screen may turn off.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PowerUtils.class.getName());
        }
        return wakeLock;
    }



}
