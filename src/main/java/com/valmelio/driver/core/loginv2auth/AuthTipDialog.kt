/*
 * Shows authentication error and progress messages in a bottom sheet whose content comes from a
 * pluggable layout object. The fragment supplies a rounded FrameLayout; onViewCreated has the
 * assigned AuthTipDialogLayout inflate its view into it, gives it a back-reference to the dialog,
 * and then calls init() to bind widgets. RealNameAuth turns an integer state into an image, texts,
 * visible buttons and cancelability. Setting that state before init only stores it; setting it
 * afterwards redraws at once. CarAuth and AualifAuth replace that state table with their own, and
 * AualifAuth also runs a countdown that reports the state through timeCall.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R
import com.valmelio.driver.event.ServiceEvent
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.DrawableHelp
import com.valmelio.driver.utils.ScreenUtils

import org.greenrobot.eventbus.EventBus

class AuthTipDialog : BottomSheetDialogFragment() {

    /**
     * Must be assigned by whoever creates the fragment, after construction and before the view is
     * created; it is the only content the fragment can show.
     */
    lateinit var mAuthTipDialogLayout: AuthTipDialogLayout

    /**
     * Returns an empty FrameLayout with wrap_content height, so the sheet's height follows
     * whatever view the layout object adds later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mLinnerlayout = FrameLayout(requireContext())
        mLinnerlayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mLinnerlayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_bottom_dialog)
        return mLinnerlayout
    }


    /**
     * Order matters: createView, then view and mAuthTipDialog are assigned, then the view is
     * attached, then init(). init() reads view and changUI() sets mAuthTipDialog.isCancelable, so
     * both must be set first. mAuthTipDialogLayout must be assigned before this fragment creates
     * its view; a dialog the system recreates (rotation, process restore) has none, and closes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::mAuthTipDialogLayout.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val mLinnerlayout = view as ViewGroup
        val layout = mAuthTipDialogLayout.createView(mLinnerlayout)
        mAuthTipDialogLayout.view = layout
        mAuthTipDialogLayout.mAuthTipDialog = this
        mLinnerlayout.addView(mAuthTipDialogLayout.view)
        mAuthTipDialogLayout.init()

    }


    override fun onStart() {
        super.onStart()
        (view?.parent as? ViewGroup)?.setBackgroundResource(android.R.color.transparent)
    }


    /**
     * Contract: createView returns a root it has not attached, because the fragment adds it. The
     * fragment then sets both fields and calls init(). Reading either lateinit field before
     * onViewCreated throws.
     */
    abstract class AuthTipDialogLayout {
        lateinit var  mAuthTipDialog:AuthTipDialog
        lateinit var view:View
        abstract fun createView(viewGroup: ViewGroup):View
        abstract  fun init()
    }

    /**
     * exit is used only by state 4's second button and may be null. openInputAuth runs whenever
     * tv_input is tapped.
     */
    open class RealNameAuth(val exit:(()->Unit)? = null, val openInputAuth:()->Unit):AuthTipDialog.AuthTipDialogLayout(){
        lateinit var liner_2:LinearLayout
        lateinit var liner_1:LinearLayout
        lateinit var tv_tip1:TextView
        lateinit var tv_tip2:TextView
        lateinit var iv:ImageView
        lateinit var tv_1:TextView
        lateinit var tv_2:TextView
        lateinit var tv_input:TextView
        lateinit var  cons_content:View
        lateinit var  linear_loading:View
        lateinit var mContext:Context
        /**
         * Free text that changUI inserts into messages. In state 4 it appears four times as the
         * phone tail, and in state 5 it becomes the headline. It is not observed, so set it before
         * state, or the redraw uses the old text.
         */
        var stateStr = ""
        //0 加载
        //1 人像面识别失败
        //2 身份证过期
        //3 国徽面识别失败
        //4 身份证被别的账户占用
        override fun createView(viewGroup: ViewGroup): View {
            // Kept for the statistics events sent from the click handlers.
            mContext = viewGroup.context
            // The parent is passed only so layout params resolve; attachToRoot is false because
            // the fragment attaches the view itself.
            return LayoutInflater.from(viewGroup.context).inflate(R.layout.view_real_name_auth,viewGroup,false)
        }

        override fun init(){
            iv = view.findViewById(R.id.iv)
            cons_content = view.findViewById(R.id.cons_content)
            linear_loading = view.findViewById(R.id.linear_loading)
            tv_tip1 = view.findViewById(R.id.tv_tip1)
            tv_tip2 = view.findViewById(R.id.tv_tip2)
            liner_1 = view.findViewById(R.id.liner_1)
            liner_2 = view.findViewById(R.id.liner_2)
            tv_1 = view.findViewById(R.id.tv_1)
            tv_2 = view.findViewById(R.id.tv_2)
            tv_input = view.findViewById(R.id.tv_input)
            // Both buttons get backgrounds built from a fixed colour and a 5dp radius converted to
            // pixels for the current screen.
            liner_1.background = DrawableHelp.createDrawble(Color.parseColor("#007DDC"),ScreenUtils.dip2px(view.context,5f).toFloat())
            liner_2.background = DrawableHelp.createDrawble(Color.parseColor("#FF9D00"),ScreenUtils.dip2px(view.context,5f).toFloat())
            // The callback runs without dismissing, so the sheet stays open unless the callback
            // closes it.
            tv_input.setOnClickListener {
                openInputAuth()
            }
            liner_1.setOnClickListener {
                // Posted to the default EventBus for whatever subscriber handles it. The
                // statistics key is the same whatever the current state is.
                EventBus.getDefault().post(ServiceEvent("实名认证"))
                BuriedStatisticsManager.getInstance().sendEventObj(mContext,"idCardOccupied_customerService")
            }
            liner_2.setOnClickListener {
                // state is read at tap time, not bind time, so the button follows later state
                // changes. In state 4 it logs and calls exit; if exit is null, nothing else
                // happens and the sheet stays open. Every other state dismisses.
                when(state ){
                    4->{
                        BuriedStatisticsManager.getInstance().sendEventObj(mContext,"idCardOccupied_logOut")
                        exit?.invoke()
                    }
                    else-> mAuthTipDialog.dismiss()
                }
            }
            // Called last, once every widget is bound, to render the state stored before the view
            // existed. The default is 0, which shows loading and cannot be cancelled.
            changUI()
        }
        //更新UI
        var state:Int = 0
            set(value) {
                // The field is written first so changUI reads the new value. iv is bound in init,
                // so until init runs the setter only stores the value. Assigning the same value
                // again redraws in full, which repeats any side effect of that state.
                field= value
                if (::iv.isInitialized){
                    changUI()
                }
            }
        /**
         * Each branch switches between content and loading and sets isCancelable; state 0 blocks
         * dismissal by back press or outside touch. A branch sets only the widgets it names, so
         * values it leaves alone keep what an earlier state set. Any value outside 0 to 5 matches
         * nothing and leaves the view as it was.
         */
        protected open fun changUI(){
            when(state){
                0 -> {
                    mAuthTipDialog.isCancelable = false
                    cons_content.visibility = View.INVISIBLE
                    linear_loading.visibility = View.VISIBLE
                }
                1 ->{
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_perison))
                    tv_tip1.text = "人像面识别失败"
                    tv_tip2.text = "请重新上传清晰的身份证人像面照片"
                    tv_input.visibility = View.VISIBLE
                    liner_1.visibility = View.GONE
                    tv_2.text = "知道了"
                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    mAuthTipDialog.isCancelable = true
                }
                2 ->  {
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_id_front))
                    tv_tip1.text = "身份证已过期"
                    tv_tip2.text = "身份证已过期，请提供您本人未过期的身份证照片"
                    tv_input.visibility = View.INVISIBLE
                    liner_1.visibility = View.GONE
                    tv_2.text = "知道了"

                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    mAuthTipDialog.isCancelable = true
                }
                3 ->   {
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_guohui))
                    tv_tip1.text = "国徽面识别失败"
                    tv_tip2.text = "请重新上传清晰的身份证国徽面照片"
                    tv_input.visibility = View.VISIBLE
                    liner_1.visibility = View.GONE
                    tv_2.text = "知道了"
                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    mAuthTipDialog.isCancelable = true
                }
                4 -> {
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_id_front))
                    // Example: with stateStr "1234" the headline reads 身份证被手机尾号1234占用.
                    tv_tip1.text = "身份证被手机尾号${stateStr}占用"
                    tv_tip2.text = "1：如果${stateStr}是您本人使用中号码，请退出登录并使用${stateStr}登录\n\n2：如果${stateStr}不是您的号码或已停用，请联系客服协助处理"
                    tv_input.visibility = View.VISIBLE
                    liner_1.visibility = View.VISIBLE
                    tv_input.visibility = View.INVISIBLE
                    tv_1.text = "联系客服"
                    tv_2.text = "退出登录"
                    // The button icon is set here, and among these branches only state 5 clears it
                    // again.
                    tv_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_auth_persion_in_button,0,0,0)
                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    mAuthTipDialog.isCancelable = true
                    // Logged every time state 4 is rendered, not once per dialog.
                    BuriedStatisticsManager.getInstance().sendEventObj(view.context,"idCardOccupied")
                }
                5->{
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_id_front))
                    // The caller's text is the headline, so stateStr must be set before switching
                    // to 5.
                    tv_tip1.text = stateStr
                    tv_tip2.text = "请重新上传清晰的身份证人像面照片，或者点击下面文字手工录入！"
                    liner_1.visibility = View.GONE
                    tv_input.visibility = View.VISIBLE
                    tv_2.text = "知道了"
                    tv_2.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    mAuthTipDialog.isCancelable = true
                }
            }
        }
    }

    /**
     * Reuses the real-name layout with no exit and a no-op input callback. No branch covers 4 or
     * 5, so those values change nothing here, and the second button's else path dismisses.
     */
    class CarAuth:RealNameAuth(null, {}){

        override fun init() {
            super.init()
            // Runs after super.init(), so it overrides whatever the first changUI pass did to the
            // input link; changUI here never touches tv_input afterwards.
            tv_input.visibility = View.GONE
        }
        // Maps a server error code to a state, for example "FCS70005" to 2. An unknown code
        // returns null, leaving the caller to decide what to show.
        val map = mapOf("FCS70004" to 1,"FCS70005" to 2,"FCS70006" to 3)
        fun getStateFromErrCode(errCode:String):Int?{
            return map[errCode]
        }
        override fun changUI() {
            when(state){
                0 -> {
                    mAuthTipDialog.isCancelable = false
                    cons_content.visibility = View.INVISIBLE
                    linear_loading.visibility = View.VISIBLE
                }
                1 ->{
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_car_err))
                    tv_tip1.text = "车牌颜色不匹配"
                    // The caller's text becomes the body directly, with no fallback when it is
                    // empty.
                    tv_tip2.text = stateStr
                    liner_1.visibility = View.GONE
                    tv_2.text = "知道了"
                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    mAuthTipDialog.isCancelable = true
                }
                2 ->  {
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_car_err))
                    tv_tip1.text = "车牌长度颜色不匹配"
                    tv_tip2.text =  stateStr
                    liner_1.visibility = View.GONE
                    tv_2.text = "知道了"

                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    mAuthTipDialog.isCancelable = true
                }
                3 ->   {
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_car_err))
                    tv_tip1.text = "载重不合理"
                    tv_tip2.text = stateStr
                    liner_1.visibility = View.GONE
                    tv_2.text = "知道了"
                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    mAuthTipDialog.isCancelable = true
                }
            }
        }
    }

    /**
     * Inflates a different layout, which must still contain every id the parent's init looks up,
     * plus the three added here. exit is null, so tapping the second button always dismisses. The
     * no-argument Handler is tied to the Looper of the constructing thread, so the countdown runs
     * on that thread.
     */
    class AualifAuth(openInputAuth:()->Unit, val timeCall:(Int)->Unit):RealNameAuth(null,openInputAuth){
        lateinit var layout_examine:View
        lateinit var tv_examine_tip:TextView
        lateinit var tv_time:TextView
        val mHandler:Handler = Handler()
        override fun createView(viewGroup: ViewGroup): View {
            return LayoutInflater.from(viewGroup.context).inflate(R.layout.view_aualif_auth,viewGroup,false)
        }
        /**
         * States 1, 2, 3 and 7 show the manual-input link only when this is above zero. At 0 the
         * link is INVISIBLE and keeps its space; at 1 or more it is visible. State 6 always hides
         * it.
         */
        var errNum =0
        //0 加载
        //1 驾驶证过期
        //2 上传正确驾驶证
        //3 驾驶证图像识别失败
        //4 审核成功页面
        //5 审核失败页面
        //6 驾驶证图像识别失败（不可手工录入）
        //7 行驶证图像识别失败
        override fun changUI(){
            // Every branch also sets layout_examine, so the examine panel and the tip content are
            // never visible together.
            when(state){
                0 -> {
                    mAuthTipDialog.isCancelable = false
                    cons_content.visibility = View.INVISIBLE
                    linear_loading.visibility = View.VISIBLE
                    layout_examine.visibility = View.INVISIBLE
                }
                1 ->   {
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_car))
                    tv_tip1.text = "驾驶证已过期"
                    tv_tip2.text = "驾驶证已过期，请提供您本人未过期的驾驶证照片"
                    tv_input.visibility = if(errNum>0){
                        View.VISIBLE
                    }else{
                        View.INVISIBLE
                    }
                    liner_1.visibility = View.GONE
                    tv_2.text = "知道了"
                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    mAuthTipDialog.isCancelable = true
                    layout_examine.visibility = View.INVISIBLE
                }
                3->  {
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_car))
                    tv_tip1.text = "驾驶证图像识别失败"
                    tv_tip2.text = if(stateStr.isNullOrEmpty()) "请上传清晰、四角齐全、无遮挡照片" else stateStr
                    tv_input.visibility =if(errNum>0){ View.VISIBLE}else{ View.INVISIBLE }
                    liner_1.visibility = View.GONE
                    tv_2.text = "知道了"
                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    layout_examine.visibility = View.INVISIBLE
                    mAuthTipDialog.isCancelable = true
                }
                2 ->   {
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_perison))
                    tv_tip1.text = "请上传本人驾驶证"
                    tv_tip2.text = "驾驶证上姓名和您实名姓名不一致，请上传您本人驾驶证图片"
                    tv_input.visibility =  if(errNum>0){ View.VISIBLE}else{ View.INVISIBLE }
                    liner_1.visibility = View.GONE
                    tv_2.text = "知道了"
                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    layout_examine.visibility = View.INVISIBLE
                    mAuthTipDialog.isCancelable = true
                }
                4 ->   {
                    // States 4 and 5 render the same; only stateStr and the state number later
                    // passed to timeCall differ, so the caller tells success from failure by that
                    // number.
                    cons_content.visibility = View.INVISIBLE
                    linear_loading.visibility = View.GONE
                    layout_examine.visibility = View.VISIBLE
                    tv_examine_tip.text = stateStr
                    mAuthTipDialog.isCancelable = false
                    timer()
                }
                5 ->   {
                    cons_content.visibility = View.INVISIBLE
                    linear_loading.visibility = View.GONE
                    layout_examine.visibility = View.VISIBLE
                    tv_examine_tip.text = stateStr
                    mAuthTipDialog.isCancelable = false
                    timer()
                }
                6 ->   {
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_car))
                    tv_tip1.text = "驾驶证图像识别失败"
                    tv_tip2.text = if(stateStr.isNullOrEmpty()) "请上传清晰、四角齐全、无遮挡照片" else stateStr
                    tv_input.visibility =  View.INVISIBLE
                    liner_1.visibility = View.GONE
                    tv_2.text = "知道了"
                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    layout_examine.visibility = View.INVISIBLE
                    mAuthTipDialog.isCancelable = true
                }
                7->{
                    iv.setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_auth_guohui))
                    tv_tip1.text = "车辆行驶证图像识别失败"
                    tv_tip2.text = if(stateStr.isNullOrEmpty()) "请上传清晰、四角齐全、无遮挡照片" else stateStr
                    tv_input.visibility = if(errNum>0){ View.VISIBLE} else{ View.INVISIBLE}
                    liner_1.visibility = View.GONE
                    tv_2.text = "知道了"
                    cons_content.visibility = View.VISIBLE
                    linear_loading.visibility = View.GONE
                    layout_examine.visibility = View.INVISIBLE
                    mAuthTipDialog.isCancelable = true
                }


            }
        }
        override fun init() {
            // These views are bound before super.init() because super.init() ends in changUI, and
            // every branch here, including the default state 0, uses layout_examine.
            layout_examine = view.findViewById(R.id.layout_examine)
            tv_examine_tip = view.findViewById(R.id.tv_examine_tip)
            // Fake bold is applied through the paint, not the typeface.
            tv_examine_tip.paint.isFakeBoldText = true
            tv_time = view.findViewById(R.id.tv_time)
            tv_time.paint.isFakeBoldText = true
            // Dismissing clears every pending tick, so timeCall is not invoked after the dialog
            // has closed, and then lets the fragment handle the dismiss (back or outside touch
            // removes it, as the listener this one replaces did).
            mAuthTipDialog.requireDialog().setOnDismissListener {
                mHandler.removeCallbacksAndMessages(null)
                mAuthTipDialog.onDismiss(it)
            }
            super.init()
        }

        // 3 秒倒计时，结束后回调当前状态
        fun timer(){
            // The displayed digit is the counter itself. Trace: at 0 s the text is "3"; it reads 2
            // at 1 s, 1 at 2 s and 0 at 3 s, and at 4 s t becomes -1 and timeCall fires. The
            // callback therefore comes about four seconds after this call.
            tv_time.text = "3"
            mHandler.postDelayed(object : Runnable{
                override fun run() {
                    // The value is parsed from the view, so anything else writing non-numeric text
                    // to tv_time makes parseInt throw.
                    val t = Integer.parseInt(tv_time.text.toString())-1
                    if(t== -1
                    ){
                        // Passes the state at the moment the countdown ends, which may differ from
                        // the state that started it. No repost follows, so the chain stops here.
                        timeCall.invoke(state)
                    }else{
                        tv_time.text = t.toString()
                        mHandler.postDelayed(this,1000)
                    }

                }
            },1000)
        }
    }
}
