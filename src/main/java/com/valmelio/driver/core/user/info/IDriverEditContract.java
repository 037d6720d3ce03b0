package com.valmelio.driver.core.user.info;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;

/**
 * Pairs the driver-info edit screen with DriverEditPresenter, which submits the edited fields.
 */
public interface IDriverEditContract {

    interface IDriverEditView extends IBaseView {
        void onEditSuccess();
    }

    interface IDriverEditPresenter {
        void edit(String name, String idCard,
                  String headPic, String idCardMainPic, String idCardOtherPic, String driverPic,
                  String logoKey, String driverLicensePicKey, String idPicMainKey, String idPicOtherKey);
    }
}
