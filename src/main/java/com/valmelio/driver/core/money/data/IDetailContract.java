/*
 * Pairs a paged list request with a view callback that receives MoneyRecordBean items.
 * DetailPresenter implements the presenter side and fills it from the record detail endpoint.
 */
package com.valmelio.driver.core.money.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.core.money.bean.MoneyRecordBean;

import java.util.List;

public interface IDetailContract {
    interface IDetailPresenter {
        /**
         * 获取账单列表
         * @param pageNum  页数
         * @param pageSize 分页大小
         */
        void getBillList(int pageNum, int pageSize);
    }

    interface IDetailView extends IBaseView{
        /**
         * 获取账单列表
         * @param list
         */
        void onGetBillList(List<MoneyRecordBean> list);
    }
}
