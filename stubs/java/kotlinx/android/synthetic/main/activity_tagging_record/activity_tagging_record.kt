// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_tagging_record (the compiler plugin
// is not available): one property per view id, looked up by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_tagging_record

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.fragment.app.Fragment
import com.valmelio.driver.R

val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
val Fragment.recyclerview: RecyclerView get() = requireView().findViewById(R.id.recyclerview)
val View.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)

val Activity.refreshlayout: SmartRefreshLayout get() = findViewById(R.id.refreshlayout)
val Fragment.refreshlayout: SmartRefreshLayout get() = requireView().findViewById(R.id.refreshlayout)
val View.refreshlayout: SmartRefreshLayout get() = findViewById(R.id.refreshlayout)
