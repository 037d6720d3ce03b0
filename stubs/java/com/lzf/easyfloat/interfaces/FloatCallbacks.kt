// Stand-in for EasyFloat (com.lzf.easyfloat), not served: the float's creation callback.
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {
    var createResult: ((Boolean, String?, View?) -> Unit)? = null

    inner class Builder {
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createResult = action
        }
    }
}
