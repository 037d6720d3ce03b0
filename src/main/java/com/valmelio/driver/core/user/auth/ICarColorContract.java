/*
 * Pairs the car colour view, which receives the loaded list through onCarColorList, with the
 * presenter call getCarColorList that produces it.
 */
package com.valmelio.driver.core.user.auth;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.CarColorEntity;

import java.util.List;

public interface ICarColorContract {

    interface ICarColorView extends IBaseView {

        void onCarColorList(List<CarColorEntity> carColorList);
    }

    interface ICarColorPresenter {

        void getCarColorList();
    }
}
