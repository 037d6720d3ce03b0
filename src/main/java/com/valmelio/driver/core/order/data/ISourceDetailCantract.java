/*
 * Declares requests for a source's detail and its route, each keyed by a number string. Each
 * request has its own view callback for its result.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.RouteSourceListBean;
import com.valmelio.driver.data.entity.SourceDetailEntity;

public interface ISourceDetailCantract {
    interface ISourceDetailView extends IBaseView {
        void onGetSourceDetail(SourceDetailEntity entity);

        void onGetSourceRoute(RouteSourceListBean entity);
    }

    interface ISourceDetailPresenter {
        void getSourceDetail(String number);

        void getSourceRoute(String number);
    }
}
