/*
 * Every field has a default, so MineActivityBean() gets imgRes -1 and type 1.
 */
package com.valmelio.driver.data.entity

data class MineActivityBean(val title:String="",val total:String="",val imgRes:Int=-1,val type:Int=1)
