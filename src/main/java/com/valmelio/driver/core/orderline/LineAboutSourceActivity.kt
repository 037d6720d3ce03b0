/*
 * Shows the source list for one subscribed route. start puts a title, or a fixed default when the
 * title is empty, and a code into the Intent. initView reads these extras, styles the top bar and
 * adds MainSourceFragment with that code under the tag "source". onActivityResult finds that same
 * tag, sets the title from the returned city extras and refreshes the fragment.
 */
package com.valmelio.driver.core.orderline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.StringUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.core.source.MainSourceFragment
import com.valmelio.driver.core.source.data.SourceVM
import com.valmelio.driver.manager.BuriedStatisticsManager

/**
 * 描述: 线路相关货源页面
 */
class LineAboutSourceActivity : BaseActivity() {


    lateinit var sourceVM: SourceVM

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this activity, so it outlives configuration changes.
        sourceVM = ViewModelProvider(this).get(SourceVM::class.java)
    }

    companion object {
        @JvmStatic
        fun start(mContext: Context,
                  title: String,
                  code: String) {
            val intent = Intent(mContext, LineAboutSourceActivity::class.java)
            // isEmpty is true for null or zero length; a title of only spaces is still passed
            // through.
            if (StringUtils.isEmpty(title))
                intent.putExtra("title", "订阅路线详情")
            else
                intent.putExtra("title", title)
            intent.putExtra("code", code)
            mContext.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_line_about_source
    }

    override fun initView() {
        super.initView()
        BuriedStatisticsManager.getInstance().sendEventObj(this, "CargoListOfPush_pv")
        // getStringExtra can return null, and the elvis turns that into an empty title.
        intent.getStringExtra("title").let {
            setTopTitle(it ?: "")
        }
        getTopTitle().setTextColor(resources.getColor(R.color.detail_black))
        setLeftImage(R.drawable.black_back)


        // After the activity is recreated, the FragmentManager restores the fragment under
        // "source", and this check stops a second copy being added; the if covers the whole
        // transaction chain.
        if (supportFragmentManager.findFragmentByTag("source") == null)
        supportFragmentManager.beginTransaction()
                .add(R.id.root, MainSourceFragment.newInstance(intent.getStringExtra("code"), true), "source")
                .commit()
    }

    override fun initData() {
        super.initData()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply that carries data changes the title and refreshes the list; other
        // replies leave the page as it was.
        if (data != null && resultCode == RESULT_OK) {
            setTopTitle(data.getStringExtra("zCityArr") + " → " + data.getStringExtra("xCityArr"))
            // The type check covers a missing or different fragment before the cast.
            if (supportFragmentManager.findFragmentByTag("source") is MainSourceFragment) {
                (supportFragmentManager.findFragmentByTag("source") as MainSourceFragment).onRefresh()
            }

        }
    }
}
