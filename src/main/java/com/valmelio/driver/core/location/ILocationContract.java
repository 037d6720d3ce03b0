package com.valmelio.driver.core.location;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;

public interface ILocationContract {
    
    interface ILocationView extends IBaseView {
        
        void onLocationSend();
        
        /**
         * Called only with a count greater than zero.
         */
        void onReadCount(int count);
    
        void clearUnRead();
    }
    
    interface ILocationPresenter {
        /**
         * When showLoadingAndIntercept is false, the isEmpty() gate is skipped.
         */
        void sendLocation(boolean showLoadingAndIntercept, double longitude, double latitude, String address
                , String province, String city, String country, String locationInfo);
        
        void unReadCount();
        
        void clearUnRead();
    }
    
}
