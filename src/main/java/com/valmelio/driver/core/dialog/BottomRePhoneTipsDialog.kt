/*
 * Shows a non-cancelable bottom sheet telling a driver that an account was already registered
 * under the phone ending `oldPhone`, and offers three exits: go to the Flutter login page, call
 * customer service, or move the old account's data to the current number. The move chains four
 * remote steps, each started only from the previous step's success callback: face channel lookup,
 * face parameters, face verification, then `changeNewPhone`. Every step observes its LiveData on
 * `hostActivity`, and the host's loading indicator is shown before a request and hidden on each
 * success or failure path. A successful move shows a notice whose button reopens the login page
 * and clears the stored token.
 */
package com.valmelio.driver.core.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pelvolix.commonlibrary.http.exception.ServerException
import com.pelvolix.commonlibrary.utils.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM
import com.valmelio.driver.data.entity.FaceSDKEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.facelibrary.WbCloudFaceHelper
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.generic.CommonVM
import com.valmelio.driver.push.PushUtils
import com.valmelio.driver.widget.ClickListener
import com.valmelio.driver.widget.NormalNoticeDialog

/**
 * Must be built with the four-argument constructor before it is shown, because the flow depends on
 * `hostActivity` and the identity fields set there.
 */
class BottomRePhoneTipsDialog : BottomSheetDialogFragment {


    /**
     * Inserted as given into the three notice lines and the migration prompt, so callers pass the
     * text to display after "尾号".
     */
    val oldPhone: String
    /**
     * `realName` and `idCardNum` are sent as empty strings to `getFaceParam` when null, but face
     * verification and `changeNewPhone` fall back to the cached user's `realname` or `idCode`
     * instead.
     */
    val realName: String?
    val idCardNum: String?
    lateinit var hostActivity: AppCompatActivity
    var onItemChooseListener: OnItemChooseListener? = null
    var confirmButtonShow = false
    /**
     * Starts at 1 and is replaced by the channel returned from `getFaceChannel`, so
     * `changeNewPhone` later reports the same channel the face parameters were fetched for.
     */
    var faceAuthChannel: Int = 1

    /**
     * The only constructor that sets `hostActivity`; `onCreateView` tests that field to tell this
     * path from the system's no-argument one.
     */
    constructor(
        hostActivity: AppCompatActivity,
        oldPhone: String,
        idCardNum: String?,
        realName: String?
    ) : super() {
        this.oldPhone = oldPhone
        this.idCardNum = idCardNum
        this.realName = realName
        this.hostActivity = hostActivity
    }

    /**
     * The system's, when it recreates the sheet (rotation, process restore): it has none of the
     * above, so onCreateView closes the sheet.
     */
    constructor() : super() {
        this.oldPhone = ""
        this.idCardNum = null
        this.realName = null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `hostActivity` is `lateinit` and is set only by the four-argument constructor, so this
        // check is what detects a system-recreated instance. Returning null after
        // `dismissAllowingStateLoss` skips inflation, and the dismiss can run even after state has
        // been saved.
        if (!::hostActivity.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        return inflater.inflate(R.layout.dialog_re_phone_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside do not close the sheet; in this class it closes only
        // through `linearClose`.
        setCancelable(false)
        // Forces the sheet fully open once it appears, so the whole layout is visible without the
        // user dragging it up.
        dialog?.setOnShowListener {
            ((dialog as BottomSheetDialog)).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Holds the last four digits of the current user's phone for the migration prompt. For
        // example, "13812345678" has length 11, so `substring(7, 11)` gives "5678". A phone of
        // four characters or fewer, or a null phone, leaves it empty.
        var newPhone = ""
        // The block reads `phone` from the object `salfGet` passes in. `newPhone` is filled once
        // here, when the view is created, and is not refreshed before the prompt is shown.
        UserCacheManger.instance.salfGet {
            it.phone?.apply {
                if (this.isNotEmpty() && this.length > 4) {
                    newPhone = this.substring(this.length - 4, this.length)
                }

            }
        }
        requireView().findViewById<TextView>(R.id.tvNotice1).text = "您此前已通过手机尾号 ${oldPhone} 注册"
        requireView().findViewById<TextView>(R.id.tvNotice2).text = "尾号 ${oldPhone} 还能正常使用"
        requireView().findViewById<TextView>(R.id.tvNotice3).text = "尾号 ${oldPhone} 已停机/注销"
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed. Until a value arrives, `tvCallPhone` stays empty and its click handler does
        // nothing.
        CommonVM.getInstance(this).customerServicePhone.observe(this) { data ->
            requireView().findViewById<TextView>(R.id.tvCallPhone).text = data
        }
        // Goes to the login route and drops the session: it resets the main-activity flag, stops
        // push for the host, and clears the token. The sheet itself is not dismissed here.
        requireView().findViewById<TextView>(R.id.tvGoOn).setOnClickListener {
            startActivity(
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/new_login_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .build(hostActivity)
            )
            App.instance.mainActivity = false
            PushUtils.stopPush(hostActivity)
            TokenLocalManager.clearToken()
        }
        requireView().findViewById<TextView>(R.id.tvQuit).setOnClickListener {
            // Opens a confirmation that explains the move from `oldPhone` to `newPhone` and
            // requires face verification. Only `sureClick` starts the remote chain below.
            NormalNoticeDialog(
                hostActivity,
                "提示",
                """您正在操作账号数据迁移，即您的数据从尾号${oldPhone}迁移至尾号${newPhone}，为确保您的账号安全，需要进行人脸验证。""",
                object : ClickListener {
                    override fun sureClick() {
                        // The ViewModel is scoped to the host activity rather than this fragment,
                        // matching the `hostActivity` observers below.
                        val vm = ViewModelProvider(hostActivity).get(AuthUserNewVM::class.java)
                        val helper = WbCloudFaceHelper(hostActivity)
                        // From here on, each branch that ends the chain calls `dismissProgress`,
                        // so the host's loader does not stay on screen.
                        showProgress()
                        // The request argument is 2, and the `Int` it returns becomes the channel
                        // used for both `getFaceParam` and `changeNewPhone`.
                        vm.getFaceChannel(2).observe(hostActivity) {
                            it.hand(object : RemoteDataCall<Int> {
                                override fun successCall(data: Int) {
                                    faceAuthChannel = data
                                    // With no cached user there is nothing to verify against, so
                                    // the loader is hidden and the flow stops silently.
                                    if (UserCacheManger.userEntity != null) {
                                        vm.getFaceParam(realName ?: "", idCardNum ?: "", data)
                                            .observe(hostActivity) { dto ->
                                                dto.hand(object : RemoteDataCall<FaceSDKEntity> {
                                                    // Overridden as empty so the loading state triggers
                                                    // no extra UI; the loader is already showing from
                                                    // `showProgress`.
                                                    override fun loadingCall() {
                                                    }

                                                    override fun successCall(data: FaceSDKEntity) {
                                                        // Hidden before verification starts. The listener's
                                                        // `onShowLoading` and `onDismissLoading` are empty,
                                                        // so no loader from this class is shown during
                                                        // verification.
                                                        dismissProgress()
                                                        // The `let` gives the cached user as a fallback
                                                        // source for name and ID number when the constructor
                                                        // values are null.
                                                        UserCacheManger.userEntity?.let { user ->
                                                            helper.startVerifyFace(
                                                                realName
                                                                    ?: user.realname,
                                                                idCardNum
                                                                    ?: user.idCode,
                                                                data.userId,
                                                                data.webankAppId,
                                                                data.orderNo,
                                                                data.sign,
                                                                data.nonce,
                                                                data.driverLicense,
                                                                data.faceId,
                                                                object :
                                                                    WbCloudFaceHelper.FaceVerifyListener {
                                                                    // Both loading callbacks from the helper are no-ops,
                                                                    // as noted for `dismissProgress` above.
                                                                    override fun onShowLoading() {
                                                                    }

                                                                    override fun onDismissLoading() {
                                                                    }

                                                                    // Only `orderNo` from this callback is used; `sign`,
                                                                    // `liveRate` and `similarity` are not forwarded.
                                                                    override fun onVerifyFaceSuccess(
                                                                        sign: String,
                                                                        liveRate: String,
                                                                        similarity: String,
                                                                        orderNo: String
                                                                    ) {
                                                                        // Shown again because it was hidden before
                                                                        // verification, and it covers the `changeNewPhone`
                                                                        // request.
                                                                        showProgress()
                                                                        // Passes the `orderNo` returned by verification, not
                                                                        // the one from `FaceSDKEntity`, together with the
                                                                        // channel stored in `faceAuthChannel`.
                                                                        vm.changeNewPhone(
                                                                            orderNo,
                                                                            idCardNum
                                                                                ?: user.idCode,
                                                                            faceAuthChannel
                                                                        ).observe(hostActivity) {
                                                                            it.hand(object :
                                                                                RemoteDataCall<Any?> {
                                                                                // Only delegates to the default; it adds no
                                                                                // behavior.
                                                                                override fun loadingCall() {
                                                                                    super.loadingCall()
                                                                                }

                                                                                override fun successCall(
                                                                                    data: Any?
                                                                                ) {
                                                                                    dismissProgress()
                                                                                    // The notice's button starts the re-login path; the
                                                                                    // second button label is passed as an empty string.
                                                                                    NormalNoticeDialog(
                                                                                        hostActivity,
                                                                                        "处理成功",
                                                                                        "已将您的历史订单/账号信息迁至新号码，需要您重新登录后生效。",
                                                                                        object :
                                                                                            ClickListener {
                                                                                            override fun sureClick() {
                                                                                                // Opens the same Flutter login route as `tvGoOn`,
                                                                                                // built on `hostActivity`, and then clears the
                                                                                                // token.
                                                                                                hostActivity.startActivity(
                                                                                                    JMFlutterActivity.JMCachedEngineIntentBuilder(
                                                                                                        "native/new_login_page"
                                                                                                    )
                                                                                                        .addActivityDelegate(
                                                                                                            BaseFlutterDelegate::class.java
                                                                                                        )
                                                                                                        .build(
                                                                                                            hostActivity
                                                                                                        )
                                                                                                )
                                                                                                TokenLocalManager.clearToken()
                                                                                            }
                                                                                        },
                                                                                        "知道了,立即重新登录",
                                                                                        ""
                                                                                    ).show()
                                                                                }

                                                                                override fun failCall(
                                                                                    throwable: Throwable
                                                                                ) {
                                                                                    // Hides loading and shows the server's message (the
                                                                                    // error's own one for a network error) before the default failure handling runs.
                                                                                    dismissProgress()
                                                                                    ToastUtils.showLong(
                                                                                        (throwable as? ServerException)?.msg ?: throwable.message.toString()
                                                                                    )
                                                                                    // Runs the interface's default failure handling
                                                                                    // after the toast.
                                                                                    super.failCall(
                                                                                        throwable
                                                                                    )
                                                                                }
                                                                            })
                                                                        }

                                                                    }

                                                                    // Verification errors show only the SDK's message.
                                                                    // The loader was already hidden before verification,
                                                                    // so nothing else needs to be undone.
                                                                    override fun onError(
                                                                        code: String,
                                                                        msg: String
                                                                    ) {
                                                                        Log.i("========", "======")
                                                                        ToastUtils.showLong(msg)
                                                                    }

                                                                })
                                                        }
                                                    }

                                                    // A face-parameter failure hides the loader and
                                                    // shows no message from this class.
                                                    override fun failCall(throwable: Throwable) {
                                                        dismissProgress()
                                                    }
                                                })
                                            }
                                    } else {
                                        dismissProgress()
                                    }
                                }

                                // A face-channel failure is handled the same way: the loader is
                                // hidden and no message is shown here.
                                override fun failCall(throwable: Throwable) {
                                    dismissProgress()
                                }

                                // An empty override, so the loading state of the channel request
                                // has no extra effect.
                                override fun loadingCall() {
                                }
                            })
                        }

                    }

                },
                "确认继续",
                "稍后再说"
            ).show()

        }
        // Because the sheet is not cancelable, this is the close action this class offers.
        requireView().findViewById<LinearLayout>(R.id.linearClose).setOnClickListener {
            dismiss()
        }
        // The button is inert until the observed customer-service number has filled its text.
        requireView().findViewById<TextView>(R.id.tvCallPhone).setOnClickListener {
            if (requireView().findViewById<TextView>(R.id.tvCallPhone).text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // Dials using the current top activity and whatever number is displayed in
            // `tvCallPhone`.
            AppUtils.call(
                ActivityUtils.getTopActivity(),
                requireView().findViewById<TextView>(R.id.tvCallPhone).text.toString()
            )
        }

    }


    /**
     * The loader exists only on `JBaseActivity` hosts; for other hosts, this method and
     * `dismissProgress` do nothing.
     */
    private fun showProgress() {
        if (hostActivity is JBaseActivity) {
            (hostActivity as JBaseActivity).showLoading()
        }
    }

    private fun dismissProgress() {
        if (hostActivity is JBaseActivity) {
            (hostActivity as JBaseActivity).dismissLoading()
        }
    }

    /**
     * The view's parent is the sheet container. Making its background transparent lets the
     * layout's own background and shape show through.
     */
    override fun onStart() {
        super.onStart()
        val parent: View? = view?.parent as ViewGroup?
        parent?.setBackgroundResource(android.R.color.transparent)
    }

    fun setContent(userEntity: UserEntity) {

    }

    /**
     * Reports a choice as an index, delivered through the `onItemChooseListener` field.
     */
    interface OnItemChooseListener {
        fun onItemChoose(index: Int)
    }

}
