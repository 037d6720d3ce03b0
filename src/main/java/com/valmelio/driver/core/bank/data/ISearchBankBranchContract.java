/*
 * Contract for searching branches by a code and a keyword. Results reach the view as a list of
 * BankEntity.
 */
package com.valmelio.driver.core.bank.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.BankEntity;

import java.util.List;

public interface ISearchBankBranchContract {

    interface ISearchBankBranchView extends IBaseView {
        void onSearchBankBranchList(List<BankEntity> list);
    }

    interface ISearchBankBranchPresenter {
        void searchBankBranch(String code, String key);
    }

}
