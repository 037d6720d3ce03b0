/*
 * Keeps all three route figures as plain strings rather than numeric types.
 */
package com.valmelio.driver.data.entity

data class SourceDistanceDetail(
    val loadingDistance : String,//装车点距离
    val estimatedMileage:String, //预估里程
    val estimatedTime:String    //预估耗时
)
