/*
 * Presenter for IDrawContract's IRecordView. Its getRecordMoneyList checks isEmpty() and otherwise
 * returns, so it sends no request and never calls onGeRecordMoneyList.
 */
package com.valmelio.driver.core.money.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.valmelio.driver.core.money.data.IDrawContract.IRecordPresenter;
import com.valmelio.driver.core.money.data.IDrawContract.IRecordView;

public class DrawMoneyPresenter extends BasePresenter<IRecordView, BaseActivity> implements IRecordPresenter {
    public DrawMoneyPresenter(IRecordView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getRecordMoneyList(int pageNumber, int pageSize) {
        if(isEmpty()) return;
    }
}
