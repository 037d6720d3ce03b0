/*
 * Declares a paged withdrawal-record request and a view callback taking MoneyRecordBean items. Its
 * nested interface names are the same as IDrawContract's, so imports must name the right outer
 * interface.
 */
package com.valmelio.driver.core.money.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.core.money.bean.MoneyRecordBean;

import java.util.List;

public interface IRecordContract {
    interface IRecordPresenter {
        /**
         * 获取提现记录列表
         * @param pageNumber 页数
         * @param pageSize 分页大小
         */
        void getRecordMoneyList(int pageNumber, int pageSize);
    }

    interface IRecordView extends IBaseView{

        /**
         * 获取账单列表
         */
        void onGeRecordMoneyList(List<MoneyRecordBean> list);
    }
}
