/*
 * Bottom sheet that lists ArticleModel items in a vertical RecyclerView and hands the article
 * whose tvButton was tapped to jumpArticleListener. The list and adapter are built in onCreate,
 * which runs during the first show. Before that, refreshList only swaps currentArticleList, and
 * onCreate picks it up. showDialog styles the window full-width at the bottom with an animation
 * before showing.
 */
package com.valmelio.driver.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmelio.driver.R
import com.valmelio.driver.data.entity.ArticleModel

class NewUserGuideDialog(
    val mContext: Context,
    var currentArticleList: MutableList<ArticleModel>,
    val jumpArticleListener: JumpArticleListener
) :
    Dialog(mContext, R.style.ActionSheetDialogStyle) {
    var recyclerView: RecyclerView? = null
    var adapter: GuideDataAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_new_user_guide)
        recyclerView = findViewById(R.id.recyclerView)
        val relativeClose = findViewById<RelativeLayout>(R.id.relativeClose)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager

        adapter = GuideDataAdapter()
        recyclerView?.adapter = adapter
        adapter?.setNewData(currentArticleList)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view?.id == R.id.tvButton) {
                // Indexes currentArticleList, which refreshList keeps equal to the adapter's data,
                // so positions match.
                jumpArticleListener.jumpArticle(currentArticleList[position])
            }
        }

        relativeClose.setOnClickListener {
            dismiss()
        }
    }


    fun showDialog() {
        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setWindowAnimations(R.style.ActionSheetDialogAnimation); //添加动画
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Outside taps don't close the sheet; relativeClose dismisses it.
        setCanceledOnTouchOutside(false)
        adapter?.notifyDataSetChanged()
        show()
    }


    fun refreshList(articleList: MutableList<ArticleModel>) {
        if (articleList.isNotEmpty()) {
            this.currentArticleList = articleList
            adapter?.setNewData(articleList)
            adapter?.notifyDataSetChanged()
        } else {
            // An empty list dismisses the sheet instead of showing it empty.
            dismiss()
        }

    }
}
