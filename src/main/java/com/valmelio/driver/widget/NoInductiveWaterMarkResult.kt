/*
 * Callback that receives the file path of a saved watermarked image.
 */
package com.valmelio.driver.widget

interface NoInductiveWaterMarkResult {
    fun result(newFilePath: String)
}
