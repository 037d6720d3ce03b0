/*
 * Groups two view and presenter pairs that both deliver a DriverInfoEntity: getDriverInfo feeds
 * onGetDriverInfo, and getDriverMsg feeds onGetDriverMsg for the review view.
 */
package com.valmelio.driver.core.user.info;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.DriverInfoEntity;

public interface IDriverInfoContract {

    interface IDriverInfoView extends IBaseView {

        void onGetDriverInfo(DriverInfoEntity driverInfoEntity);
    }

    interface IDriverInfoPresenter {

        void getDriverInfo();
    }

    /**
     * 审核
     */
    interface IDriverMsgView extends IBaseView {
        void onGetDriverMsg(DriverInfoEntity driverInfoEntity);
    }

    interface IDriverInfoUpdatePresenter {
        void getDriverMsg();
    }
}
