/*
 * Contract pairing the assign-order view callbacks with the presenter actions that trigger them,
 * so each side depends only on the other's interface.
 */
package com.valmelio.driver.core.assign;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.AssignOrderEntity;

public interface IAssignOrderContract {

    interface IAssignOrderView extends IBaseView {

        void onGetAssignOrderSuccess(AssignOrderEntity entity);

        void onAssignClick();
    }

    interface IAssignPresenter {

        void getAssignOrder();

        void assignClick(String id);
    }
}
