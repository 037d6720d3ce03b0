/*
 * Runs the SMS code entry step of login or registration for the phone number passed in through
 * start. initData starts a 60-step countdown at once, which keeps the retry link disabled until it
 * finishes. Tapping retry asks the presenter for a new code, and only onGetCodeSuccess restarts
 * the countdown. A code is submitted either when the field reaches four characters or through the
 * keyboard's done action. The presenter then calls back onLoginOrRegister, blockade or showToast:
 * login either shows a block dialog or restarts MainActivity, and any other fromType opens a
 * Flutter page.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.pelvolix.commonlibrary.utils.AppUtils
import com.pelvolix.commonlibrary.utils.T
import com.valmelio.driver.ActivityCollector
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseToolBarActivity
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.loginv2auth.login.ILoginV2Contract
import com.valmelio.driver.core.loginv2auth.login.LoginPresenter
import com.valmelio.driver.data.entity.LoginTokenEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.generic.CommonVM
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.CountdownUtils
import com.valmelio.driver.utils.CuMaterialDialogBehavior
import com.valmelio.driver.utils.TencentSafeListener
import com.valmelio.driver.utils.TencentSafeUtils
import com.valmelio.driver.utils.UtilPlatform
import com.valmelio.driver.widget.VCEditText

class InputCodeActivity : BaseToolBarActivity(), ILoginV2Contract.View {

    private lateinit var presenter: ILoginV2Contract.Presenter
    private lateinit var countdown: CountdownUtils
    /**
     * Filled once in initBundle and sent with every presenter request; it stays empty when the
     * extra is missing.
     */
    private var phone: String = "" //手机号

    companion object {
        private const val PARAM = "param"
        /**
         * Puts the phone under PARAM, the only key initBundle reads back.
         */
        fun start(context: Context, phone: String) {
            val starter = Intent(context, InputCodeActivity::class.java)
                    .putExtra(PARAM, phone)
            context.startActivity(starter)
        }
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    override fun initBundle(savedInstanceState: Bundle?) {
        super.initBundle(savedInstanceState)
        // A missing extra falls back to an empty string, so the tip shows the prompt with nothing
        // appended.
        phone = intent.getStringExtra(PARAM) ?: ""
        findViewById<TextView>(R.id.txt_tips).text = resources.getString(R.string.get_code_phone) + phone
    }

    override fun getLeftBackImageButtonClickListener(): View.OnClickListener {
        return View.OnClickListener {
            BuriedStatisticsManager.getInstance().sendEventObj(this@InputCodeActivity, "enterSMSVerificationCode_return")
            finish()
        }
    }

    override fun initView() {
        super.initView()

        BuriedStatisticsManager.getInstance().sendEventObj(this, "enterSMSVerificationCode")
        if (topBar != null) topBar.setBackgroundResource(R.color.white)
        // Every listener set up below calls this presenter, so it has to exist before any click or
        // text change reaches them.
        presenter = LoginPresenter(this, this)
        // Only the request is sent here; the countdown restarts later in onGetCodeSuccess, so a
        // failed request leaves the link enabled.
        findViewById<TextView>(R.id.txt_retry).setOnClickListener { presenter.getLoginRegisterCode(phone) }
        findViewById<VCEditText>(R.id.view_msg_code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Fires whenever an edit leaves exactly four characters; deleting and retyping the
                // last digit of "1234" sends the request again. The current location from App is
                // sent as strings.
                if (s.toString().length == 4) presenter.loginOrRegister(phone, "0", s.toString(), App.getInstance().lat.toString(), App.getInstance().lng.toString(), "2")
            }
        })

        findViewById<VCEditText>(R.id.view_msg_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // With fewer than four characters a short message is shown instead; a longer entry
                // is submitted only through this path.
                if (v.text.toString().length < 4) T.showShort("请输入验证码")
                else presenter.loginOrRegister(phone, "0", v.text.toString(), App.getInstance().lat.toString(), App.getInstance().lng.toString(), "2")
                // Returning true consumes the done action; every other action returns false and
                // keeps its default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        // Posting the request defers focus until the view has been attached and laid out.
        findViewById<VCEditText>(R.id.view_msg_code).post {
            findViewById<VCEditText>(R.id.view_msg_code).requestFocus()
        }

        //联系客服
        findViewById<TextView>(R.id.txt_service).setOnClickListener {
            // Each click registers one more lifecycle-bound observer, and each observer dials
            // whenever the phone value is delivered.
            CommonVM.getInstance(this)
                .customerServicePhone
                .observe(this) {
                    AppUtils.call(this, it)
                }
        }

        findViewById<TextView>(R.id.txt_help).setOnClickListener { WebViewActivity.startHelp(this) }
    }

    override fun initData() {
        super.initData()
        // onStart greys out and disables retry, onChange writes the remaining seconds into it, and
        // onFinish re-enables it with its normal colour.
        countdown = CountdownUtils(this, 60, object : CountdownUtils.OnCountdownChangeListener {
            override fun onStart() {
                findViewById<TextView>(R.id.txt_retry).isEnabled = false
                findViewById<TextView>(R.id.txt_retry).setTextColor(ContextCompat.getColor(this@InputCodeActivity, R.color.text_black_888))
            }

            override fun onChange(time: Long) {
                findViewById<TextView>(R.id.txt_retry).text = time.toString() + "秒后可重发"
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.txt_retry).isEnabled = true
                findViewById<TextView>(R.id.txt_retry).text = "重新发送"
                findViewById<TextView>(R.id.txt_retry).setTextColor(ContextCompat.getColor(this@InputCodeActivity, R.color.button_normal))
            }
        })
        countdown.start()

    }

    override fun onDestroy() {
        // Disposed before super so that no countdown callback touches views after the screen is
        // torn down.
        countdown.dispose()
        super.onDestroy()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_input_code
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun isBackWhite(): Boolean {
        return false
    }

    override fun showToast(content: String?) {
        // Re-enables code entry whenever the presenter reports a message, so the user can type
        // again.
        super.showToast(content)
        findViewById<VCEditText>(R.id.view_msg_code).isEnabled = true
    }

    override fun onGetCodeSuccess() {
        countdown.start()

    }

    override fun onLoginOrRegister(body: LoginTokenEntity) {
        findViewById<VCEditText>(R.id.view_msg_code).isEnabled = true
        // Runs after every successful response; the token is forwarded on success and failures are
        // ignored.
        TencentSafeUtils.getInstance().getDeviceToken(object : TencentSafeListener {
            override fun success(token: String) {
                TencentSafeUtils.getInstance().sendTencentToken(token)
            }

            override fun fail(errorCode: Long, message: String) {
            }
        })
        // Only the exact value "login" takes this branch, and every other fromType is treated as
        // registration.
        if (body.fromType == "login") {
            countdown.dispose()
            val userInfo: UserEntity? = UserCacheManger.getInstance().get()
            // A cached user whose state equals 2 gets the block dialog and stays here; otherwise
            // the login and main screens are finished and a fresh MainActivity is started.
            if (userInfo != null && userInfo.state == 2) {
                val customerServicePhone = userInfo.customerServicePhone
                showblockDialog(customerServicePhone)
            } else {
                ActivityCollector.finish(LoginV2Activity::class.java)
                ActivityCollector.finish(MainActivity::class.java)
                MainActivity.start(this)
                finish()
            }
        } else {
            // This screen is not finished here, so going back from the Flutter page returns to
            // code entry.
            val builder: JMFlutterActivity.JMCachedEngineIntentBuilder = JMFlutterActivity
                .JMCachedEngineIntentBuilder("native/idCard_page") // flutter路由
                .addActivityDelegate(BaseFlutterDelegate::class.java)
            val mBundle = Bundle()
            mBundle.putInt("JumpPageType",0) //type 0注册
            startActivity(builder.addParam(mBundle).build(this))
        }
    }

    /**
     * 被封号
     */
    override fun blockade(moble: String) {
        // Shows the same dialog as a blocked cached login, dialing the number the presenter
        // supplies.
        showblockDialog(moble)
    }

    private fun showblockDialog(moble: String) {
        val dialog = MaterialDialog(
            getActivity(),
            CuMaterialDialogBehavior
        )
            .title(text = "提示")
            .message(text = "抱歉，您的账号已被禁用！详情请联系客服咨询！")
            .negativeButton(text = "知道了")
            .positiveButton(text = "联系客服") {
                // The dial screen opens only if some activity can handle the intent; otherwise the
                // tap does nothing. The negative button just closes the dialog.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$moble"))
                if (UtilPlatform.isIntentAvailable(getActivity(), intent)) {
                    getActivity().startActivity(intent)
                }
            }
        dialog.show()
    }
}
