/*
 * Each request on a presenter interface has a result callback on its view. getLineList answers
 * through onGetLineList. addLine, editLine, delLine, enableEmptyCar and getUserInfo answer through
 * the five success callbacks of ILineActionView.
 */
package com.valmelio.driver.core.line.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.LineEntity;
import com.valmelio.driver.data.entity.UserEntity;

import java.util.List;

/**
 * Pairs the empty-car line screens (list, add/edit) with their presenters.
 */
public interface ILineContract {
    interface ILineListView extends IBaseView {

        void onGetLineList(List<LineEntity> list);
    }

    interface ILineListPresenter {

        void getLineList();
    }

    interface ILineActionView extends IBaseView {

        void onAddLineSuccess();

        void onEditLineSuccess();

        void onDelLineSuccess();

        void onEnableEmptySuccess();

        void OnUserInfoSuccess(UserEntity userEntity);
    }

    interface ILineActionPresenter {

        /**
         * Every argument is a string, and cities are passed both as id lists and as names. Unlike
         * editLine, it takes no id and no driverCode.
         */
        void addLine(String fromCityIds, String fromCitys, String toCityIds, String toCitys, String carType, String carLength, String startTime, String endTime, String emptyCarType, String status, String remark, String expectedShippingAmount);

        void editLine(String id, String fromCityIds, String fromCitys, String toCityIds, String toCitys, String carType, String carLength, String driverCode, String startTime, String endTime, String emptyCarType, String status, String remark, String expectedShippingAmount);

        void delLine(String id);

        /**
         * Takes a stopReason but no vehicle or time fields, and answers through
         * onEnableEmptySuccess.
         */
        void enableEmptyCar(String id, String fromCityIds, String fromCitys, String toCityIds, String toCitys, String driverCode, String emptyCarType, String status, String stopReason);

        void getUserInfo();
    }
}
