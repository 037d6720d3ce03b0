/*
 * Pairs a text label with an image resource id and an Int type.
 */
package com.valmelio.driver.data.entity

data class MineTools(val text:String,val imgRes:Int,val type:Int)
