/*
 * Declares the car edit presenter call, which takes the driving licence picture, the car details
 * and the picture keys, and the view callback onEditCarSuccess that is fired when the edit is
 * accepted.
 */
package com.valmelio.driver.core.user.info;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;

public interface ICarInfoEditContract {

    interface ICarInfoEditView extends IBaseView {

        void onEditCarSuccess();
    }

    interface ICarInfoEditPresenter {

        void editCarInfo(String drivingLicensePic, String carNumber,
                         String transportCode, String carType, String carLength,
                         String carLoad, String carCode, String drivingLicensePicKey,
                         String transportPicKey);
    }
}
