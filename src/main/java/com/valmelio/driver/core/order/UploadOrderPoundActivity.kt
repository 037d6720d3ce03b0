/*
 * Shows and edits the loading and unloading weighing data of one order: OrderVM loads the weight,
 * volume, time and pictures for the "orderNumber" key, and submitData sends the edited data back
 * through OrderVM. onCreate builds the views and registers the observers before it makes the first
 * request. Each picture list opens the picker with its own request code, 255 for the upper list
 * and 254 for the lower one. onActivityResult uploads the chosen files and adds the returned URLs
 * to the list that matches the code. setCanEdit switches the four number fields, both picture
 * lists and the save button together.
 */
package com.valmelio.driver.core.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.order.vm.OrderVM
import com.valmelio.driver.data.entity.ImgInfo
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.widget.SmartButton
import com.luck.picture.lib.basic.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions

class UploadOrderPoundActivity : JBaseActivity() {
    /**
     * Assigned in onCreate before initView and addObserver run, because both of them use it.
     */
    private lateinit var orderVM: OrderVM

    /**
     * Holds the loading pictures: it is filled from loadPictures and from picks made with request
     * code 255.
     */
    var upPicContentAdapter = PicContentAdapter()
    /**
     * Holds the unloading pictures: it is filled from unloadPictures and from picks made with
     * request code 254.
     */
    var downPicContentAdapter = PicContentAdapter()

    /**
     * The picture limit for each list. It is given to both adapters as maxImgNum and also sets how
     * many images the picker may return.
     */
    val maxImg = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_order_pound)
        title = "补传磅单"
        orderVM = ViewModelProvider(this).get(OrderVM::class.java)
        initView()
        addObserver()
        // The key is the same one that start puts into the launching intent.
        orderVM.requestLoadBulkPoundInfo(orderVM.get("orderNumber", ""))
    }

    /**
     * Calls call only from PermissionHelper's callback, so the picker opens only after that
     * callback runs for the requested permissions.
     */
    private fun checkPermissionResult(call: () -> Unit) {
        PermissionHelper.checkPermissionIsGranted(
            this,
            RxPermissions(this),
            StringManager().getCameraAndWriteAndReadPermissionStrings()
        ) { call() }
    }

    private fun initView() {
        val tvWeight = findViewById<EditText>(R.id.tv_weight)
        // All four number fields get the same decimal limit.
        limitEdittextInputNumber(tvWeight)
        val tvVolume = findViewById<EditText>(R.id.tv_volume)
        limitEdittextInputNumber(tvVolume)
        val tvWeightXie = findViewById<EditText>(R.id.tv_weight_xie)
        limitEdittextInputNumber(tvWeightXie)
        val tvVolumeXie = findViewById<EditText>(R.id.tv_volume_xie)
        limitEdittextInputNumber(tvVolumeXie)

        upPicContentAdapter.maxImgNum = maxImg
        upPicContentAdapter.setOnItemChildClickListener { _, _, position ->
            upPicContentAdapter.removeImgInfo(position)
        }
        // Taps do nothing while canEdit is false, so read-only mode also blocks the preview.
        upPicContentAdapter.setOnItemClickListener { adapter, _, position ->
            if (upPicContentAdapter.canEdit) {
                val imgInfo = upPicContentAdapter.getItem(position)!!
                // item type 1 is the "add picture" slot
                if (imgInfo.itemType == 1) {
                    checkPermissionResult {
                        // adapter.data still counts the add slot, so the picker limit is maxImg -
                        // size + 1. With one picture plus the slot, size is 2 and the picker
                        // allows 3 - 2 + 1 = 2 more.
                        UtilsBusiness.PictureSelector(this, maxImg - adapter.data.size + 1, 1).forResult(255)
                    }
                } else {
                    UtilsBusiness.openExternalPreview(this, imgInfo.picUrl)
                }
            }
        }
        findViewById<RecyclerView>(R.id.pic_content).adapter = upPicContentAdapter
        // The list starts with only the add slot, so the first pick allows maxImg images.
        upPicContentAdapter.setNewData(arrayListOf(ImgInfo(1)))
        downPicContentAdapter.maxImgNum = maxImg
        downPicContentAdapter.setOnItemChildClickListener { _, _, position ->
            downPicContentAdapter.removeImgInfo(position)
        }
        downPicContentAdapter.setOnItemClickListener { adapter, _, position ->
            if (downPicContentAdapter.canEdit) {
                val item = downPicContentAdapter.getItem(position)!!
                if (item.itemType == 1) {
                    checkPermissionResult {
                        // Same flow as the upper list, but request code 254 sends the results to
                        // downPicContentAdapter.
                        UtilsBusiness.PictureSelector(this, maxImg - adapter.data.size + 1, 1).forResult(254)
                    }
                } else {
                    UtilsBusiness.openExternalPreview(this, item.picUrl)
                }
            }
        }
        findViewById<RecyclerView>(R.id.pic_content_xie).adapter = downPicContentAdapter
        downPicContentAdapter.setNewData(arrayListOf(ImgInfo(1)))
        (findViewById<SmartButton>(R.id.btn_save)).setOnClickListener {
            submitData()
        }
    }

    private fun limitEdittextInputNumber(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // When the text has a dot at index 0 or more than three digits after the dot, this
            // drops the last character. setText fires this watcher again, so the text is trimmed
            // until it is valid. For example, "1.23456" becomes "1.234", and ".5" becomes "." and
            // then "". The last character is removed even if the user typed somewhere else.
            override fun afterTextChanged(p0: Editable?) {
                val tempStr = editText.getText().toString()
                if (tempStr.contains(".")) {
                    val tempPrice = tempStr.substring(tempStr.indexOf(".") + 1)
                    if (tempStr.indexOf(".") == 0 || tempPrice.length > 3) {
                        val newStr = tempStr.substring(0, tempStr.length - 1)
                        editText.setText(newStr)
                        // setText resets the cursor, so this puts it back at the end.
                        editText.setSelection(editText.getText().length)
                    }
                }
            }
        })
    }

    private fun addObserver() {
        orderVM.bulkPoundInfo.observe(this) {
            // info may be null, so every field read goes through a safe call.
            it.hand { info -> info.run {
                findViewById<EditText>(R.id.tv_weight)
                    .text = Editable.Factory.getInstance().newEditable(this?.loadWeight)
                findViewById<EditText>(R.id.tv_volume)
                    .text = Editable.Factory.getInstance().newEditable(this?.loadVolume)
                findViewById<TextView>(R.id.tv_zhuang_time)
                    .text = this?.loadTime.toString()
                // Server pictures are added to a list that already holds the add slot.
                upPicContentAdapter.addImgInfo(this?.loadPictures ?: emptyList())

                findViewById<EditText>(R.id.tv_weight_xie)
                    .text = Editable.Factory.getInstance().newEditable(this?.unloadWeight)
                findViewById<EditText>(R.id.tv_volume_xie)
                    .text = Editable.Factory.getInstance().newEditable(this?.unloadVolume)

                findViewById<TextView>(R.id.tv_xie_time).text = this?.unloadTime.toString()
                downPicContentAdapter.addImgInfo(this?.unloadPictures ?: emptyList())
                // State 5 keeps the screen read-only with no way to edit. Every other state also
                // starts read-only but adds a toolbar action that turns editing on.
                if (this?.orderState == 5) {
                    title = "查看磅单"
                    setCanEdit(false)
                } else {
                    setCanEdit(false)
                    val rightView = (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.right_change_button, null)
                    rightView.setOnClickListener {
                        setCanEdit(true)
                    }
                    jmToolBar.addAction(rightView)
                }
                // The unloading section is hidden only for a known state below 4. It stays visible
                // when info is null.
                findViewById<LinearLayout>(R.id.xiehuo_content).visibility =
                    if (this != null && this.orderState < 4) View.GONE else View.VISIBLE
            } }
        }
        // On a successful submit, the screen shows a toast and closes.
        orderVM.result.observe(this) {
            it.hand(object : TosRemoteDataCall<Any>() {
                override fun successCall(data: Any) {
                    ToastUtils.showShort("补传成功")
                    finish()
                }
            })
        }
    }

    internal fun setCanEdit(canEdit: Boolean) {
        // INVISIBLE keeps the button's space in the layout, so the views around it do not move.
        findViewById<SmartButton>(R.id.btn_save).visibility = if (canEdit) View.VISIBLE else View.INVISIBLE
        upPicContentAdapter.setImgCanEdit(canEdit)
        downPicContentAdapter.setImgCanEdit(canEdit)
        findViewById<EditText>(R.id.tv_weight).isEnabled = canEdit
        findViewById<EditText>(R.id.tv_volume).isEnabled = canEdit
        findViewById<EditText>(R.id.tv_weight_xie).isEnabled = canEdit
        findViewById<EditText>(R.id.tv_volume_xie).isEnabled = canEdit
    }

    private fun submitData() {
        // type 2 marks an uploaded picture
        val upImgs =
            upPicContentAdapter.data.filter { it.type == 2 }.map { it.picUrl }
        val downImgs =
            downPicContentAdapter.data.filter { it.type == 2 }.map { it.picUrl }

        // At least one picture is needed across both lists. The number fields are not checked and
        // are sent as typed, even when empty.
        if (upImgs.isEmpty() && downImgs.isEmpty()) {
            ToastUtils.showShort("请上传图片")
            return
        }
        orderVM.requestUploadBulkPoundInfo(
            orderVM.get("orderNumber", ""),
            upImgs.toMutableList(),
            downImgs.toMutableList(),
            findViewById<EditText>(R.id.tv_weight).text.toString(),
            findViewById<EditText>(R.id.tv_volume).text.toString(),
            findViewById<EditText>(R.id.tv_weight_xie).text.toString(),
            findViewById<EditText>(R.id.tv_volume_xie).text.toString(),
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick is ignored.
        if (resultCode == Activity.RESULT_OK) {
            val result = PictureSelector.obtainSelectorList(data)
                .map { e -> UtilsBusiness.getPath(e) }
            if(result.isNotEmpty()){
                // Each pick observes a new LiveData from uploadFileList. The type string is "2001"
                // for code 255 and "2002" for any other code.
                orderVM.uploadFileList(result,if(requestCode== 255){"2001"}else{"2002"}).observe(this){ list->
                    list.hand(object :RemoteDataCall<List<UploadBean>>{
                        override fun successCall(data: List<UploadBean>) {
                            dismissLoading()
                            // Only codes 255 and 254 add URLs. For any other code, loading is
                            // hidden and nothing is added.
                            when (requestCode) {
                                255 -> {
                                    upPicContentAdapter.addImgInfo(data.map { it.url })
                                }
                                254 -> {
                                    downPicContentAdapter.addImgInfo(data.map { it.url })
                                }
                            }
                        }

                        override fun failCall(throwable: Throwable) {
                            super.failCall(throwable)
                            // Loading is also dismissed on failure, so the indicator does not stay
                            // on screen.
                            dismissLoading()
                            ToastUtils.showShort(throwable.message)
                        }

                        override fun loadingCall() {
                            super.loadingCall()
                            showLoading()
                        }
                    })
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(mContext: Context, orderNumber: String) {
            Intent(mContext, UploadOrderPoundActivity::class.java).also {
                it.putExtra("orderNumber", orderNumber)
                mContext.startActivity(it)
            }
        }
    }
}
