/*
 * Wraps an AMap MapFragment for the fuel station screen. getLocalFragment creates one fragment on
 * first use, and the activity adds it to its layout. Later, setLogLat takes that fragment's map,
 * turns off its controls and gestures so the map stays still, places a marker, and centers the
 * camera there at zoom 16. Any exception on that path is caught and printed.
 */
package com.valmelio.driver.core.oil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.valmelio.driver.R;

public class OilLocationMessage {

    private Context mContext;
    private MapFragment mapFragment;

    public OilLocationMessage(Context mContext) {
        this.mContext = mContext;
    }

    public MapFragment getLocalFragment(){
        // Returns the same instance on each call, so setLogLat works on the fragment that was
        // added to the layout.
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
        }
        return  mapFragment;
    }
    public  void setLogLat(double log, double lat){

        try {
            AMap aMap = getLocalFragment().getMap();

            // If no map is available yet, nothing is drawn and the call is not retried.
            if (aMap == null) {
                return;
            }

            initUISetting(aMap);
            localMap(aMap, log, lat);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void localMap(AMap aMap, double log, double lan) {
        // LatLng takes latitude first, so the arguments are swapped from the method's
        // longitude-then-latitude order.
        LatLng ll = new LatLng(lan, log);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.location_icon);
        // Each call adds a new marker; markers from earlier calls stay on the map.
        aMap.addMarker(new MarkerOptions().position(ll).draggable(true).icon(BitmapDescriptorFactory.fromBitmap(bmp)));
        // Zoom and centering are two separate camera moves: zoom level 16 first, then the pan to
        // the point.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(ll));
    }

    private void initUISetting(AMap aMap) {


        UiSettings settings = aMap.getUiSettings();
        // With no settings object, the map keeps its default controls.
        if (settings == null){
            return;
        }

        settings.setScaleControlsEnabled(false);//比例尺
        settings.setZoomControlsEnabled(false);//放大缩小视图
        settings.setCompassEnabled(false);//指南针
        settings.setMyLocationButtonEnabled(false);//右下角的定位按钮
        settings.setScrollGesturesEnabled(false);//禁止手势
        settings.setZoomGesturesEnabled(false);//禁止手势

    }


}
