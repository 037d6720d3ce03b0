/*
 * Decides which dialogs follow a ClockSuccessEvent on the given activity by chaining asynchronous
 * ApiRequestUtils calls through callbacks. For type 1 it first asks how many lottery draws were
 * granted. If any were granted, LotteryDrawsDialog is shown, and the rest of the chain waits until
 * that dialog is cancelled. The chain then calls check. Only when check reports no empty car does
 * it call userListFiltration and show ClockSuccessDialogDialog, passing the filtration flag, the
 * event type and the order number.
 */
package com.valmelio.driver.utils

import android.app.Activity
import com.valmelio.driver.event.ClockSuccessEvent
import com.valmelio.driver.data.entity.LotteryDrawsModel
import com.valmelio.driver.widget.ClockSuccessDialogDialog
import com.valmelio.driver.widget.LotteryDrawsDialog
import com.valmelio.driver.widget.LotteryDrawsDialogListener

class ClockSuccessEventLogicUtils private constructor(){
    companion object{
        private var clockSuccessEventLogicUtils:ClockSuccessEventLogicUtils?=null
        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance():ClockSuccessEventLogicUtils{
            if(clockSuccessEventLogicUtils==null){
                clockSuccessEventLogicUtils= ClockSuccessEventLogicUtils()
            }
            return clockSuccessEventLogicUtils!!
        }
    }

    /**
     * Returns at once. The dialogs appear later, from inside the nested request callbacks.
     */
    fun dealLogic(activity:Activity, clockSuccessEvent: ClockSuccessEvent){
        // Only type 1 queries lottery draws. Every other type goes straight to the empty-car check
        // in the else branch.
        if(clockSuccessEvent.type==1){
            // Uses a fixed activity key. A null order number is sent as an empty string.
            ApiRequestUtils.instance.getNumberOfLotteryDraws(activity, "golden_autumn_driver_accept", clockSuccessEvent.orderNumber?:"",object:LotteryDrawsResult{
                override fun onResult(lotteryDrawsResult:LotteryDrawsModel?) {
                    // The lottery dialog appears only for a positive grantTimes. For example,
                    // grantTimes 0, a null grantTimes or a null model all fall through to the else
                    // branch.
                    if(lotteryDrawsResult!=null&&lotteryDrawsResult.grantTimes!=null&&lotteryDrawsResult.grantTimes!!>0){
                        LotteryDrawsDialog(activity, lotteryDrawsResult, object : LotteryDrawsDialogListener {
                            // Cancelling the lottery dialog is the only way this path reaches the
                            // empty-car check.
                            override fun onCancel() {
                                ApiRequestUtils.instance.check(activity,object :EmptyCheckResultListener{
                                    override fun onResult(hasEmptyCar: Boolean) {
                                        // When an empty car is reported, nothing further is shown
                                        // on this path.
                                        if(!hasEmptyCar){
                                            ApiRequestUtils.instance.userListFiltration(activity,object :XiuXianUserListFiltrationListener{
                                                override fun onResult(showXiuXianFiltrationx: Boolean) {
                                                    ClockSuccessDialogDialog(activity,showXiuXianFiltrationx,clockSuccessEvent.type,clockSuccessEvent.orderNumber?:"").showDialog()
                                                }
                                            })
                                        }
                                    }

                                })
                            }

                        }).showDialog()
                    }else{
                        // Same chain as after the lottery dialog, but no lottery draws were
                        // granted.
                        ApiRequestUtils.instance.check(activity,object :EmptyCheckResultListener{
                            override fun onResult(hasEmptyCar: Boolean) {
                                if(!hasEmptyCar){
                                    ApiRequestUtils.instance.userListFiltration(activity,object :XiuXianUserListFiltrationListener{
                                        override fun onResult(showXiuXianFiltrationx: Boolean) {
                                            ClockSuccessDialogDialog(activity,showXiuXianFiltrationx,clockSuccessEvent.type,clockSuccessEvent.orderNumber?:"").showDialog()
                                        }
                                    })
                                }
                            }

                        })
                    }
                }
            })
        }else{
            // For types other than 1, no lottery query is made.
            ApiRequestUtils.instance.check(activity,object :EmptyCheckResultListener{
                override fun onResult(hasEmptyCar: Boolean) {
                    if(!hasEmptyCar){
                        ApiRequestUtils.instance.userListFiltration(activity,object :XiuXianUserListFiltrationListener{
                            override fun onResult(showXiuXianFiltrationx: Boolean) {
                                ClockSuccessDialogDialog(activity,showXiuXianFiltrationx,clockSuccessEvent.type,clockSuccessEvent.orderNumber?:"").showDialog()
                            }
                        })
                    }
                }

            })
        }
    }

}
