// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_complaint_detail (the compiler plugin
// is not available): one property per view id, looked up by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_complaint_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.valmelio.driver.R

/**
 * The plugin caches a looked-up view per Activity, but this getter searches again on every read
 * and throws, instead of giving null, when the id is not in the layout.
 */
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
/**
 * requireView() throws IllegalStateException before the fragment's view exists or after it is
 * destroyed; the plugin's accessor gives null then.
 */
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)

val Activity.recyclerview_pics: RecyclerView get() = findViewById(R.id.recyclerview_pics)
val Fragment.recyclerview_pics: RecyclerView get() = requireView().findViewById(R.id.recyclerview_pics)
val View.recyclerview_pics: RecyclerView get() = findViewById(R.id.recyclerview_pics)

val Activity.tv_complainCode: TextView get() = findViewById(R.id.tv_complainCode)
val Fragment.tv_complainCode: TextView get() = requireView().findViewById(R.id.tv_complainCode)
val View.tv_complainCode: TextView get() = findViewById(R.id.tv_complainCode)

val Activity.tv_ordernum: TextView get() = findViewById(R.id.tv_ordernum)
val Fragment.tv_ordernum: TextView get() = requireView().findViewById(R.id.tv_ordernum)
val View.tv_ordernum: TextView get() = findViewById(R.id.tv_ordernum)

val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)
val Fragment.tv_time: TextView get() = requireView().findViewById(R.id.tv_time)
val View.tv_time: TextView get() = findViewById(R.id.tv_time)

val Activity.tv_desc: TextView get() = findViewById(R.id.tv_desc)
val Fragment.tv_desc: TextView get() = requireView().findViewById(R.id.tv_desc)
val View.tv_desc: TextView get() = findViewById(R.id.tv_desc)

val Activity.tv_detail: TextView get() = findViewById(R.id.tv_detail)
val Fragment.tv_detail: TextView get() = requireView().findViewById(R.id.tv_detail)
val View.tv_detail: TextView get() = findViewById(R.id.tv_detail)

val Activity.linearComplaintStatus: LinearLayout get() = findViewById(R.id.linearComplaintStatus)
val Fragment.linearComplaintStatus: LinearLayout get() = requireView().findViewById(R.id.linearComplaintStatus)
val View.linearComplaintStatus: LinearLayout get() = findViewById(R.id.linearComplaintStatus)

val Activity.tvShowDialog: TextView get() = findViewById(R.id.tvShowDialog)
val Fragment.tvShowDialog: TextView get() = requireView().findViewById(R.id.tvShowDialog)
val View.tvShowDialog: TextView get() = findViewById(R.id.tvShowDialog)

val Activity.imageStatus: ImageView get() = findViewById(R.id.imageStatus)
val Fragment.imageStatus: ImageView get() = requireView().findViewById(R.id.imageStatus)
val View.imageStatus: ImageView get() = findViewById(R.id.imageStatus)

val Activity.tvReComplaint: TextView get() = findViewById(R.id.tvReComplaint)
val Fragment.tvReComplaint: TextView get() = requireView().findViewById(R.id.tvReComplaint)
val View.tvReComplaint: TextView get() = findViewById(R.id.tvReComplaint)

val Activity.tvComplaintReason: TextView get() = findViewById(R.id.tvComplaintReason)
val Fragment.tvComplaintReason: TextView get() = requireView().findViewById(R.id.tvComplaintReason)
val View.tvComplaintReason: TextView get() = findViewById(R.id.tvComplaintReason)

val Activity.linearComplaint: LinearLayout get() = findViewById(R.id.linearComplaint)
val Fragment.linearComplaint: LinearLayout get() = requireView().findViewById(R.id.linearComplaint)
val View.linearComplaint: LinearLayout get() = findViewById(R.id.linearComplaint)

val Activity.tvTrue: TextView get() = findViewById(R.id.tvTrue)
val Fragment.tvTrue: TextView get() = requireView().findViewById(R.id.tvTrue)
val View.tvTrue: TextView get() = findViewById(R.id.tvTrue)

val Activity.tvContact: TextView get() = findViewById(R.id.tvContact)
val Fragment.tvContact: TextView get() = requireView().findViewById(R.id.tvContact)
val View.tvContact: TextView get() = findViewById(R.id.tvContact)
