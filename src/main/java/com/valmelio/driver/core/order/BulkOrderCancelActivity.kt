/*
 * Lets a driver cancel a bulk order by choosing a preset reason or typing one, sends the request
 * through OrderVM and closes on success. The order number and whether the agreement section is
 * shown arrive as intent extras set by start. Picking a preset radio button stores its text in
 * cancelReason and hides the input; picking the other option clears cancelReason, shows the input,
 * and makes the confirm button depend on typed text. A successful result shows a toast, sets
 * RESULT_OK and finishes.
 */
package com.valmelio.driver.core.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.message.OpenPDFActivity
import com.valmelio.driver.core.order.vm.OrderVM
import com.valmelio.driver.widget.SmartButton

class BulkOrderCancelActivity : JBaseActivity() {
  /**
   * Holds the preset reason text; it is empty when the other option is chosen or nothing is
   * selected, leaving only the typed text to carry the reason.
   */
  var cancelReason: String = ""
  var mOrderNumber: String = ""
  /**
   * When true, the agreement row is shown and its checkbox must be ticked before confirming; a
   * missing extra also gives true.
   */
  var showPro: Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_bulk_order_cancel)

    mOrderNumber = intent.getStringExtra("mOrderNumber") ?: ""

    showPro = intent.getBooleanExtra("showPro",true)

    // orderVM is lateinit, so it must be assigned here before addObserver reads it, or that read
    // throws.
    orderVM = defaultViewModelProviderFactory.create(OrderVM::class.java)
    jmToolBar.setBackgroundColor(Color.WHITE)
    var ll_rule=findViewById<LinearLayout>(R.id.ll_rule)
    ll_rule.visibility=if(showPro){View.VISIBLE}else{View.GONE}

    // Any selection enables confirm first; the other branch then overrides that based on whether
    // text has been typed.
    findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
      this.findViewById<SmartButton>(R.id.button_confirm).isEnabled = true
      when (checkedId) {
        R.id.radio_rep -> {
          cancelReasonChange("重复订单")
        }
        R.id.radio_false -> {
          cancelReasonChange("不是本人接单")
        }
        R.id.radio_err -> {
          cancelReasonChange("接错订单")
        }
        R.id.radio_msg -> {
          cancelReasonChange("信息错误")
        }
        R.id.radio_other -> {
          this.findViewById<SmartButton>(R.id.button_confirm).isEnabled = this.findViewById<EditText>(R.id.cancel_reason).text.toString().isNotEmpty()
          cancelReasonChange("")
        }
      }
    }

    findViewById<TextView>(R.id.tv_protocol).setOnClickListener {
      OpenPDFActivity.start(this,"解除协议（司机）","https://cdn.driver-app.example/files/docs/rescission.agreement.driver.pdf", 1)
    }

    findViewById<SmartButton>(R.id.button_confirm).setOnClickListener {
      // With showPro false the checkbox state is ignored.
      if(!findViewById<CheckBox>(R.id.cb_check).isChecked && showPro){
        ToastUtils.showLong("请先阅读并同意《解除协议（司机）》")
        return@setOnClickListener
      }
      // Both the preset reason and the typed text are sent, even when a preset was chosen and the
      // input is hidden.
      orderVM.requestCancelBulkOrder(mOrderNumber, cancelReason, this@BulkOrderCancelActivity.findViewById<EditText>(R.id.cancel_reason).text?.toString() ?: "")
    }

    findViewById<EditText>(R.id.cancel_reason).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Updates the counter label only, for example 35 typed characters shows 35/120.
        this@BulkOrderCancelActivity.findViewById<TextView>(R.id.tv_num).text = (s?.toString()?.length ?: 0).toString() + "/120"
        val radio_group = this@BulkOrderCancelActivity.findViewById<RadioGroup>(R.id.radio_group)
        val cancel_reason_length = this@BulkOrderCancelActivity.findViewById<EditText>(R.id.cancel_reason).text.length
        // && binds tighter than ||, so this is true when a preset is selected, or when other is
        // selected with text; with nothing selected the id is -1, which is not radio_other, so
        // confirm is enabled.
        val check_btn_accord = cancel_reason_length > 0 && radio_group.checkedRadioButtonId == R.id.radio_other || radio_group.checkedRadioButtonId != R.id.radio_other
        this@BulkOrderCancelActivity.findViewById<SmartButton>(R.id.button_confirm).isEnabled = check_btn_accord
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    addObserver()
  }

  private fun addObserver() {
    // Only successCall is overridden; other outcomes fall to TosRemoteDataCall's own handling.
    orderVM.cancelBulkOrderResult.observe(this) { remoteData ->
      remoteData.hand(object : TosRemoteDataCall<Any>() {
        override fun successCall(data: Any) {
          ToastUtils.showShort("订单取消成功！")
          setResult(Activity.RESULT_OK)
          this@BulkOrderCancelActivity.finish()
        }
      })
    }
  }

  private fun cancelReasonChange(reason: String) {
    cancelReason = reason
    // An empty reason stands for the other option and shows the free-text input; a preset reason
    // hides it.
    this.findViewById<LinearLayout>(R.id.ll_input).visibility = if (reason.isNotEmpty()) View.GONE else View.VISIBLE
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, resultintent: Intent?) {
    super.onActivityResult(requestCode, resultCode, resultintent)
  }

  companion object {
    @JvmStatic
    fun start(context: Context, mOrderNumber: String,showPro:Boolean = true) {
      val intent = Intent(context, BulkOrderCancelActivity::class.java)
      intent.putExtra("mOrderNumber", mOrderNumber)
      intent.putExtra("showPro",showPro)
      context.startActivity(intent)
    }
  }

  lateinit var orderVM: OrderVM
}
