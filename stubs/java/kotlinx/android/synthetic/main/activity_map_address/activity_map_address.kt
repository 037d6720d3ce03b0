// Stand-in for the kotlinx.android.synthetic accessors generated for layout activity_map_address
// (the Kotlin Android Extensions plugin can't be had from Maven): one property per view id, by findViewById.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_map_address

val android.app.Activity.map: com.amap.api.maps.MapView get() = findViewById(com.valmelio.driver.R.id.map)
val androidx.fragment.app.Fragment.map: com.amap.api.maps.MapView get() = requireView().findViewById(com.valmelio.driver.R.id.map)
val android.view.View.map: com.amap.api.maps.MapView get() = findViewById(com.valmelio.driver.R.id.map)
val android.app.Activity.iv_mylocation: android.widget.ImageView get() = findViewById(com.valmelio.driver.R.id.iv_mylocation)
val androidx.fragment.app.Fragment.iv_mylocation: android.widget.ImageView get() = requireView().findViewById(com.valmelio.driver.R.id.iv_mylocation)
val android.view.View.iv_mylocation: android.widget.ImageView get() = findViewById(com.valmelio.driver.R.id.iv_mylocation)
val android.app.Activity.recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.valmelio.driver.R.id.recycler_view)
val androidx.fragment.app.Fragment.recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(com.valmelio.driver.R.id.recycler_view)
val android.view.View.recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.valmelio.driver.R.id.recycler_view)
val android.app.Activity.edit_search: android.widget.EditText get() = findViewById(com.valmelio.driver.R.id.edit_search)
val androidx.fragment.app.Fragment.edit_search: android.widget.EditText get() = requireView().findViewById(com.valmelio.driver.R.id.edit_search)
val android.view.View.edit_search: android.widget.EditText get() = findViewById(com.valmelio.driver.R.id.edit_search)
val android.app.Activity.btn_sure: android.widget.TextView get() = findViewById(com.valmelio.driver.R.id.btn_sure)
val androidx.fragment.app.Fragment.btn_sure: android.widget.TextView get() = requireView().findViewById(com.valmelio.driver.R.id.btn_sure)
val android.view.View.btn_sure: android.widget.TextView get() = findViewById(com.valmelio.driver.R.id.btn_sure)
val android.app.Activity.btn_cancle: android.widget.TextView get() = findViewById(com.valmelio.driver.R.id.btn_cancle)
val androidx.fragment.app.Fragment.btn_cancle: android.widget.TextView get() = requireView().findViewById(com.valmelio.driver.R.id.btn_cancle)
val android.view.View.btn_cancle: android.widget.TextView get() = findViewById(com.valmelio.driver.R.id.btn_cancle)
