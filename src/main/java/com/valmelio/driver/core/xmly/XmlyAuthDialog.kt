/*
 * Shows a full-screen consent prompt that the user can't dismiss by back key or outside tap, and
 * reports their choice through onAuthSelected. onCreate inflates the layout and fills two texts: a
 * description with one highlighted phrase, and an agreement line whose bracketed titles open
 * WebViewActivity with URLs from ApiConfig. show() sets up the transparent edge-to-edge window
 * each time it is called, and logs an exposure event once per instance. Both buttons go through
 * selectAuth, which logs a click event, dismisses the dialog and then invokes the callback.
 */
package com.valmelio.driver.core.xmly

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.utils.TrackLogUtils

/**
 * onAuthSelected receives true from the confirm view and false from the cancel view.
 */
class XmlyAuthDialog(
    context: Context,
    private val onAuthSelected: (Boolean) -> Unit,
) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
    /**
     * Shared by the highlight spans and the clickable agreement spans, so changing it recolors
     * both.
     */
    private val primaryColor = Color.parseColor("#FF7A00")
    /**
     * Per-instance guard, so calling show() again on the same dialog does not upload a second
     * exposure event; a new instance logs again.
     */
    private var exposureTracked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_xmly_auth)
        // Back key and outside taps are both disabled, so the two buttons are how the user leaves
        // and the callback gets a choice.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // findViewById in these helpers needs setContentView to have run first.
        bindText()
        bindActions()
    }

    override fun show() {
        // Window attributes are applied after super.show(), once the window exists, and are
        // reapplied on every show().
        super.show()
        // Full-screen, edge-to-edge transparent window drawn behind the system bars
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // Content lays out beneath the status and navigation bars while both bars stay
            // visible.
            decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_VISIBLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                )
            // Cutout mode exists only from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            // From API 29 the system may draw contrast scrims, which would cover the transparent
            // bar colors set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        trackExposure()
    }

    private fun bindText() {
        // If the highlight phrase stops being an exact substring of the text, spanText silently
        // adds no color.
        findViewById<TextView>(R.id.tvXmlyAuthDescription).text =
            spanText("为了为你提供完整的喜马拉雅服务，\n将使用当前账号绑定的手机号，\n自动创建或登录 喜马拉雅账号。", "自动创建或登录")

        bindAgreementText()
    }

    private fun bindAgreementText() {
        val text = findViewById<TextView>(R.id.tvXmlyAuthAgreement)
        val userAgreementUrl = ApiConfig.getXmlyUserAgreementUrl()
        val privacyPolicyUrl = ApiConfig.getXmlyPrivacyPolicyUrl()
        val thirdPartyCoListUrl = ApiConfig.getXmlyThirdPartyCoListUrl()
        // Each link's text must appear verbatim in the source string, brackets included, or it
        // gets no span; title becomes the web page title.
        val links = arrayOf(
            AgreementLink("《用户协议》", "用户协议", userAgreementUrl),
            AgreementLink("《隐私政策协议》", "隐私政策协议", privacyPolicyUrl),
            AgreementLink("《第三方合作清单》", "第三方合作清单", thirdPartyCoListUrl),
        )
        text.text = agreementSpanText("点击“同意并进入”即表示你同意\n《用户协议》、《隐私政策协议》、《第三方合作清单》", *links)
        // Without LinkMovementMethod the ClickableSpans never receive taps; the transparent
        // highlight removes the pressed background.
        text.movementMethod = LinkMovementMethod.getInstance()
        text.highlightColor = Color.TRANSPARENT
    }

    private fun bindActions() {
        findViewById<TextView>(R.id.tvXmlyAuthCancel).setOnClickListener {
            selectAuth(false)
        }
        findViewById<TextView>(R.id.tvXmlyAuthConfirm).setOnClickListener {
            selectAuth(true)
        }
    }

    /**
     * The callback runs after dismiss() is requested, so code that opens another screen from it
     * does not stack on this dialog.
     */
    private fun selectAuth(agreed: Boolean) {
        trackAuthClick(agreed)
        dismiss()
        onAuthSelected(agreed)
    }

    private fun trackExposure() {
        if (exposureTracked) return
        exposureTracked = true
        TrackLogUtils.getInstance().uploadEvent(
            context,
            TrackLogUtils.UploadMode.BOTH,
            EVENT_AUTH_SHOW,
            "授权弹窗曝光",
            "view"
        )
    }

    private fun trackAuthClick(agreed: Boolean) {
        TrackLogUtils.getInstance().uploadEvent(
            context,
            TrackLogUtils.UploadMode.BOTH,
            if (agreed) EVENT_AUTH_AGREED else EVENT_AUTH_REFUSE,
            if (agreed) "授权弹窗点击同意" else "授权弹窗点击拒绝",
            "click"
        )
    }

    private fun spanText(source: String, vararg highlights: String): SpannableString {
        val spannable = SpannableString(source)
        highlights.forEach { highlight ->
            val start = source.indexOf(highlight)
            if (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(primaryColor),
                    start,
                    start + highlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    private fun agreementSpanText(source: String, vararg links: AgreementLink): SpannableString {
        val spannable = SpannableString(source)
        links.forEach { link ->
            val start = source.indexOf(link.text)
            if (start >= 0) {
                spannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            WebViewActivity.start(context, link.title, link.url)
                        }

                        // Replaces the default link color and underline with the accent color and
                        // no underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = primaryColor
                            ds.isUnderlineText = false
                        }
                    },
                    start,
                    start + link.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    private data class AgreementLink(
        val text: String,
        val title: String,
        val url: String,
    )

    companion object {
        private const val EVENT_AUTH_SHOW = "Authorization_pop_up_show"
        private const val EVENT_AUTH_AGREED = "Authorization_pop_up_Agreed"
        private const val EVENT_AUTH_REFUSE = "Authorization_pop_up_Refuse"
    }
}
