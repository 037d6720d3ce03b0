/*
 * Callback that receives the ArticleModel the user chose to open.
 */
package com.valmelio.driver.widget

import com.valmelio.driver.data.entity.ArticleModel

interface JumpArticleListener{
    fun jumpArticle(article: ArticleModel)
}
