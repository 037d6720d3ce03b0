/*
 * Shows and collects an account application, with name, phone, ID card number, bank card and two
 * ID card photos, using an AccountInfoVM shared with the host activity. Observers on the view
 * model's LiveData fill the fields and photo previews, and each change ends in setInfoByStatus.
 * That method takes the review state from xsAccountInfo when its accountStatus is "1" or "2", and
 * from stepInfo.openStage otherwise. It then calls setInfoCanEdit, which locks or unlocks the
 * inputs and, through changBottomStatus, the host activity's bottom bar. Photos come from a camera
 * screen or a picker and go to uploadFileByType in onActivityResult, while a scanned bank card
 * number arrives as an EventBus event.
 */
package com.valmelio.driver.core.user

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pelvolix.commonlibrary.base.BaseFragment
import com.pelvolix.commonlibrary.utils.StringUtils
import com.bumptech.glide.Glide
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.RemoteState
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.base.gs.obtainSccessData
import com.valmelio.driver.core.camera.CameraActivity
import com.valmelio.driver.core.dialog.NewBottomIOSItemDialog
import com.valmelio.driver.core.loginv2auth.MakeAuthPicActivity
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.data.entity.ApplyAccountParams
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.event.OnReadCardEvent
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.filterAllSpace
import com.valmelio.driver.utils.getPath
import com.valmelio.driver.widget.AccountReplenishTipsDialog
import com.luck.picture.lib.basic.PictureSelector
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the TextWatcher for both et_phone and et_bank_card, so every edit re-runs
 * setInfoByStatus and the bottom bar follows the current text.
 */
class AccountStepFragment : BaseFragment(), TextWatcher {

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_step
    }

    /**
     * Scoped to requireActivity(), so photo URLs, showPhone and showBankCard written here are
     * visible to the host activity; it is assigned in onViewCreated and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountInfoVm: AccountInfoVM
    /**
     * Holds the last accountStatus ("1" or "2") taken from xsAccountInfo, starting at "1"; it
     * picks dialog type 1 or 2 when a response has status "3".
     */
    var errType = "1"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again for the same instance when the view is recreated, and
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        accountInfoVm = ViewModelProvider(requireActivity()).get(AccountInfoVM::class.java)

        // The xsAccountInfo observer calls finishRefresh, which ends the spinner started by this
        // pull.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            accountInfoVm.requestPhysicalAccountInfo()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_select_emblem).setOnClickListener {
            selectPic(SELECT_CARD_EMBLEM)
        }
        requireView().findViewById<FrameLayout>(R.id.fl_emblem_content).setOnClickListener {
            // The preview opens only when the emblem slot holds an upload with a URL; after a
            // delete the data is null and a tap does nothing.
            accountInfoVm.mPicPathUrl1.value?.data?.let {
                UtilsBusiness.openExternalPreview(this, it.url)
            }
        }
        requireView().findViewById<ImageView>(R.id.emblem_delete).setOnClickListener {
            // Clears the emblem photo by posting a SUCCESS value without data, which the
            // mPicPathUrl1 observer shows as the placeholder message.
            accountInfoVm.mPicPathUrl1.value = RemoteData(RemoteState.SUCCESS)
        }
        requireView().findViewById<FrameLayout>(R.id.fl_select_portrait).setOnClickListener {
            selectPic(SELECT_CARD_PORTRAIT)
        }
        requireView().findViewById<FrameLayout>(R.id.fl_portrait_content).setOnClickListener {
            accountInfoVm.mPicPathUrl2.value?.data?.let {
                UtilsBusiness.openExternalPreview(this, it.url)
            }
        }
        requireView().findViewById<ImageView>(R.id.portrait_delete).setOnClickListener {
            // Same clearing rule for the portrait slot, which is kept in mPicPathUrl2.
            accountInfoVm.mPicPathUrl2.value = RemoteData(RemoteState.SUCCESS)
        }
        requireView().findViewById<FrameLayout>(R.id.fl_select_person).setOnClickListener {
            selectPic(SELECT_PERSON_PHOTO)
        }
        requireView().findViewById<ImageView>(R.id.img_read_bank).setOnClickListener {
            readCardNumber()
        }
        requireView().findViewById<EditText>(R.id.et_phone).addTextChangedListener(this)
        requireView().findViewById<EditText>(R.id.et_bank_card).addTextChangedListener(this)
        // Observers are attached last, after every view listener is in place, because they can
        // call setInfoByStatus at once when the LiveData already holds a value.
        addObserver()
    }

    private fun addObserver() {
        // Prefills the form from the application parameters; the bank card number has all spaces
        // removed before display, and setText on the two EditTexts also fires the TextWatcher.
        accountInfoVm.applyAccountParams.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<ApplyAccountParams> {
                override fun successCall(data: ApplyAccountParams) {
                    requireView().findViewById<TextView>(R.id.tv_name).text = data.userName
                    requireView().findViewById<EditText>(R.id.et_phone).setText(data.phone)
                    requireView().findViewById<TextView>(R.id.tv_card).text = data.documentId
                    requireView().findViewById<EditText>(R.id.et_bank_card)
                        .setText(data.linkedBaseAcctNo.filterAllSpace())
                    setInfoByStatus()
                }
            })
        }
        // Portrait slot: with data it hides the message, shows the frame and loads the URL
        // center-cropped with Glide, and without data it shows the message and hides the frame;
        // either way the bottom bar is recomputed.
        accountInfoVm.mPicPathUrl2.observe(viewLifecycleOwner) {
            it.hand {
                it?.let {
                    requireView().findViewById<TextView>(R.id.tv_portrait_message).visibility =
                        View.GONE
                    requireView().findViewById<FrameLayout>(R.id.fl_portrait_content).visibility =
                        View.VISIBLE
                    Glide.with(this).load(it.url).centerCrop()
                        .into(requireView().findViewById<ImageView>(R.id.portrait_show))
                } ?: let {
                    requireView().findViewById<TextView>(R.id.tv_portrait_message).visibility =
                        View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.fl_portrait_content).visibility =
                        View.GONE
                }
                setInfoByStatus()
            }
        }
        // Emblem slot, with the same show/hide rule as the portrait slot but for mPicPathUrl1 and
        // its own views.
        accountInfoVm.mPicPathUrl1.observe(viewLifecycleOwner) {
            it.hand {
                it?.let {
                    requireView().findViewById<TextView>(R.id.tv_emblem_message).visibility =
                        View.GONE
                    requireView().findViewById<FrameLayout>(R.id.fl_emblem_content).visibility =
                        View.VISIBLE
                    Glide.with(this).load(it.url).centerCrop()
                        .into(requireView().findViewById<ImageView>(R.id.emblem_show))
                } ?: let {
                    requireView().findViewById<TextView>(R.id.tv_emblem_message).visibility =
                        View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.fl_emblem_content).visibility =
                        View.GONE
                }
                setInfoByStatus()
            }
        }
        // The server's account record; every delivery stops the refresh spinner, even when the
        // record is null.
        accountInfoVm.xsAccountInfo.observe(viewLifecycleOwner) {
            it.hand {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                    .finishRefresh()
                // errType is read here before this response updates it below, so the dialog type
                // comes from the value kept from an earlier response, for example "1" on the first
                // load gives type 1.
                if (it?.status == "3") {
                    var type = if (errType == "1") {
                        1
                    } else {
                        2
                    }
                    AccountReplenishTipsDialog(requireActivity(), type, true).show()
                }
                // Only accountStatus "1" or "2" lets this record drive the screen; other values
                // leave it to stepInfo in setInfoByStatus.
                if (it != null && (it.accountStatus == "1" || it.accountStatus == "2")) {
                        errType = it.accountStatus
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                            .setEnableRefresh(true)
                        requireView().findViewById<LinearLayout>(R.id.ll_bottom).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_card_tag)
                            .setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                        requireView().findViewById<TextView>(R.id.tv_card).text = it.idCard
                        requireView().findViewById<TextView>(R.id.tv_name).text = it.partName
                        // The front-of-card path goes to mPicPathUrl2 and the back path to
                        // mPicPathUrl1, and an empty path becomes a data-less SUCCESS so the
                        // placeholder shows. Setting these fires the photo observers immediately,
                        // and their setInfoByStatus calls return early with the old canEdit until
                        // the status switch below sets the final state.
                        accountInfoVm.mPicPathUrl2.value =
                            if (it.idCardFrontPath.isNotEmpty()) obtainSccessData(UploadBean().apply {
                                url = it.idCardFrontPath
                            }) else RemoteData(RemoteState.SUCCESS)
                        accountInfoVm.mPicPathUrl1.value =
                            if (it.idCardBackPath.isNotEmpty()) obtainSccessData(UploadBean().apply {
                                url = it.idCardBackPath
                            }) else RemoteData(RemoteState.SUCCESS)
                        // The three tip lines are fixed texts chosen by accountStatus; any other
                        // value keeps the current texts.
                        when (it.accountStatus) {
                            "1" -> {
                                requireView().findViewById<TextView>(R.id.tv_tips).text =
                                    "个人中心无上传资料入口则审核通过"
                                requireView().findViewById<TextView>(R.id.tv_second_tips).text =
                                    "预计2天内完成审核，审核成功后可正常提现"
                                requireView().findViewById<TextView>(R.id.tv_third_tips).text =
                                    "审核失败则需要您再次上传资料"
                            }
                            "2" -> {
                                requireView().findViewById<TextView>(R.id.tv_tips).text =
                                    "个人中心无上传资料入口则审核完成，账户第二个工作日解冻"
                                requireView().findViewById<TextView>(R.id.tv_second_tips).text =
                                    "当日15点之前上传资料，当日16点前审核完成"
                                requireView().findViewById<TextView>(R.id.tv_third_tips).text =
                                    "当日15点之后上传资料，下个工作日16点前审核完成"
                            }
                        }
                        // Status "4" shows a red failure line, replaces tv_tips with the server
                        // msg, hides both tip rows and unlocks editing. Status "2" shows the
                        // review text followed by msg on a new line and locks editing. Status "1"
                        // hides the status line, shows every tip and unlocks editing. Any other
                        // status leaves the edit state unchanged.
                        when (it.status) {
                            "4" -> {
                                requireView().findViewById<TextView>(R.id.tv_status).text =
                                    "审核失败!"
                                requireView().findViewById<TextView>(R.id.tv_status).setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.red
                                    )
                                )
                                requireView().findViewById<TextView>(R.id.tv_status).visibility =
                                    View.VISIBLE
                                requireView().findViewById<Group>(R.id.tips_group).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_tips).text = it.msg
                                requireView().findViewById<LinearLayout>(R.id.ll_tips1).visibility =
                                    View.GONE
                                requireView().findViewById<LinearLayout>(R.id.ll_tips2).visibility =
                                    View.GONE
                                setInfoCanEdit(true)
                            }
                            "2" -> {
                                requireView().findViewById<TextView>(R.id.tv_status).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_status).text = "审核中\n${it.msg}"
                                requireView().findViewById<TextView>(R.id.tv_status).setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.text_black_333
                                    )
                                )
                                requireView().findViewById<Group>(R.id.tips_group).visibility =
                                    View.GONE
                                requireView().findViewById<LinearLayout>(R.id.ll_tips1).visibility =
                                    View.GONE
                                requireView().findViewById<LinearLayout>(R.id.ll_tips2).visibility =
                                    View.GONE
                                setInfoCanEdit(false)
                            }
                            "1" -> {
                                requireView().findViewById<TextView>(R.id.tv_status).visibility =
                                    View.GONE
                                requireView().findViewById<Group>(R.id.tips_group).visibility =
                                    View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_tips1).visibility =
                                    View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_tips2).visibility =
                                    View.VISIBLE
                                setInfoCanEdit(true)
                            }
                        }
                }


            }
        }
    }

    /**
     * The last flag passed to setInfoCanEdit; setInfoByStatus reapplies it while xsAccountInfo
     * decides the state, so text and photo changes do not reset the lock.
     */
    var canEdit = false

    /**
     * Called after every field, photo or parameter change. The server record takes priority when
     * its accountStatus is "1" or "2"; otherwise stepInfo.openStage is used.
     */
    fun setInfoByStatus() {
        val xsAccountInfo = accountInfoVm.xsAccountInfo.value?.data
        if (xsAccountInfo?.accountStatus == "1" || xsAccountInfo?.accountStatus == "2") {
            setInfoCanEdit(canEdit)
            return
        }
        // A null stepInfo, or an openStage other than "1", "2" or "4", leaves views and edit state
        // untouched.
        accountInfoVm.stepInfo?.let {
            when (it.openStage) {
                "1" -> {
                    requireView().findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.tips_group).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_circle)
                        .setBackgroundTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_4a7bee
                                )
                            )
                        )
                    requireView().findViewById<TextView>(R.id.tv_tips).text =
                        Html.fromHtml(it.openStageStr)
                    setInfoCanEdit(true)
                }
                "2" -> {
                    // Under review: openStageStr is shown as the status line, tips are hidden and
                    // inputs are locked.
                    requireView().findViewById<TextView>(R.id.tv_status).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_status)
                        .setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_black_333
                            )
                        )
                    requireView().findViewById<TextView>(R.id.tv_status).text =
                        Html.fromHtml(it.openStageStr)
                    requireView().findViewById<Group>(R.id.tips_group).visibility = View.GONE
                    setInfoCanEdit(false)
                }
                "4" -> {
                    // Failed: a fixed red status line, a red circle and errorMessage as HTML in
                    // the tips, with editing allowed so the user can correct the data.
                    requireView().findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_status)
                        .setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red
                            )
                        )
                    requireView().findViewById<TextView>(R.id.tv_status).text =
                        "审核失败！"
                    requireView().findViewById<Group>(R.id.tips_group).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_circle)
                        .setBackgroundTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.red
                                )
                            )
                        )
                    requireView().findViewById<TextView>(R.id.tv_tips).text =
                        Html.fromHtml(it.errorMessage)
                    setInfoCanEdit(true)
                }
            }
        }
    }

    /**
     * Stores the flag, enables both inputs, shows the three delete icons only when editable, and
     * finally updates the bottom bar.
     */
    fun setInfoCanEdit(it: Boolean) {
        canEdit = it
        requireView().findViewById<EditText>(R.id.et_phone).isEnabled = it
        requireView().findViewById<EditText>(R.id.et_bank_card).isEnabled = it
        requireView().findViewById<ImageView>(R.id.emblem_delete).visibility =
            if (it) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.portrait_delete).visibility =
            if (it) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.person_delete).visibility =
            if (it) View.VISIBLE else View.GONE
        changBottomStatus(it)
    }

    private fun changBottomStatus(enableEdit: Boolean) {
        // Copies the displayed phone and bank card into the view model on every call, even when
        // locked, so it always mirrors what is on screen.
        accountInfoVm.showPhone =
            requireView().findViewById<EditText>(R.id.et_phone).text?.toString() ?: ""
        accountInfoVm.showBankCard =
            requireView().findViewById<EditText>(R.id.et_bank_card).text?.toString() ?: ""
        // The bar is enabled only when editable and isAllInfoInput accepts the current phone and
        // bank card, and it is hidden whenever editing is locked; for example, locked gives
        // (false, GONE).
        val enable = if (enableEdit) {
            val phone =
                requireView().findViewById<EditText>(R.id.et_phone).text?.toString() ?: ""
            val bankCard =
                requireView().findViewById<EditText>(R.id.et_bank_card).text?.toString() ?: ""
            accountInfoVm.isAllInfoInput(phone, bankCard)
        } else {
            false
        }
        layoutBottom(enable, if (enableEdit) View.VISIBLE else View.GONE)
    }

    private fun layoutBottom(enable: Boolean, visible: Int) {
        // Only an ApplyAccountActivity host has the bottom bar; with any other host this does
        // nothing.
        if (requireActivity() is ApplyAccountActivity) {
            (requireActivity() as ApplyAccountActivity).layoutBottom(
                enable,
                visible
            )
        }
    }

    /**
     * Passes onGranted to PermissionHelper as its callback, together with the camera, write and
     * read permission list, so each photo or scan action runs from inside that check.
     */
    private fun checkPermissionResult(onGranted: () -> Unit) {
        PermissionHelper.checkPermissionIsGranted(
            requireActivity(),
            RxPermissions(requireActivity()),
            StringManager().getCameraAndWriteAndReadPermissionStrings()
        ) {
            onGranted.invoke()
        }
    }

    private fun selectPic(type: Int) {
        // Item 0 is the camera entry and item 1 is the album entry. The permission check wraps
        // both, and its callback reads the clicked index as it.
        NewBottomIOSItemDialog().setData(listOf("拍照", "相册")).setOnItemClickListener {
            checkPermissionResult {
                when (it) {
                    0 -> {
                        // The camera screen receives type 1 for the portrait and 2 for the emblem,
                        // which is the reverse of the SELECT_ values, and answers under the TAKE_
                        // request codes.
                        if (type == SELECT_CARD_PORTRAIT) {
                            val intent =
                                Intent(requireContext(), MakeAuthPicActivity::class.java)
                            intent.putExtra("type", 1)
                            startActivityForResult(intent, TAKE_CARD_PORTRAIT)
                        } else if (type == SELECT_CARD_EMBLEM) {
                            val intent =
                                Intent(requireContext(), MakeAuthPicActivity::class.java)
                            intent.putExtra("type", 2)
                            startActivityForResult(intent, TAKE_CARD_EMBLEM)
                        }
                    }
                    1 -> {
                        // For an album pick the request code is the SELECT_ constant itself, so
                        // onActivityResult can tell the three slots apart.
                        UtilsBusiness.PictureSelector(this, 1, 1, false).forResult(type)
                    }
                }
            }
        }.show(childFragmentManager, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. Upload type 1 is the emblem, 2 the portrait and
        // 3 the person photo, and only the first selected file is sent.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                SELECT_CARD_EMBLEM -> {
                    val listMedia = PictureSelector.obtainSelectorList(data)
                    accountInfoVm.uploadFileByType(1, listMedia.map { getPath(it) }.first())
                }
                SELECT_CARD_PORTRAIT -> {
                    val listMedia = PictureSelector.obtainSelectorList(data)
                    accountInfoVm.uploadFileByType(2, listMedia.map { getPath(it) }.first())
                }
                SELECT_PERSON_PHOTO -> {
                    val listMedia = PictureSelector.obtainSelectorList(data)
                    accountInfoVm.uploadFileByType(3, listMedia.map { getPath(it) }.first())
                }
                TAKE_CARD_PORTRAIT -> {
                    // The camera screen returns the file path in the "MakeAuthPic" extra; a
                    // missing extra skips the upload.
                    data!!.getStringExtra("MakeAuthPic")?.let {
                        accountInfoVm.uploadFileByType(2, it)
                    }
                }
                TAKE_CARD_EMBLEM -> {
                    // TAKE_CARD_EMBLEM (4) uploads as type 1, matching SELECT_CARD_EMBLEM.
                    data!!.getStringExtra("MakeAuthPic")?.let {
                        accountInfoVm.uploadFileByType(1, it)
                    }
                }
            }
        }
    }

    /**
     * Before the change the EditText still holds the old text, so showPhone and showBankCard
     * briefly get the old value until onTextChanged and afterTextChanged run with the new one.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        setInfoByStatus()
    }

    /**
     * 文本发生变化
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        setInfoByStatus()
    }

    /**
     * 文本发生变化
     */
    override fun afterTextChanged(s: Editable?) {
        setInfoByStatus()
    }

    override fun initView(rootView: View) {

    }

    /**
     * Pairs with the register call in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Starts the card scanner after the permission check; the scanned number is taken from
     * OnReadCardEvent below, not from onActivityResult.
     */
    private fun readCardNumber() {
        checkPermissionResult {
            CameraActivity.start(requireActivity(), 1)
        }
    }

    /**
     * Runs on the main thread because it writes to a view. Null events and blank numbers are
     * ignored, and spaces are stripped so "6222 0000" becomes "62220000". The setText also fires
     * the TextWatcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBankReadEvent(event: OnReadCardEvent?) {
        event ?: return
        if (!StringUtils.isBlank(event.bankCardNum)) {
            requireView().findViewById<EditText>(R.id.et_bank_card)
                .setText(event.bankCardNum.filterAllSpace())
        }
    }

    companion object {
        const val PARAM_STEP = "PARAM_STEP"
        /**
         * Request codes 1 to 5 are all distinct; 1 to 3 double as upload types in
         * onActivityResult, while 4 and 5 map back to types 1 and 2.
         */
        const val SELECT_CARD_EMBLEM = 1
        const val SELECT_CARD_PORTRAIT = 2
        const val SELECT_PERSON_PHOTO = 3
        const val TAKE_CARD_PORTRAIT = 5
        const val TAKE_CARD_EMBLEM = 4

        /**
         * Returns a fragment with an empty arguments bundle.
         */
        fun newInstance(): AccountStepFragment {
            val args = Bundle()
            val fragment = AccountStepFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
