/*
 * Immutable data holder for one article entry, with titles, image address, link to open and
 * opening mode.
 */
package com.valmelio.driver.data.entity

data class ArticleModel(
    val articleCode: String,
    val titleMain: String,       // 标题
    val imgUrl: String,     // 图片地址
    val isReadId: Int,
    val link: String,          // 打开的地址
    val titleSub: String,
    val openType : Int, // 打开方式
    )
