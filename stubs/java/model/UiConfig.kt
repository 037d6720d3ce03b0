// Stand-in for the update library's UiConfig (UpdateAppUtils 2.x, not served): which layout the
// update prompt uses.
package model

data class UiConfig(
    var uiType: String = "PLENTIFUL",
    var customLayoutId: Int? = null
)
