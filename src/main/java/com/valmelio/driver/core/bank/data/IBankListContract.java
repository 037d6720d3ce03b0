/*
 * Contract for loading the bank list: the presenter's one request is answered with a list of
 * BankEntity on the view.
 */
package com.valmelio.driver.core.bank.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.BankEntity;

import java.util.List;

public interface IBankListContract {

    interface IBankListView extends IBaseView {
        void onGetBankList(List<BankEntity> list);
    }

    interface IBankListPresenter {
        void getBankList();
    }

}
