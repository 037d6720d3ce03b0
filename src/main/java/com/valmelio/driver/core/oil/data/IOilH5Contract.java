package com.valmelio.driver.core.oil.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.OilH5Entity;

/**
 * The oil-station H5 pages: switching between the partner stations, the partner token, and giving
 * the oil-card balance back when the driver leaves the page.
 */
public interface IOilH5Contract {

    interface IOilH5Presenter {

        void getOilH5(String lng_lat);

        void getOilDSwitch(String lng_lat);

        void getHuiToken();

        void oilCardBalanceRecovery();
    }

    interface IOilH5View extends IBaseView {

        void onGetOilH5(OilH5Entity entity);

        void onGetOilSwitch(String entity);

        void getHuiTokenSuccess(String token);
    }

    /** The web page itself: told when the balance has been given back, so it can close. */
    interface OilWebView {

        void oilCardBalanceRecoverySuccess();
    }
}
