/*
 * Shows a three-image onboarding pager and, when the user confirms on the last page, records that
 * the guide has been seen and moves on. initView binds drawable resource IDs to the banner and
 * shows the confirm button only on the last page. The confirm click writes false to "first" in the
 * "guide" preferences, and start() then opens the privacy page, the login page or MainActivity
 * before finishing.
 */
package com.valmelio.driver.core

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.pelvolix.commonlibrary.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.githang.statusbar.StatusBarCompat
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.SharedPreferencesUtils

class GuideActivity : BaseActivity() {

    /**
     * Created in initView. The confirm click's !! relies on initView having run first.
     */
    private var sharedPreferences: SharedPreferencesUtils? = null
    private var mContentBanner: BGABanner? = null
    private var tvConfirm: TextView? = null

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initView() {
        super.initView()
        sharedPreferences = SharedPreferencesUtils(this, "guide")
        mContentBanner = findViewById(R.id.banner)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvConfirm?.setOnClickListener {
            // AdvertisingActivity reads this same "guide"/"first" key.
            sharedPreferences!!.put("first", false)
            start()
        }
        mContentBanner?.setAdapter(
            object : BGABanner.Adapter<ImageView?, Int?> {
                override fun fillBannerItem(
                    banner: BGABanner?,
                    itemView: ImageView?,
                    model: Int?,
                    position: Int
                ) {
                    itemView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // Each model is a drawable resource ID from setData, so it is non-null here.
                    itemView?.setImageResource(model!!)
                }
            })
        mContentBanner?.setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Position 2 is the last of the three images (0 to 2). This value must change
                    // if the image list changes length.
                    tvConfirm?.visibility = if (position != 2) View.INVISIBLE else View.VISIBLE
                }
            })
        // The second list gives one empty tip per image. It has to match the image list in size.
        mContentBanner?.setData(
            listOf(R.drawable.image_guide_1, R.drawable.image_guide_2, R.drawable.image_guide_3),
            listOf("", "", ""))
    }

    override fun initData() {
        super.initData()
        StatusBarCompat.setTranslucent(this.window, true)
    }


    private fun start() {
        val spPrivacy =
            SharedPreferencesUtils(this, "privacy")
                .getSharedPreference(
                    "privacy_version_1",
                    "2"
                )

        // Here isPrivacy means the policy was accepted (stored "1"), the opposite of
        // AdvertisingActivity's isPrivacy. With the default "2", the policy page opens.
        val isPrivacy = spPrivacy == "1"
        if (!isPrivacy) {
            startActivity(
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/policy_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .build(this)
            )
        } else if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            // With no token, the login page opens and the app is marked as having no main
            // activity.
            if (TokenLocalManager.get() == null) {
                startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/new_login_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .build(this)
                )
                App.getInstance().setMainActivity(false)
            } else {
                MainActivity.start(this)
            }
        }
        // Finishes in every case. When MainActivity is already in the stack, no activity is
        // started and the user returns to that stack.
        finish()

    }


}
