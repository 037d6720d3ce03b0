package com.valmelio.driver.data.entity

/**
 * 业务场景码如下
 *
 * @property YLDT 装货地图(原装前围栏)
 * @property DDHZ 卸货拍照(原收货点签收单)
 * @property SJTHJL 卸货点退货(原司机退货记录)
 * @property QT 其他不区分类型
 */
enum class BusinessSceneCode(val rawValue: String) {
    YLDT("YLDT"),
    DDHZ("DDHZ"),
    SJTHJL("SJTHJL"),
    QT("QT");

    companion object {
        /**
         * Matches ignoring case, so "yldt" gives YLDT; any string matching no code, including an
         * empty one, returns null.
         */
        fun fromRawValue(rawValue: String): BusinessSceneCode? {
            values().forEach {
                if (it.rawValue.equals(rawValue, ignoreCase = true)) {
                    return it
                }
            }
            return null
        }
    }
}
