/*
 * Pairs the bill list request, taking a page number and size, with the view callback that receives
 * the resulting BillEntity list. BillPresenter implements the presenter side.
 */
package com.valmelio.driver.core.money.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.BillEntity;

import java.util.List;

public interface IBillContract {
    interface IBillPresenter {
        /**
         * 获取账单列表
         * pageNum
         * @param pageSize 分页大小
         *
         */
        void getBillList(int pageNum, int pageSize);
    }

    interface IBillView extends IBaseView{
        /**
         * 获取账单列表
         * @param list
         */
        void onGetBillList(List<BillEntity> list);
    }
}
