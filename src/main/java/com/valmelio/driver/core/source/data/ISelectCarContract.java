/*
 * Defines the view and presenter pair for choosing vehicle filter options. Each of the presenter's
 * four request methods pairs with one view callback that receives the resulting list: SelectEntity
 * lists for type and length, and MySelectEntity lists for the other two.
 */
package com.valmelio.driver.core.source.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.MySelectEntity;
import com.valmelio.driver.data.entity.SelectEntity;

import java.util.List;

public interface ISelectCarContract {
    interface ISelectCarView extends IBaseView {

        void onGetCarTypeList(List<SelectEntity> carTypeList);

        void onGetCarLengthList(List<SelectEntity>carLengthList);

        void onSupplyGuarantee( List<MySelectEntity> carTypeList);

        void onLoadingTime(List<MySelectEntity> carTypeList);
    }

    interface ISelectCarPresenter {

        void getCarTypeList();

        void getCarLengthList();

        void supplyGuarantee();

        void loadingTime();

    }
}
