/*
 * Base activity for the driver screens. It pins the font scale to 1 before any resources load, and
 * it registers each instance with EventBus and ActivityCollector in onCreate, undoing both in
 * onDestroy. It offers shared helpers for a title bar found by view id, one reusable loading
 * dialog, and Nifty message dialogs. An OnAssignOrderEvent shows an AssignOrderDialog only in the
 * current activity. That dialog's detail click posts OnAssignOrderDetailClickEvent, and the
 * current activity answers it by opening OrderDetailActivity.
 */
package com.valmelio.driver.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.pelvolix.commonlibrary.utils.StringUtils
import com.pelvolix.commonlibrary.utils.T
import com.blankj.utilcode.util.LogUtils
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder
import com.valmelio.driver.ActivityCollector
import com.valmelio.driver.R
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.event.OnAssignOrderDetailClickEvent
import com.valmelio.driver.event.OnAssignOrderEvent
import com.valmelio.driver.utils.UtilLog
import com.valmelio.driver.utils.UtilsSystemBar
import com.valmelio.driver.widget.AssignOrderDialog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : com.pelvolix.commonlibrary.base.BaseActivity(), IBaseView {
    private var title: TextView? = null
    private var config: TextView? = null
    private var back_lay: LinearLayout? = null
    private var right_lay: LinearLayout? = null
    /**
     * Set by dialogShowMsg from its type argument and read back through getType, so dialogConfig
     * or dialogExit overrides can tell which message dialog was answered.
     */
    var typeDialog: Int = 0
    private var effect: Effectstype? = null
    var dialogBuilder: NiftyDialogBuilder? = null

    // Keeps the font size fixed regardless of the system font scale
    open fun getConfigurationContext(context: Context):Context{
        // Sets fontScale to 1 on the configuration taken from the given context, then builds a
        // context from it. Subclasses may override this to change the returned context.
        val configuration = context.resources.configuration.apply {
            fontScale = 1f }
        return context.createConfigurationContext(configuration)
    }

    /**
     * Runs before onCreate, so all later inflation and resource lookups use the fixed scale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors onCreate. Without unregistering, EventBus would keep this activity and still
        // deliver order events to it.
        ActivityCollector.remove(weakRefActivity)
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        super.initView()
    }

    @Deprecated (message = "可能导致崩溃")
    /**
     * Must run after a layout with these ids is set, and before the setters that dereference these
     * fields with !!, or those setters throw NullPointerException.
     */
    fun setTopTitle(titleTop: String) {
        title = findViewById(R.id.title_top);
        config = findViewById(R.id.config);
        back_lay = findViewById(R.id.back_lay);
        right_lay = findViewById(R.id.right_lay);
        left_image = findViewById(R.id.left_image)
        share = findViewById(R.id.share)
        title_left = findViewById(R.id.title_left)
        title!!.text = titleTop
        // The back tap goes through the open back_lay, so subclasses can intercept it. The default
        // just finishes.
        back_lay!!.setOnClickListener {
            back_lay()
        }
    }

    protected var mContext: Context = this

    private var weakRefActivity: WeakReference<Activity>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The same weak reference object goes to ActivityCollector here and to its removal in
        // onDestroy. Registration happens before super.onCreate runs.
        weakRefActivity = WeakReference(this)
        EventBus.getDefault().register(this)
        ActivityCollector.add(weakRefActivity);
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("当前类： " + javaClass.name)
    }

    open fun back_lay() {
        finish()
    }

    open fun setRightTitle(right: String) {
        // Returns quietly when setTopTitle was never called.
        if (title == null) {
            return
        }
        config!!.visibility = View.VISIBLE
        config!!.text = right
    }

    fun setLeftTitle(left: String){
        if (title == null) {
            return
        }
        title_left!!.visibility = View.VISIBLE
        title_left!!.text = left
    }

    fun setRightBold() {
        config!!.paint.isFakeBoldText = true
    }

    fun getRightTitle(): TextView {
        return config!!
    }

    fun getRightLay(): LinearLayout {
        return right_lay!!
    }

    fun getTopTitle(): TextView {
        return title!!
    }

    private var top_lay: RelativeLayout? = null
    private var share: ImageView? = null
    private var left_image: ImageView? = null
    private var title_left: TextView? = null

    /**
     * Takes a colour resource id and resolves it here. It looks up top_lay itself, so it does not
     * depend on setTopTitle.
     */
    fun setTopLay(color: Int) {
        top_lay = findViewById(R.id.top_lay);
        top_lay!!.setBackgroundColor(resources.getColor(color))
    }

    /**
     * The share image is used as a generic right-side button. Calling this makes it visible and
     * attaches the listener.
     */
    fun setRightImage(resId: Int, listener: View.OnClickListener) {
        share!!.setImageResource(resId)
        share!!.visibility = View.VISIBLE
        share!!.setOnClickListener(listener)
    }

    fun setRightImageVisible(visible: Boolean) {
        share!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftImage(resId: Int) {
        left_image!!.setImageResource(resId)
    }

    fun setRightTxtColor(colorId: Int) {
        // Passes the value straight to setTextColor, so it expects a resolved colour int, unlike
        // setTopLay, which takes a resource id.
        config!!.setTextColor(colorId)
    }

    override fun setStatusBarColor(color: Int) {
        UtilsSystemBar.setSystemBarColor(getActivity(), color)
    }

    override fun getStatusBarColor(): Int {
        // Switches the status bar to light mode as a side effect, then reports white as the
        // colour.
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        return resources.getColor(R.color.app_white);
    }

    fun getActivity(): Activity {
        return this
    }

    /**
     * Suppresses only showLoading and closeLoading. showLoadingDialog and closeLoadingDialog
     * ignore it.
     */
    private var isUnShowLoding = false

    fun setUnShowLoding(isUnShowLoding: Boolean) {
        this.isUnShowLoding = isUnShowLoding
    }

    override fun showLoading() {
        // The isShowing check stops a second show on the dialog that is already up.
        if (!getLoading()!!.isShowing && !isUnShowLoding)
            getLoading()!!.show()
    }

    fun showLoadingDialog() {
        if (!getLoading()!!.isShowing){
            getLoading()!!.show()
        }
    }

    override fun closeLoading() {
        if (getLoading()!!.isShowing && !isUnShowLoding)
            getLoading()!!.dismiss()
    }

    fun closeLoadingDialog() {
        if (getLoading()!!.isShowing){
            getLoading()!!.dismiss()
        }
    }

    @Deprecated (message = "废弃")
    fun dialogShow(
        position: Int,
        view: View,
        cancle: Boolean
    ): NiftyDialogBuilder {

        // Takes the builder from getInstance(this) and picks an effect from position 1 to 14. For
        // example, 1 gives Fadein and 14 gives Shake. The dialog is shown with a 400 ms duration,
        // and the builder is returned already showing.
        val dialogBuilder = NiftyDialogBuilder
            .getInstance(this)
        // effect is a field, so a position outside 1 to 14 reuses the last effect chosen, or null
        // on the first call.
        when (position) {
            1 -> effect = Effectstype.Fadein
            2 -> effect = Effectstype.Slideright
            3 -> effect = Effectstype.Slideleft
            4 -> effect = Effectstype.Slidetop
            5 -> effect = Effectstype.SlideBottom
            6 -> effect = Effectstype.Newspager
            7 -> effect = Effectstype.Fall
            8 -> effect = Effectstype.Sidefill
            9 -> effect = Effectstype.Fliph
            10 -> effect = Effectstype.Flipv
            11 -> effect = Effectstype.RotateBottom
            12 -> effect = Effectstype.RotateLeft
            13 -> effect = Effectstype.Slit
            14 -> effect = Effectstype.Shake
            else -> {
            }
        }
        dialogBuilder
            .withDuration(400)
            .withEffect(effect)
            .isCancelableOnTouchOutside(cancle)
            .setCustomView(view, applicationContext)
            .show()
        return dialogBuilder
    }

    override fun showToast(msg: String?) {
        // A null message shows no toast.
        msg?.let { T.showShort(it) }
    }

    /**
     * Empty hook, called by the exit button of dialogShowMsg.
     */
    open fun dialogExit(){

    }

    /**
     * Empty hook, called by the confirm button of dialogShowMsg.
     */
    open fun dialogConfig(){

    }

    fun getType():Int{
        return typeDialog
    }

    @Deprecated (message = "废弃")
    fun dialogShowMsg(titleMsg:String,msg: String,exitMsg:String,configMsg:String,type:Int) {
        UtilLog.i("BaseActivity","dialogShowMsg")
        // If the previous message dialog is still showing, this call is ignored rather than
        // replacing it.
        if (dialogBuilder != null){
            if (dialogBuilder!!.isShowing){
                return
            }
        }

        typeDialog = type
        val viewX: View = LayoutInflater.from(this).inflate(R.layout.item_exit, null)
        // Position 1 means a Fadein effect. The true argument lets a touch outside the dialog
        // cancel it.
        dialogBuilder = dialogShow(1, viewX, true)
        var exit = dialogBuilder!!.findViewById(R.id.close) as TextView
        var config = dialogBuilder!!.findViewById(R.id.config) as TextView
        var content = dialogBuilder!!.findViewById(com.apm.applog.R.id.content) as TextView
        var title = dialogBuilder!!.findViewById(R.id.title) as TextView
        title.text = titleMsg
        content.text = msg
        exit.text = exitMsg
        // An empty configMsg hides the confirm button, though its text is still set.
        if (StringUtils.isEmpty(configMsg)){
            config.visibility = View.GONE
        }
        config.text = configMsg

        // Confirm dismisses first and then calls dialogConfig. Exit does the reverse order.
        config.setOnClickListener { _->
            dialogBuilder!!.dismiss()
            dialogConfig()
        }

        exit.setOnClickListener { _ ->
            dialogExit()
            dialogBuilder!!.dismiss()
        }
    }

    private var assignOrderDialog : AssignOrderDialog? = null
    private var mDialog: QMUITipDialog? = null

    override fun getLoading(): QMUITipDialog? {
        // Created lazily once, made non-cancelable, and reused, so every show or close helper acts
        // on the same instance.
        if (mDialog == null) {
            mDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
            mDialog?.setCancelable(false)
        }
        return mDialog
    }

    var mEventIndex = 0

    // 接单通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssignOrderEvent(event: OnAssignOrderEvent){
        // Every registered activity receives this event. The current-activity check makes only the
        // foreground screen react.
        if (null == event.entity)return
        val entity = event.entity
        if (appManager.currentActivity() == this) {
            // The dialog is built once per activity and reused. Its data and click listener are
            // reset on each event, so a detail click carries the latest entity's number.
            if (null == assignOrderDialog){
                assignOrderDialog = AssignOrderDialog(this)
            }
            assignOrderDialog?.setData(entity)
            assignOrderDialog?.setOnOrderDetailClick {
                // Posting the event instead of navigating here lets whichever BaseActivity is
                // current handle it.
                EventBus.getDefault().post(OnAssignOrderDetailClickEvent(entity.number))
            }
            assignOrderDialog?.show()

            if (event.entity.type.equals("editOrderFreight")) {

            }

        }
    }

    // 指派订单详情: the activity that showed the dialog opens the order.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssignOrderDetailClickEvent(event: OnAssignOrderDetailClickEvent) {
        // The same current-activity check means OrderDetailActivity starts once, even though all
        // live activities are subscribed.
        if (appManager.currentActivity() == this) OrderDetailActivity.start(this, event.orderNumber)
    }

}
