/*
 * Pairs a presenter that requests the oil bill list with a view that receives the resulting list
 * of bill entities.
 */
package com.valmelio.driver.core.oil.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.OilBillEntity;

import java.util.List;

public interface IOilBillContract {

    interface IOilBillPresenter {

        void getOilBillList();
    }

    interface IOilBillView extends IBaseView {

        void onGetOilBillList(List<OilBillEntity> entity);
    }
}
