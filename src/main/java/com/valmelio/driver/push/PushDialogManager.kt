package com.valmelio.driver.push

import com.valmelio.driver.widget.PushAlertDialog

/**
 * 推送对话框管理器，用于管理全局唯一的推送弹窗显示
 * 只允许同一时间内显示一个推送弹窗，新弹窗会取代旧弹窗
 */
object PushDialogManager {

    // 当前显示的推送弹窗引用
    private var currentDialog: PushAlertDialog? = null

    /**
     * 检查当前是否有推送弹窗在显示
     */
    fun isDialogShowing(): Boolean {
        // Returns false both when no dialog is stored and when the stored one is no longer
        // showing.
        return currentDialog?.isShowing ?: false
    }

    /**
     * 显示新的推送弹窗，会自动取消已存在的弹窗
     */
    fun showDialog(newDialog: PushAlertDialog) {
        // 取消当前显示的弹窗（如果有）
        dismissCurrentDialog()

        // 保存新弹窗引用
        currentDialog = newDialog

        // 显示新弹窗
        newDialog.show()

        // 设置监听器以便在弹窗消失时重新设置currentDialog
        currentDialog?.setOnDismissListener {
            // If an old dialog's dismissal is delivered after a newer dialog has been stored, this
            // check keeps the newer reference.
            if (it == currentDialog) {
                currentDialog = null
            }
        }
    }

    /**
     * 取消当前显示的弹窗
     */
    private fun dismissCurrentDialog() {
        currentDialog?.let {
            // A stored dialog that is not showing is left alone here and is simply overwritten by
            // showDialog.
            if (it.isShowing) {
                it.dismiss()
                currentDialog = null
            }
        }
    }
}
