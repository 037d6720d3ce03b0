/*
 * Declares a paged list request narrowed by a batchNumberId string, plus a view callback that
 * receives MoneyRecordBean items. RecordDetailPresenter implements it against the draw money
 * detail endpoint.
 */
package com.valmelio.driver.core.money.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.core.money.bean.MoneyRecordBean;

import java.util.List;

public interface IRecordDetailContract {
    interface IRecordDetailPresenter {
        /**
         * 获取账单列表
         * pageNum
         * @param pageSize 分页大小
         *
         */
        void getBillList(int pageNum, int pageSize,String batchNumberId);
    }

    interface IRecordDetailView extends IBaseView{
        /**
         * 获取账单列表
         * @param list
         */
        void onGetBillList(List<MoneyRecordBean> list);
    }
}
