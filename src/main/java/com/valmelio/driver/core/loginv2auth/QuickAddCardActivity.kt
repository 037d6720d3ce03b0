/*
 * Collects a bank card number and phone number, submits them through AuthUserNewVM, and then moves
 * the user on to the next screen. The submit button runs submitData, which validates the input and
 * calls requestQuickAddCard. The result comes back through the addCardResult observer, which shows
 * and hides loading and calls nextStep on success. The skip action calls nextStep directly,
 * without submitting. Tapping the card image asks for permissions and opens CameraActivity, and a
 * card number sent back as an OnReadCardEvent is written into the card field.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvolix.commonlibrary.utils.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.camera.CameraActivity
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM
import com.valmelio.driver.core.message.OpenPDFActivity
import com.valmelio.driver.event.OnReadCardEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.filterAllSpace
import com.valmelio.driver.utils.isBankCardLength
import com.valmelio.driver.widget.BankCardEditText
import com.valmelio.driver.widget.SmartButton
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuickAddCardActivity : JBaseActivity() {
    private lateinit var authUserNewVM : AuthUserNewVM
    /**
     * Both flags start as true and are replaced in onCreate from the intent extras, which also
     * default to true.
     */
    private var jumpQualification :Boolean = true
    private var isFromRegistry :Boolean = true

    companion object {
        /**
         * Both flags default to true, and the extra keys must match the ones read in onCreate, or
         * the defaults are used.
         */
        fun start(context: Context, jumpQualification: Boolean = true,  isFromRegistry : Boolean = true) {
            val intent = Intent(context, QuickAddCardActivity::class.java)
            intent.putExtra("jumpQualification", jumpQualification)
            intent.putExtra("isFromRegistry", isFromRegistry)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_add_card)
        // The instance is created straight from the factory rather than through a
        // ViewModelProvider, so it is not kept in the ViewModelStore and each onCreate gets a new
        // one.
        authUserNewVM = defaultViewModelProviderFactory.create(AuthUserNewVM::class.java)
        jumpQualification = intent.getBooleanExtra("jumpQualification", true)
        isFromRegistry = intent.getBooleanExtra("isFromRegistry", true)
        title = "添加银行卡"
        jmToolBar.addAction(rightAction())
        // Back navigation from the registry flow opens MainActivity without finishing this screen;
        // otherwise the screen just closes.
        jmToolBar.setNavigationIconListener {
            if (isFromRegistry){
                MainActivity.start(this)
            } else {
                finish()
            }
        }

        findViewById<ImageView>(R.id.img_read_bank).setOnClickListener {
            readCardNumber()
        }
        findViewById<SmartButton>(R.id.button_submit).setOnClickListener {
            submitData()
        }

        findViewById<TextView>(R.id.tv_protocol).setOnClickListener {
            OpenPDFActivity.start(this@QuickAddCardActivity, "账户管理协议", "https://cdn.example/files/account-agreement.pdf", 1)
        }

        addObserver()
    }

    /**
     * The skip action shares nextStep with a successful submission, so skipping leaves the card
     * unsaved but follows the same route.
     */
    private fun rightAction(): TextView {
        return TextView(this).apply {
            text = "跳过"
            textSize = 14f
            setTextColor(ContextCompat.getColor(this@QuickAddCardActivity, R.color.text_black_333))
            setOnClickListener {
                nextStep()
            }
        }
    }


    private fun addObserver() {
        // hand sends the wrapped result to loadingCall, successCall or failCall, and the loading
        // dialog opened in loadingCall is dismissed in both outcomes.
        authUserNewVM.addCardResult.observe(this) {
            it.hand(object : RemoteDataCall<Any> {
                override fun successCall(data: Any?) {
                    dismissLoading()
                    nextStep()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    showToast(throwable.message)
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

            })
        }
    }

    private fun submitData() {
        // The agreement checkbox is checked before any field, so an unchecked box shows only the
        // agreement toast.
        val isChecked = findViewById<CheckBox>(R.id.cb_check).isChecked
        if (isChecked) {
            // Spaces are stripped so formatted input such as "6222 1234" is checked and sent as
            // "62221234", and a null text becomes an empty string.
            val cardNumber = findViewById<BankCardEditText>(R.id.card_number).text?.toString()?.filterAllSpace() ?: ""
            val phone = findViewById<android.widget.EditText>(R.id.et_phone).text?.toString() ?: ""

            if (cardNumber.isEmpty()) {
                ToastUtils.showShort("请输入银行卡号")
                return
            }
            if (!cardNumber.isBankCardLength()) {
                ToastUtils.showShort("银行卡号异常，请输入12-20位的银行卡号")
                return
            }

            // The phone number is only checked for being non-empty here.
            if (phone.isEmpty()) {
                ToastUtils.showShort("请输入手机号")
                return
            }

            // Nothing happens here after the request, because the outcome arrives through the
            // addCardResult observer set up in addObserver.
            authUserNewVM.requestQuickAddCard(cardNumber, phone)
        } else {
            ToastUtils.showShort("请先同意《账户管理协议》")
        }
    }

    /**
     * 下一步
     */
    private fun nextStep() {
        // jumpQualification takes priority. For example, start(ctx, false, true) opens
        // MainActivity, while start(ctx, false, false) only closes this screen.
        if (jumpQualification){
        JMFlutterActivity
            .JMCachedEngineIntentBuilder("native/driver_auth_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
            .addParam(
                Bundle().apply {
                    putInt("JumpPageType", 0)
                }
            )
            .build(this)
            .let {
                startActivity(it)
            }
        } else if (isFromRegistry) {
            MainActivity.start(this)
        }
        // This runs in every branch, so this screen is always removed once the next step begins.
        finish()
    }

    private fun readCardNumber() {
        val rxPermissions = RxPermissions(this)
        // The camera opens only from the callback that checkPermissionIsGranted runs with the
        // camera and storage permission strings.
        PermissionHelper.checkPermissionIsGranted(this, rxPermissions, StringManager().cameraAndWriteAndReadPermissionStrings) {
            CameraActivity.start(this@QuickAddCardActivity, 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBankReadEvent(event: OnReadCardEvent?) {
        // A null event is ignored, and a blank card number does not overwrite what the user
        // already typed.
        event ?: return
        if (!StringUtils.isBlank(event.bankCardNum)) {
            findViewById<BankCardEditText>(R.id.card_number).setText(event.bankCardNum)
        }
    }

    override fun initEventBus(): Boolean {
        return true
    }
}
