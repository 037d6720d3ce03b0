package com.valmelio.driver.core.location;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.location.AMapLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Wraps ALocalService and turns its Kotlin function callbacks into ALocationListener calls.
 */
public class ALocationManager implements LifecycleObserver {
    
    public interface ALocationListener {
        void onLocationChanged(double longitude, double latitude, String address, String adCode, String province, String city, String country, String info);
        void onLocationError(int code, String info);
    }
    
    private ALocalService aLocalService;
    
    private ALocationFunctionAdapter aLocationListenerAdapter = new ALocationFunctionAdapter();
    
    
    public ALocationManager(Context mContext) {
        aLocalService = new ALocalService(mContext);
    }
    
    public void setLocationListener(ALocationListener locationListener) {
        aLocationListenerAdapter.setLocationListener(locationListener);
    }
    
    public void startLocation() {
        aLocalService.startLocation(aLocationListenerAdapter, aLocationListenerAdapter);
    }
    
    public void stopLocation() {
        aLocalService.stopLocation();
    }
    
    
    /**
     * This runs only if the manager was added as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroyLocation() {
        aLocalService.destoryLocation();
    }
    
    
    /**
     * One object serves as both callbacks passed to ALocalService. invoke(AMapLocation) handles a
     * fix, and invoke() handles a failure. Both read the listener when they are called, so a
     * listener set after startLocation still receives results.
     */
    static class ALocationFunctionAdapter implements Function0<Unit>, Function1<AMapLocation, Unit> {
        private ALocationListener locationListener;
        
        public void setLocationListener(ALocationListener locationListener) {
            this.locationListener = locationListener;
        }
        
        @Override
        public Unit invoke() {
            if (locationListener != null) {
                // A failure always reaches the listener as code 8 with this fixed message,
                // whatever went wrong.
                locationListener.onLocationError(8, "定位异常");
            }
            // When no listener is set, both results are dropped silently.
            return null;
        }
        
        @Override
        public Unit invoke(AMapLocation aMapLocation) {
            if (locationListener != null) {
                locationListener.onLocationChanged(aMapLocation.getLongitude(),
                        aMapLocation.getLatitude(),
                        aMapLocation.getAddress(),
                        aMapLocation.getAdCode(),
                        aMapLocation.getProvince(),
                        aMapLocation.getCity(),
                        aMapLocation.getCountry(),
                        aMapLocation.toStr()
                );
            }
            return null;
        }
    }
    
}
