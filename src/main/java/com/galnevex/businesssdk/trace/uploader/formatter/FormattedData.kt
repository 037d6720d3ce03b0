/*
 * Carries the global JSON and event text that DataEncoder.encode length-prefixes, gzips and XORs.
 */
package com.galnevex.businesssdk.trace.uploader.formatter

data class FormattedData(val globalJson: String, val eventData: String)
