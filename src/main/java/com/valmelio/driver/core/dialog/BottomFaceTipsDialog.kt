/*
 * Asks the user to pass face verification before taking orders, shown as a bottom sheet that
 * cannot be cancelled. newInstance puts a UserEntity in the fragment arguments, and onViewCreated
 * reads it back to build the greeting. Neither button dismisses the sheet itself; each reports an
 * index to OnItemChooseListener, so the listener's owner decides when to close it.
 * onDismissCallback fires on any dismissal.
 */
package com.valmelio.driver.core.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.UserEntity

class BottomFaceTipsDialog : BottomSheetDialogFragment() {
    var confirmButtonShow = false
    var onItemChooseListener: OnItemChooseListener? = null
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener and callback fields are not saved, so a sheet the system recreates would
        // have neither. Instead it stops showing as a dialog and removes itself at once.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,

        ): View? {
        return inflater.inflate(
            R.layout.dialog_face_tips, container, false
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing or of another type, as? yields null, and the layout's default
        // text stays in place.
        val user = arguments?.getSerializable(USER_ENTITY_KEY) as? UserEntity

        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvFace = view.findViewById<TextView>(R.id.tv_face)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        // Back presses and outside touches do not close the sheet, so only code reacting to the
        // listener can close it.
        isCancelable = false
        dialog?.run {
            setOnShowListener {
                (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        if (user != null) {
            // When realname is non-empty, only its first character is used; when realname is
            // empty, the whole phone value is used.
            tvContent.text = "${if (user.realname.isNotEmpty()) user.realname.first() else user.phone}师傅，您好！为保障您的账号安全，以防他人盗用，需要人脸验证后方可接单。推荐移步至光线良好环境操作，谢谢配合！"
        }
        // The face button reports 1 and the cancel button reports 2.
        tvFace.setOnClickListener { onItemChooseListener?.onItemChoose(1) }
        tvCancel.setOnClickListener { onItemChooseListener?.onItemChoose(2) }
    }

    fun setContent(userEntity: UserEntity) {

    }

    override fun onStart() {
        super.onStart()
        val parent = view?.parent as ViewGroup?
        parent?.setBackgroundResource(android.R.color.transparent)
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    interface OnItemChooseListener {
        fun onItemChoose(index: Int)
    }

    /**
     * The key is private, so newInstance is the only way shown to supply the user.
     */
    companion object {
        private const val USER_ENTITY_KEY = "bottom_face_tips_user_entity"

        fun newInstance(userEntity: UserEntity): BottomFaceTipsDialog {
            val fragment = BottomFaceTipsDialog()
            val bundle = Bundle()
            bundle.putSerializable(USER_ENTITY_KEY, userEntity)
            fragment.arguments = bundle
            return fragment
        }
    }
}
