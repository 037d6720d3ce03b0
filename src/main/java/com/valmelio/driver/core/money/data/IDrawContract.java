/*
 * Declares a paged withdrawal-record request and a view callback taking MoneyDrawBean items;
 * DrawMoneyPresenter implements the presenter side. The nested names match IRecordContract's, but
 * the element type differs.
 */
package com.valmelio.driver.core.money.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.core.money.bean.MoneyDrawBean;

import java.util.List;

public interface IDrawContract {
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
        void onGeRecordMoneyList(List<MoneyDrawBean> list);
    }
}
