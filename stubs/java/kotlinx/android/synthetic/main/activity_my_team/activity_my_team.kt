// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_my_team (the compiler plugin
// is not available): one property per view id, looked up by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_my_team

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valmelio.driver.R

/**
 * No cache: each read searches again, and a missing id throws instead of giving null.
 */
val Activity.banner_guide_content: BGABanner get() = findViewById(R.id.banner_guide_content)
val Fragment.banner_guide_content: BGABanner get() = requireView().findViewById(R.id.banner_guide_content)
val View.banner_guide_content: BGABanner get() = findViewById(R.id.banner_guide_content)

val Activity.iv_cooperate: ImageView get() = findViewById(R.id.iv_cooperate)
val Fragment.iv_cooperate: ImageView get() = requireView().findViewById(R.id.iv_cooperate)
val View.iv_cooperate: ImageView get() = findViewById(R.id.iv_cooperate)

val Activity.refresh_layout: SmartRefreshLayout get() = findViewById(R.id.refresh_layout)
val Fragment.refresh_layout: SmartRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val View.refresh_layout: SmartRefreshLayout get() = findViewById(R.id.refresh_layout)

val Activity.content: RecyclerView get() = findViewById(R.id.content)
val Fragment.content: RecyclerView get() = requireView().findViewById(R.id.content)
val View.content: RecyclerView get() = findViewById(R.id.content)
