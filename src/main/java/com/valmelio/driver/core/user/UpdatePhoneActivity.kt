/*
 * Lets a signed-in user change the account phone number with an SMS-style verification code. The
 * phone field's text decides which buttons are enabled. The code button asks InfoUserVM to send a
 * code, and only a successful reply starts a 60-second countdown that blocks resending. Submit
 * sends the phone and code to InfoUserVM. On success, a toast is shown and, a second later, the
 * Flutter login page opens and the stored token is cleared. Both requests report loading, success
 * and failure through observed results handled by TosRemoteDataCall callbacks.
 */
package com.valmelio.driver.core.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.user.vm.InfoUserVM
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.push.PushUtils
import com.valmelio.driver.widget.SmartButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdatePhoneActivity : JBaseActivity() {

    /**
     * Countdown length in milliseconds (60000 = 60 s), passed to startTimeDown after each
     * successful code send.
     */
    private val times = 60000L
    private lateinit var infoUserVM: InfoUserVM
    /**
     * Created on the first successful send and reused afterwards. It is cancelled and cleared in
     * onDestroy so ticks stop touching this activity's views.
     */
    private var timer: CountDownTimer? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UpdatePhoneActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_phone)
        infoUserVM = defaultViewModelProviderFactory.create(InfoUserVM::class.java)
        title = "修改手机号码"
        // Observers are attached before the click listeners exist, so no request can finish
        // unobserved.
        addObserver()
        initView()
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun initView() {
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables submit. The code button also needs canSendCode, so
                // typing during a countdown cannot re-enable it.
                setButtonStatus(!s.isNullOrEmpty())
            }
        })

        findViewById<SmartButton>(R.id.button_code).setOnClickListener {
            sendCode()
        }

        findViewById<SmartButton>(R.id.button_submit).setOnClickListener {
            updatePhone()
        }
    }

    private fun addObserver() {
        // Only success starts the countdown. Failure just hides the loading state, so the user can
        // retry at once.
        infoUserVM.sendCodeResult.observe(this) {
            it.hand(object : TosRemoteDataCall<Any>() {
                override fun successCall(data: Any) {
                    dismissLoading()
                    startTimeDown(times)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }
            })
        }

        infoUserVM.updatePhoneResult.observe(this) {
            it.hand(object : TosRemoteDataCall<Any>() {
                override fun successCall(data: Any) {
                    dismissLoading()
                    ToastUtils.showShort("修改成功")
                    // The one-second delay keeps the toast visible before the login screen opens.
                    // Because it runs in lifecycleScope, reLogin is skipped if this activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        delay(1000)
                        reLogin()
                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }
            })
        }
    }

    /**
     * False from the first countdown tick until onFinish. setButtonStatus reads it to keep the
     * code button off while counting.
     */
    var canSendCode = true
    private fun setButtonStatus(isEnable: Boolean) {
        findViewById<SmartButton>(R.id.button_code).isEnabled = isEnable && canSendCode
        findViewById<SmartButton>(R.id.button_submit).isEnabled = isEnable
    }

    private fun sendCode() {
        val phone = findViewById<EditText>(R.id.et_phone).text?.toString() ?: ""
        // Only emptiness is checked here; the phone format is left to the server.
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        infoUserVM.requestUpdateSendCode(phone)
    }

    private fun updatePhone() {
        val phone = findViewById<EditText>(R.id.et_phone).text?.toString() ?: ""
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号")
            return
        }

        val code = findViewById<EditText>(R.id.et_word).text?.toString() ?: ""
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入验证码")
            return
        }

        infoUserVM.requestUpdatePhone(phone, code)
    }

    fun startTimeDown(times: Long) {
        // The timer is built only on the first call. Later calls restart that same timer, so a
        // different times argument has no effect after the first one.
        if (timer == null) {
            timer = object : CountDownTimer(times, 1000) {
                override fun onTick(millisUntilFinished: Long) {//计时过程显示
                    canSendCode = false
                    findViewById<SmartButton>(R.id.button_code).isEnabled = false
                    // Integer division truncates, so 59,500 ms remaining shows as "59S".
                    val second = (millisUntilFinished / 1000).toInt()
                    findViewById<SmartButton>(R.id.button_code).text = "${second}S"
                }

                override fun onFinish() {//计时完毕时触发
                    canSendCode = true
                    // Mirrors setButtonStatus: the button comes back only if the phone field still
                    // has text.
                    findViewById<SmartButton>(R.id.button_code).isEnabled = !findViewById<EditText>(R.id.et_phone).text.isNullOrEmpty()
                    findViewById<SmartButton>(R.id.button_code).text = "获取验证码"
                }
            }
        }
        timer?.start()
    }

    /**
     * Opens the Flutter login page, stops push, clears the mainActivity flag, then drops the saved
     * token. This activity is not finished here.
     */
    fun reLogin() {
        val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/new_login_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
        startActivity(builder.build(this))
        PushUtils.stopPush(this)
        App.instance.mainActivity = false
        TokenLocalManager.clearToken()
    }
}
