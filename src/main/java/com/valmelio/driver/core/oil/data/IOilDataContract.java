/*
 * Declares the oil station contracts: a data presenter that fetches a station list, or one
 * station's detail, by longitude and latitude, and a code presenter that fetches a station's code
 * data and an image path. Each presenter has a view that receives those results through matching
 * callbacks.
 */
package com.valmelio.driver.core.oil.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.OilDataCodeEntity;
import com.valmelio.driver.data.entity.OilDataEntity;
import com.valmelio.driver.data.entity.OilDetailEntity;

public interface IOilDataContract {

    interface IOilDataPresenter {

        void getOilDataList(String lng, String lat);

        void getOilDetail(String oilId, String lng, String lat);

    }

    interface IOilDataView extends IBaseView {

        void onGetOilDataList(OilDataEntity entity);

        void onGetOilDetail(OilDetailEntity entity);

    }

    interface IOilCodePresenter {

        void getOilCodeData(String oilId);

        void getOilImgPath(String qrcodeUrl, String qrcodeData);
    }

    interface IOilCodeView extends IBaseView {

        void onGetOilCodeData(OilDataCodeEntity entity);

        void onGetOilImgPath(String imgPath);

    }
}
