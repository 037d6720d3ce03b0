/*
 * Shows a sign-for form for one or more order numbers and submits it through BoleRecDetailsVM.
 * onCreate wires the views first, then reads the intent data, then observes the detail LiveData
 * that fills the two amount fields. Picked photos are uploaded, and each upload result is kept in
 * piclist paired with its local path, while selectMedia keeps the picked media under the same path
 * so it can be previewed. The adapter footer is the "add photo" tile and is shown only while fewer
 * than three photos are attached. The submit result appears in a blocking dialog whose button
 * returns RESULT_OK and closes the screen.
 */
package com.valmelio.driver.core.bole

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.commonlibrary.image.ImageLoader
import com.pelvolix.commonlibrary.utils.KeyBoardUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onPreShow
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.bole.vm.BoleRecDetailsVM
import com.valmelio.driver.data.entity.BoleSignDetailEntity
import com.valmelio.driver.data.entity.SignForEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.utils.GlideEngine
import com.valmelio.driver.utils.UtilTime
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.UtilsScreen
import com.valmelio.driver.utils.toScale
import com.valmelio.driver.widget.SmartButton
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.Calendar
import java.util.Date

/**
 * Sign-for screen that holds the order numbers, the attached photos and the upper bound for the
 * sign time.
 */
class BOLERcvDetailsActivity : JBaseActivity() {

    lateinit var mBoleRecDetailsVM: BoleRecDetailsVM
    /**
     * Order numbers read in initdata and sent unchanged with the detail request and with submit.
     */
    lateinit var rowlist: ArrayList<String>
    /**
     * Local path paired with its upload result; the upload keys are joined for submit, and the
     * path is the key into selectMedia.
     */
    val piclist = mutableListOf<Pair<String, UploadBean>>()
    lateinit var picadapter: BaseQuickAdapter<Pair<String, UploadBean>, BaseViewHolder>
    lateinit var footerView: View
    /**
     * Latest allowed sign time; it is refreshed each time the picker opens.
     */
    var date = Date(System.currentTimeMillis())
    val selectMedia = mutableMapOf<String, LocalMedia>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bole_rcv_details)
        mBoleRecDetailsVM = ViewModelProvider(this, defaultViewModelProviderFactory).get(BoleRecDetailsVM::class.java)
        // initView must run before initdata, because initdata may check checkbox_same, and only
        // the listener set here clears and locks the signer field.
        initView()
        initdata()
        initObser()
    }

    /**
     * 初始化VIEw
     */
    private fun initView() {
        jmToolBar.setTitle("伯乐签收")
        jmToolBar.setBackgroundColor(Color.WHITE)
        //界面布局
        findViewById<RecyclerView>(R.id.recycler_view_pics).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        picadapter =
            object : BaseQuickAdapter<Pair<String, UploadBean>, BaseViewHolder>(R.layout.item_pic, piclist) {
                override fun convert(helper: BaseViewHolder, item: Pair<String, UploadBean>) {
                    ImageLoader.load(
                        this@BOLERcvDetailsActivity,
                        item.first,
                        helper.getView<ImageView>(R.id.shapeableImageView)
                    )
                    helper.addOnClickListener(R.id.imageView_del)
                    helper.addOnClickListener(R.id.shapeableImageView)
                }
            }
        findViewById<RecyclerView>(R.id.recycler_view_pics).adapter = picadapter
        picadapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.imageView_del -> {
                    // A childCount of 0 means the footer was removed when the third photo arrived,
                    // so deleting a photo puts the add tile back.
                    if (picadapter.footerLayout.childCount == 0) {
                        picadapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL)
                    }
                    picadapter.notifyItemRemoved(position)
                    // removeAt returns the removed pair, and its path is used to drop the matching
                    // preview media.
                    selectMedia.remove(piclist.removeAt(position).first)
                }

                R.id.shapeableImageView -> {
                    // The preview opens only if media is stored under this path, and it shows that
                    // single item at index 0.
                    selectMedia[piclist[position].first]?.also {
                        PictureSelector.create(this)
                            .openPreview()
                            .isHidePreviewDownload(false)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .startActivityPreview(0, false, arrayListOf(it))
                    }
                }
            }
        }
        footerView =
            layoutInflater.inflate(R.layout.item_pic, findViewById<RecyclerView>(R.id.recycler_view_pics), false)

        // The footer reuses the photo item layout with the delete icon hidden, and the whole tile
        // acts as the add button.
        footerView.findViewById<ImageView>(R.id.imageView_del).visibility = View.INVISIBLE
        footerView.setOnClickListener {
            RxPermissions(this)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                .subscribe {
                    if (it) {
                        // Only the free slots can be picked: with one photo attached, the picker
                        // allows 3 - 1 = 2.
                        UtilsBusiness
                            .PictureSelector(this, 3 - piclist.size, 1)
                            .forResult(255)
                    }
                }
        }

        // The footer is added once here; it is later removed at three photos and re-added after a
        // deletion.
        picadapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL)
        findViewById<LinearLayout>(R.id.liner_time).setOnClickListener {
            TimePickerBuilder(this) { date, v ->
                if (date.before(this.date)) {
                    findViewById<TextView>(R.id.tv_time).text =
                        UtilTime.date2String(date, "yyyy-MM-dd HH:mm")

                } else {
                    showToast("签收时间不得晚于当前时间")
                }
            }.setGravity(Gravity.BOTTOM)
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .setRangDate(Calendar.getInstance().apply {
                    // The lower bound is the epoch, so any earlier time can be chosen.
                    time = Date(0)
                }, Calendar.getInstance().apply {
                    // Inside this apply, date resolves to the activity field, because the
                    // callback's parameter is not in scope here. Opening the picker therefore
                    // moves the bound used above to now.
                    date = Date(System.currentTimeMillis())
                    time = date

                })
                .setDate(
                    Calendar.getInstance()
                        .apply {
                            // The picker starts on the current hour with the minutes zeroed, while
                            // the text field keeps its own minute.
                            time = Date(System.currentTimeMillis())
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                        })
                .build().show()
        }
        findViewById<AppCompatCheckBox>(R.id.checkbox_same).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // TYPE_NULL blocks typing, and the text is cleared, so submitting with "same"
                // checked sends an empty signer name.
                findViewById<EditText>(R.id.edit_persion).inputType = InputType.TYPE_NULL
                findViewById<EditText>(R.id.edit_persion).hint = ""
                findViewById<EditText>(R.id.edit_persion).setText("")
                if (findViewById<EditText>(R.id.edit_persion).isFocused) {
                    KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.edit_persion), this)
                }
            } else {
                // Unchecking restores typing and the hint, but leaves the field empty.
                findViewById<EditText>(R.id.edit_persion).inputType = InputType.TYPE_CLASS_TEXT
                findViewById<EditText>(R.id.edit_persion).hint = "请填写签收人"
            }
        }
        findViewById<SmartButton>(R.id.btn_submit).setOnClickListener {
            // The displayed time is re-parsed and re-formatted with seconds, e.g. "… 14:30"
            // becomes "… 14:30:00". Photos are sent as their upload keys joined with commas, in
            // attach order.
            mBoleRecDetailsVM.signfor(
                rowlist,
                findViewById<CheckBox>(R.id.checkBox_isrcv).isChecked,
                findViewById<EditText>(R.id.edit_persion).text.toString(),
                findViewById<AppCompatCheckBox>(R.id.checkbox_same).isChecked,
                findViewById<EditText>(R.id.edit_idcard).text.toString(),
                UtilTime.date2String(
                    UtilTime.string2Date(
                        findViewById<TextView>(R.id.tv_time).text.toString(),
                        "yyyy-MM-dd HH:mm"
                    ), "yyyy-MM-dd HH:mm:ss"
                ),
                findViewById<TextView>(R.id.tv_persion).text.toString(),
                findViewById<EditText>(R.id.edit_remark).text.toString(),
                piclist.joinToString(",") { it.second.key }).observe(this, Observer {
                it.hand(object : TosRemoteDataCall<SignForEntity>() {
                    override fun loadingCall() {
                        showLoading()
                    }

                    override fun successCall(data: SignForEntity) {
                        dismissLoading()
                        // With successTotal 2, errorTotal 1 and errorMap {A1: reason}, the text
                        // reads: success 2, failure 1, details, then "A1: reason" on its own line.
                        var content = "签收成功：${data.successTotal} 条"
                        if (data.errorTotal != 0) {
                            content += "\n签收失败：${data.errorTotal} 条"
                            content += "\n明细如下："
                            content += "\n" + data.errorMap.map { "${it.key}: ${it.value}" }
                                .joinToString(prefix = "", separator = "\n", postfix = "")
                        }
                        // The dialog cannot be cancelled, so its button is the only way out, and
                        // it reports RESULT_OK even when some orders failed.
                        val materialDialog = MaterialDialog(this@BOLERcvDetailsActivity)
                            .title(text = "签收结果")
                            .cancelOnTouchOutside(false)
                            .cancelable(false)
                            .message(text = content) {
                                messageTextView.setTextColor(Color.BLACK)
                            }
                            .onPreShow {
                            }
                            .negativeButton(text = "确定") {
                                this@BOLERcvDetailsActivity.setResult(RESULT_OK)
                                this@BOLERcvDetailsActivity.finish()
                            }
                        materialDialog.show()
                        // After showing, the window is widened to the screen width minus 52dp.
                        materialDialog.window?.also { window ->
                            val layoutParams = window.attributes
                            layoutParams.width = UtilsScreen.displayMetrics(this@BOLERcvDetailsActivity).widthPixels -
                                    UtilsScreen.dp2px(this@BOLERcvDetailsActivity, 52f)
                            window.attributes = layoutParams
                        }
                    }

                    override fun failCall(throwable: Throwable) {
                        dismissLoading()
                        showToast(throwable.message)
                    }
                })
            })
        }
        //yyyy-MM-dd HH:mm
        findViewById<TextView>(R.id.tv_time).text =
            UtilTime.date2String(
                Calendar.getInstance()
                    .apply {
                        time = Date(System.currentTimeMillis())
                        set(Calendar.SECOND, 0)
                    }.time, "yyyy-MM-dd HH:mm"
            )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result is treated as a picker result; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            val orginFile = PictureSelector.obtainSelectorList(data)
            // The local paths are the keys shared by piclist and selectMedia.
            val compressFile = orginFile.map { UtilsBusiness.getPath(it) }
            mBoleRecDetailsVM.upload(compressFile)
                .observe(this, Observer {
                    it.hand(object : RemoteDataCall<List<UploadBean>> {
                        override fun loadingCall() {
                            super.loadingCall()
                            showLoading()
                        }

                        override fun successCall(data: List<UploadBean>) {
                            // Each path is mapped back to the first picked media that yields the
                            // same path, so it can be previewed later.
                            compressFile.forEach {
                                selectMedia[it] = orginFile.first { item ->
                                    UtilsBusiness.getPath(item) == it
                                }
                            }
                            // Upload results are paired with paths by index, so the nth result
                            // must correspond to the nth path.
                            data.forEachIndexed { index, uploadBean ->
                                piclist.add(compressFile[index] to uploadBean)
                            }
                            // At exactly three photos the add tile is removed; the picker limit
                            // keeps the count from going past three.
                            if (piclist.size == 3) {
                                picadapter.removeFooterView(footerView)
                            }
                            picadapter.notifyDataSetChanged()
                            dismissLoading()
                        }

                        override fun failCall(throwable: Throwable) {
                            super.failCall(throwable)
                            showToast(throwable.message)
                            dismissLoading()
                        }
                    })
                })
        }
    }

    /**
     * 获取数据
     */
    private fun initdata() {
        // Reads the list stored under the same key by generateBoleRecDetailsIntent, with an empty
        // list as the fallback.
        rowlist = mBoleRecDetailsVM.get("orderNumber", arrayListOf())
        //多单 默认打钩
        if (rowlist.size > 1) {
            // With several orders, "same" starts checked, and through its listener the signer
            // field starts locked and empty.
            findViewById<AppCompatCheckBox>(R.id.checkbox_same).isChecked = true
        }
        // This name is also read back from the view and sent with submit.
        findViewById<TextView>(R.id.tv_persion).text = UserCacheManger.Companion.getInstance().getRealName()
        val mBoleSignDetailEntity =
            mBoleRecDetailsVM.get<BoleSignDetailEntity?>("mBoleSignDetailEntity", null)
        // A passed-in entity fills the amounts directly; otherwise signdetail fetches them, and
        // the result arrives through initObser.
        if (mBoleSignDetailEntity != null) {
            findViewById<TextView>(R.id.tv_arrvialPay).text =
                mBoleSignDetailEntity.arrivalPay.toScale(2).toPlainString()
            findViewById<TextView>(R.id.tv_collectionMoney).text =
                mBoleSignDetailEntity.collectionMoney.toScale(2).toPlainString()
        } else {
            mBoleRecDetailsVM.signdetail(rowlist)
        }
    }

    /**
     * Fills the same two amount fields as the prefilled branch in initdata, rounded to two
     * decimals without exponent notation; a failure only shows a toast.
     */
    private fun initObser() {
        mBoleRecDetailsVM.mBoleSignDetailEntity.observe(
            this, {
                it.hand(object : RemoteDataCall<BoleSignDetailEntity> {
                    override fun loadingCall() {
                        super.loadingCall()
                    }

                    override fun successCall(data: BoleSignDetailEntity) {
                        findViewById<TextView>(R.id.tv_arrvialPay).text =
                            data.arrivalPay.toScale(2).toPlainString()
                        findViewById<TextView>(R.id.tv_collectionMoney).text =
                            data.collectionMoney.toScale(2).toPlainString()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        showToast(throwable.message)
                    }

                })
            }
        )
    }

    companion object {
        /**
         * Builds the intent under the keys that initdata reads. The entity may be null, which
         * passes the nullable cast, and the screen then fetches the details itself.
         */
        fun generateBoleRecDetailsIntent(
            context: Context,
            list: ArrayList<String>,
            mBoleSignDetailEntity: BoleSignDetailEntity? = null,
        ): Intent {
            return Intent(context, BOLERcvDetailsActivity::class.java).also {
                it.putExtra("orderNumber", list as java.io.Serializable)
                it.putExtra("mBoleSignDetailEntity", mBoleSignDetailEntity as java.io.Serializable?)
            }
        }
    }
}
