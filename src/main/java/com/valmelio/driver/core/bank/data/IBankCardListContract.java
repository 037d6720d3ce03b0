/*
 * Contract for loading the user's bank cards: the presenter's single request is answered by the
 * view receiving the card list.
 */
package com.valmelio.driver.core.bank.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.BankCardEntity;

import java.util.List;

public interface IBankCardListContract {

    interface IBankCardListView extends IBaseView {
        void onGetBankCardList(List<BankCardEntity> list);
    }

    interface IBankCardListPresenter {
        void getBankCardList();
    }


}
