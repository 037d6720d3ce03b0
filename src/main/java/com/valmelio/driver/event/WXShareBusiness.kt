package com.valmelio.driver.event

/**
 * Result of a WeChat share, posted by WXEntryActivity.
 */
data class WXShareBusiness(val success: Boolean)
