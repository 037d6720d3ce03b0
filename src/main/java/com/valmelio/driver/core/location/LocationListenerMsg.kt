/*
 * Registers a LocationListener with the LocationManager singleton on startLocation and unregisters
 * it on ON_DESTROY when the context is a LifecycleOwner. It also carries a timeout, which defaults
 * to -1, and public registerTime and timeCount fields. Each startLocation resets timeCount to zero
 * before registering.
 */
package com.valmelio.driver.core.location

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LocationListenerMsg(context: Context, val timeout:Int = -1, val listener:LocationListener):LifecycleObserver  {

    private val locationManager : LocationManager = LocationManager.get()
    var registerTime = 0L
    var timeCount:Int = 0


    init {
        if(context is LifecycleOwner){
            context.lifecycle.addObserver(this)
        }
    }

    fun startLocation(){
        timeCount = 0
        locationManager.addLocationListener(this)
    }


    /**
     * With a context that is not a LifecycleOwner, remove must be called by hand.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun remove(){
        locationManager.removeLocationListener(this)
    }

}
