/*
 * Declares the version-check pair: the presenter asks for the app version by a type code, and the
 * view receives the resulting entity.
 */
package com.valmelio.driver.core.play;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.AppVersionEntity;

public interface IPlayContract {

    interface View extends IBaseView {
        //获取当前版本号
        void onGetAppVersion(AppVersionEntity response);

    }

    interface Presenter {
        //获取当前版本号
        void getAppVersion(String typeCd);
    }
}
