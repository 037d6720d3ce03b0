/*
 * Declares a view with one callback, onGetSelectList, which carries no data.
 */
package com.valmelio.driver.core.source.data

import com.pelvolix.commonlibrary.base.mvp.IBaseView

interface ISourceSelectContract {
    interface ISourceSelectView : IBaseView {
        fun onGetSelectList()
    }
}
