/*
 * Shows a bottom sheet where a driver enters or reviews a freight quote split into prepaid,
 * insurance, receipt-fee and on-arrival parts, keeps a running total, and submits it through
 * SupplyVM. The public vars must be set before show, because onViewCreated and the show listener
 * read them. When the sheet appears, the listener sets whether the fields are editable, opens or
 * closes the keyboard, and may load an existing quote into the fields. Confirm runs the user
 * authority checks, then queries driver order info, and either shows a collector dialog or goes
 * straight to updatePrice, then sendRequest, then reportSourcePrice. The result observer reports
 * success or failure to onPriceConfirmListener.
 */
package com.valmelio.driver.core.supply

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.AppConfig
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.data.entity.OfferDetail
import com.valmelio.driver.data.entity.OfferMoney
import com.valmelio.driver.data.entity.ShipperPriceDetail
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.utils.DialogUtils
import com.valmelio.driver.utils.MoneyValueFilter
import com.valmelio.driver.utils.UtilsKeyBoard
import com.valmelio.driver.utils.toScale
import com.valmelio.driver.widget.TakeDriverDialog
import java.math.BigDecimal

/**
 * Implements TextWatcher itself so all four amount fields share one watcher, and any edit to any
 * of them recomputes the total in tv_money.
 */
class QuotationBottomDialog : BottomSheetDialogFragment(), TextWatcher {

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    private lateinit var supplyVM: SupplyVM
    private var onPriceConfirmListener: OnPriceConfirmListener? = null
    /**
     * Read only once, when the sheet is shown, to build the tips line in setTipsText.
     */
    var currentPrice = 0.0
    private val spannableString = SpannableStringBuilder()
    private lateinit var textColorSpan: ForegroundColorSpan
    private var driverDialog: TakeDriverDialog? = null
    var peiceType: Int = 1
    var cargoSourceNumber = ""
    var priceId = ""
    /**
     * Decides whether the receipt-fee row is visible and whether that fee counts toward the total
     * and the submitted request. Callers can set it, and setViewText also sets it to true when a
     * loaded quote has a type 4 entry, but nothing here sets it back to false.
     */
    var huidan = false
    var canEdit = true//能否编辑报价 true:编辑 false:查看
    var onlyShow = false//对话框能否操作，true:不能
    var performanceBondAmount = ""//履约金额
    var requestPriceType = -1 //1.报价 2.货源 其余都不调info
    /**
     * Stays null until a price-detail response arrives. The else branch of the show listener also
     * sets it to null.
     */
    private var offerDetail: MutableList<OfferDetail>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_quotation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so its LiveData only lives as long as this
        // dialog.
        supplyVM = ViewModelProvider(this)[SupplyVM::class.java]
        // Runs each time the sheet is shown, after initView and addObserver, so textColorSpan and
        // the observers already exist. setEditEnable first resets the fields to "0" or "", and a
        // detail response that arrives later overwrites them.
        dialog?.setOnShowListener {
            //设置弹出完全显示
            (dialog as BottomSheetDialog).behavior.run {
                state = BottomSheetBehavior.STATE_EXPANDED
            }

            setEditEnable(canEdit && !onlyShow)
            if (canEdit && !onlyShow) {
                // Editable quotes focus the on-arrival field and open the keyboard after 100 ms.
                // Read-only quotes send message 1 instead, which clears focus and closes the
                // keyboard.
                SoftWindowHandle(
                    requireActivity(),
                    dialog!!.findViewById<EditText>(R.id.et_daofu_yun)!!
                ).sendEmptyMessageDelayed(0, 100)
            } else {
                SoftWindowHandle(
                    requireActivity(),
                    dialog!!.findViewById<EditText>(R.id.et_daofu_yun)!!
                ).sendEmptyMessageDelayed(1, 100)
            }
            // Type 1 loads this driver's quote by cargoSourceNumber and priceId, and type 2 loads
            // the shipper's price detail. Any other value fills nothing, so setViewText only
            // updates the receipt row visibility and the title.
            when (requestPriceType) {
                1 -> supplyVM.getDriverPriceDetail(cargoSourceNumber, priceId)
                2 -> supplyVM.getShipperPriceDetail(cargoSourceNumber)
                else-> {
                    offerDetail = null
                    setViewText()
                }
            }
            setTipsText(currentPrice)
        }
        initView()
        addObserver()
    }



    override fun onStart() {
        super.onStart()
        (view?.parent as? ViewGroup)?.run {
            setBackgroundResource(android.R.color.transparent)
        }
    }

    private fun initView() {
        driverDialog = TakeDriverDialog(requireActivity())
        // Colour span used by setTipsText to highlight the price and its unit.
        textColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_origin))
        requireView().findViewById<TextView>(R.id.tv_rule).setOnClickListener {
            WebViewActivity.startCargoProtocol(requireContext())
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Ignores a second tap within 1000 ms so one quote is not submitted twice.
            if (AppConfig.isFastDoubleClick(1000))
                return@setOnClickListener
            val user = UserCacheManger.getInstance().get()

            // The checks short-circuit: they run in order and stop at the first one that fails.
            // There is no submission unless a cached user exists and every check passes.
            if (user != null && AuthorityDialog.authorityUserCanUse(
                    requireActivity(),
                    user
                )&& AuthorityDialog.authorityCarCanUse(requireActivity(), user) && AuthorityDialog.authorityLicense(requireActivity(), user)&& AuthorityDialog.checkCarColor(requireActivity(), user)
            ) {
                // The answer arrives in the driverEntity observer, which decides whether the
                // collector dialog must be shown before submitting.
                supplyVM.getTakeDriverBySourceNumber(cargoSourceNumber)//查询司机接单相关信息 及提示
            }
        }
        requireView().findViewById<EditText>(R.id.et_yufu_yun).addTextChangedListener(this)
        requireView().findViewById<EditText>(R.id.et_yufu_yun).filters =
            arrayOf<InputFilter>(MoneyValueFilter())
        requireView().findViewById<EditText>(R.id.et_yufu_you).addTextChangedListener(this)
        requireView().findViewById<EditText>(R.id.et_yufu_you).filters =
            arrayOf<InputFilter>(MoneyValueFilter())
        requireView().findViewById<EditText>(R.id.et_huidan_yun).addTextChangedListener(this)
        requireView().findViewById<EditText>(R.id.et_huidan_yun).filters =
            arrayOf<InputFilter>(MoneyValueFilter())
        requireView().findViewById<EditText>(R.id.et_daofu_yun).addTextChangedListener(this)
        requireView().findViewById<EditText>(R.id.et_daofu_yun).filters =
            arrayOf<InputFilter>(MoneyValueFilter())
        // Chooses the tips text from performanceBondAmount when the view is created, so that value
        // must be set before show.
        if (performanceBondAmount.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_tips)
                .setText("货主同意报价后您需支付履约金" + performanceBondAmount + "元，签收后自动退回。为保障您的权益，请勿线下支付任何费用！")
        } else {
            requireView().findViewById<TextView>(R.id.tv_tips)
                .setText("此货源无需履约保证金，为保障您的权益，请勿线下支付任何费用！")
        }
    }

    /**
     * Submits only if the terms checkbox is ticked. A blank field counts as "0". tv_money holds
     * the total that totalPriceChange keeps in sync. The arguments are passed in the index order
     * that sendRequest documents.
     */
    private fun updatePrice() {
        if (requireView().findViewById<CheckBox>(R.id.cb_choose).isChecked) {
            val BusinessOrderAmount = BigDecimal(requireView().findViewById<TextView>(R.id.tv_money).text?.toString()?.ifEmpty { "0" } ?: "0")//运单金额
            val freightOnArrival = BigDecimal(requireView().findViewById<EditText>(R.id.et_daofu_yun).text?.toString()?.ifEmpty { "0" } ?: "0")//到付运费
            val prepayTotal = BigDecimal(requireView().findViewById<EditText>(R.id.et_yufu_yun).text?.toString()?.ifEmpty { "0" } ?: "0")//预付运费
            val insuranceTotal = BigDecimal(requireView().findViewById<EditText>(R.id.et_yufu_you).text?.toString()?.ifEmpty { "0" } ?: "0")//保险费
            // Without a receipt the fee is zero, whatever the hidden field contains.
            val freightReturn = if (huidan) BigDecimal(
                requireView().findViewById<EditText>(R.id.et_huidan_yun).text?.toString()
                    ?.ifEmpty { "0" } ?: "0"
            ) else BigDecimal("0") //回单费
            //发送预/到付运费
            sendRequest(
                BusinessOrderAmount,
                prepayTotal,
                insuranceTotal,
                freightOnArrival, freightReturn
            )
        } else {
            ToastUtils.showLong("请先同意《星桥承运条款》！")
        }
    }

    private fun addObserver() {
        //报价提交
        supplyVM.result.observe(viewLifecycleOwner) {
            it.run {
                hand(object : RemoteDataCall<Any> {
                    override fun loadingCall() {
                        super.loadingCall()
                    }

                    override fun successCall(data: Any) {
                        onPriceConfirmListener?.onPriceConfirm(true)
                        dismiss()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        ToastUtils.showLong(throwable.message)
                        onPriceConfirmListener?.onPriceConfirm(false)
                    }
                })
            }
        }
        //司机接单相关信息
        supplyVM.driverEntity.observe(viewLifecycleOwner) {
            it.run {
                hand(object : RemoteDataCall<TakeDriverEntity> {
                    override fun loadingCall() {
                        super.loadingCall()
                    }

                    override fun successCall(data: TakeDriverEntity) {
                        // A positive uid shows the collector dialog, and its callback continues to
                        // updatePrice. Any other uid, or a failed query, submits straight away.
                        if (data.uid > 0)  {
                            showDriverDialog(data)
                        } else {
                            updatePrice()
                        }
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        updatePrice()
                    }
                })
            }
        }
        // On success, opens the returned value as a URL in a web page titled 收款委托函. The value is
        // cast to String.
        supplyVM.protocolUrl.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<Any> {
                override fun failCall(e: Throwable) {
                    super.failCall(e)
                }

                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun successCall(data: Any) {
                    WebViewActivity.start(requireActivity(), "收款委托函", data as String)
                }

            })
        }
        //司机报价详情
        supplyVM.priceDetail.observe(viewLifecycleOwner) {
            it.run {
                hand(object : RemoteDataCall<List<OfferDetail>> {
                    override fun loadingCall() {
                        super.loadingCall()
                    }

                    override fun successCall(data: List<OfferDetail>) {
                        offerDetail = data.toMutableList()
                       setViewText()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                    }

                })
            }
        }
        // Shipper details use the same fields, taking the entries from data.offerDetail.
        supplyVM.shipperPriceDetail.observe(viewLifecycleOwner) {
            it.run {
                hand(object : RemoteDataCall<ShipperPriceDetail> {
                    override fun failCall(e: Throwable) {
                        super.failCall(e)
                    }

                    override fun loadingCall() {
                        super.loadingCall()
                    }

                    override fun successCall(data: ShipperPriceDetail) {
                        offerDetail = data.offerDetail.toMutableList()
                        setViewText()
                    }
                })
            }
        }
    }

    private fun showDriverDialog(data: TakeDriverEntity) {
        // The lambda is the continuation the dialog calls to go on with submission.
        DialogUtils.showDriverCollectorDialog(requireActivity(), data, { updatePrice() })
    }

    /**
     * 发送报价请求
     * price[0] 运单金额
     * price[1] 预付运输费用
     * price[2] 保费
     * price[3] 到付运费
     * price[4] 回单费，仅在有回单时上传
     */
    private fun sendRequest(vararg price: BigDecimal) {
        // Builds the request map. The freight type codes 2, 5, 3 and 4 match the freightType
        // mapping in setViewText. For example, with huidan false the detail list holds three
        // entries in the order 2, 5, 3.
        val request = mutableMapOf<String, Any>()
        request["cargoSourceNumber"] = cargoSourceNumber
        val info = mutableListOf<OfferMoney>()
        info.add(OfferMoney(2, price[1].toScale(2).toPlainString()))
        info.add(OfferMoney(5, price[2].toScale(2).toPlainString()))
        info.add(OfferMoney(3, price[3].toScale(2).toPlainString()))
        // The receipt fee is sent only when this quote has a receipt, so price[4] is read only in
        // that case.
        if (huidan) {
            info.add(OfferMoney(4, price[4].toScale(2).toPlainString()))
        }
        // The total goes in as the BigDecimal parsed from tv_money, without the toScale(2) applied
        // to the detail amounts.
        request["offerAmount"] = price[0]
        request["fregihtDetail"] = info
        supplyVM.reportSourcePrice(request)
    }

    /**
     * Fills the fields from offerDetail and sums freightMoney as a Double. Each setText also fires
     * afterTextChanged, so tv_money is recomputed along the way. For example, entries 2 = 100 and
     * 3 = 50 give a price of 150, which is written after the loop.
     */
    private fun setViewText() {
        var price = 0.0
        offerDetail?.forEach {
            price += it.freightMoney
            when (it.freightType) {
                2 -> {//预付
                    val text = BigDecimal(it.freightMoney).toScale(2).toPlainString()
                    requireView().findViewById<EditText>(R.id.et_yufu_yun).setText(text)
                    requireView().findViewById<EditText>(R.id.et_yufu_yun).setSelection(text.length)
                }
                3 -> {//到付
                    requireView().findViewById<EditText>(R.id.et_daofu_yun)
                        .setText(BigDecimal(it.freightMoney).toScale(2).toPlainString())
                }
                4 -> {//回单费
                    // huidan is set before the fee text is written, so the recompute that setText
                    // triggers already includes the fee.
                    huidan = true
                    requireView().findViewById<EditText>(R.id.et_huidan_yun)
                        .setText(BigDecimal(it.freightMoney).toScale(2).toPlainString())
                }
                5 -> {//保费
                    requireView().findViewById<EditText>(R.id.et_yufu_you)
                        .setText(BigDecimal(it.freightMoney).toScale(2).toPlainString())
                }
            }
        }
        // A zero sum, as with null or empty details, leaves tv_money with whatever text the
        // watcher last computed.
        if (price > 0) {
            requireView().findViewById<TextView>(R.id.tv_money)
                .setText(BigDecimal(price).toScale(2).toPlainString())
        }
        // Visibility follows huidan after the loop, including a type 4 entry just read.
        requireView().findViewById<Group>(R.id.huidan_group).isVisible = huidan
        //设置标题
        if (canEdit) requireView().findViewById<TextView>(R.id.tv_center).text = "我的报价"
        else requireView().findViewById<TextView>(R.id.tv_center).text = "报价接单"
    }

    /**
     * Read-only mode fills every field with "0". Editable mode clears them. Each setText fires the
     * watcher, which rewrites tv_money. Confirm is controlled separately: it is disabled only when
     * onlyShow is true.
     */
    private fun setEditEnable(edit: Boolean) {
        requireView().findViewById<EditText>(R.id.et_yufu_yun).isEnabled = edit
        requireView().findViewById<EditText>(R.id.et_yufu_you).isEnabled = edit
        requireView().findViewById<EditText>(R.id.et_huidan_yun).isEnabled = edit
        requireView().findViewById<EditText>(R.id.et_daofu_yun).isEnabled = edit
        if(!edit) {
            requireView().findViewById<EditText>(R.id.et_yufu_yun).setText("0")
            requireView().findViewById<EditText>(R.id.et_yufu_you).setText("0")
            requireView().findViewById<EditText>(R.id.et_huidan_yun).setText("0")
            requireView().findViewById<EditText>(R.id.et_daofu_yun).setText("0")
        } else {
            requireView().findViewById<EditText>(R.id.et_yufu_yun).setText("")
            requireView().findViewById<EditText>(R.id.et_yufu_you).setText("")
            requireView().findViewById<EditText>(R.id.et_huidan_yun).setText("")
            requireView().findViewById<EditText>(R.id.et_daofu_yun).setText("")
        }
        requireView().findViewById<TextView>(R.id.tv_confirm).isEnabled = !onlyShow
    }

    /**
     * Returns this so the listener can be set in the same expression that builds the dialog.
     */
    fun setOnPriceConfirmListener(listener: OnPriceConfirmListener): QuotationBottomDialog {
        onPriceConfirmListener = listener
        return this
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Adds the four fields, with blank read as 0. The local huidan shadows the field and becomes
     * zero when there is no receipt. For example, prepaid 100, insurance 20, on-arrival 30 and a
     * hidden receipt fee of 5 give 150 when huidan is false.
     */
    private fun totalPriceChange() {
        val yun = BigDecimal(requireView().findViewById<EditText>(R.id.et_yufu_yun).text?.toString()?.ifEmpty { "0" } ?: "0")
        val you = BigDecimal(requireView().findViewById<EditText>(R.id.et_yufu_you).text?.toString()?.ifEmpty { "0" } ?: "0")
        val huidan = BigDecimal(
            if (huidan) {
                requireView().findViewById<EditText>(R.id.et_huidan_yun).text?.toString()?.ifEmpty {
                    "0"
                } ?: "0"
            } else {
                "0"
            }
        )
        val daofu = BigDecimal(requireView().findViewById<EditText>(R.id.et_daofu_yun).text?.toString()?.ifEmpty { "0" } ?: "0")
        requireView().findViewById<TextView>(R.id.tv_money).text =
            yun.add(you).add(huidan).add(daofu).toScale(2).toPlainString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Fires for edits to any of the four fields, including programmatic setText calls.
     */
    override fun afterTextChanged(s: Editable?) {
        totalPriceChange()
    }

    /**
     * 此方法用于设置当前填写的单价转换成的 文本描述 到界面
     * @param   price   填写的价格
     */
    private fun setTipsText(price: Double) {
        // Double.toString is used, so 1200.0 becomes "1200.0/趟，", which is 9 characters. The span
        // then covers indexes 4 to 13, right after the 4-character prefix 当前运费.
        val text = price.toString() + "/趟，"
        // The builder is a reused field, so it is cleared to avoid appending to the previous text.
        spannableString.clear()
        if (price > 0)
            spannableString.append("当前运费")
                .append(text)
                .append("货主可以立即看到您的报价建议哦")
                .setSpan(textColorSpan, 4, 4 + text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        else
            spannableString.append("填写报价后，货主可以立即看到您的报价建议哦")
        requireView().findViewById<TextView>(R.id.tv_tips1).text = spannableString
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            // Commits a removal of this instance before the base show adds it, so calling show
            // again on an instance that is still attached does not try to add an already-added
            // fragment.
            remove(this@QuotationBottomDialog).commit()
        }
        super.show(manager, tag)
    }

    /**
     * 延时打开(what = 0)或关闭(what = 1)输入框的软键盘
     */
    class SoftWindowHandle(
        private val activity: Activity,
        private val showView: EditText
    ) : Handler() {
        /**
         * Message 0 requests focus before opening the keyboard so the input goes to this field.
         * Message 1 drops focus and closes it. Any other what value is ignored.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    showView.requestFocus()
                    UtilsKeyBoard.openKeybord(showView)
                }
                1 -> {
                    showView.clearFocus()
                    UtilsKeyBoard.closeKeybord(showView)
                }
            }
        }
    }
}
