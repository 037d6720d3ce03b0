/*
 * Describes a shipper's quoted price.
 */
package com.valmelio.driver.data.entity

import java.math.BigDecimal

/**
 * offerAmount is a BigDecimal total, kept alongside an OfferDetail list.
 */
data class ShipperPriceDetail(
        // 总酬金
        val offerAmount: BigDecimal,
        // 价格详情
        val offerDetail: List<OfferDetail>
)
