/*
 * Handles the advertisement response for the main screen by caching the splash-screen data,
 * passing banners on, and possibly scheduling a marketing dialog. The view model uses the ad list,
 * the current tab and that tab's show time to decide whether an ad is due and which one. The
 * dialog appears after that item's delay, and the activity holds one dialog that is reused.
 */
package com.valmelio.driver.core

import android.os.Handler
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.marketing.MarketingDialog
import com.valmelio.driver.data.entity.AdvertisementModel
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.manager.BuriedStatisticsManager

class AdvertisementCall(private val remoteData: RemoteData<AdvertisementModel>,
                        private val activity: MainActivity) : RemoteDataCall<AdvertisementModel?> {
    override fun successCall(data: AdvertisementModel?) {
        LogUtils.d("requestMarketingAdShow ： " + GsonUtils.toJson(remoteData))
        if (data != null) {
            // Stores the splash screen as JSON, or an empty string when it is absent.
            activity.sharedPreferences!!.put("advertising_key", data.splashScreen?.run { GsonUtils.toJson(data.splashScreen) }
                    ?: "")
            activity.uploadBannerData2Flutter()
            activity.advertisingContent = data.splashScreen
            if (data.adList?.isNotEmpty() == true) {
                // Tab position falls back to 0 when unset, and the same index feeds both the show
                // check and the item lookup.
                if (activity.mMainActivityVM.requestMarketingAdShow(data.adList!!, activity.mMainActivityVM.curFragmentPostion.value
                                ?: 0, activity.getCurrentTabShowTime(activity.mMainActivityVM.curFragmentPostion.value ?: 0))) {
                    val marketingEntity = activity.mMainActivityVM.requestMarketingItem(data.adList!!, activity.mMainActivityVM.curFragmentPostion.value
                            ?: 0)
                    marketingEntity?.let {
                        // A no-argument Handler posts to the Looper of the calling thread.
                        val handler = Handler()
                        // The delay is stopNum seconds; for example, stopNum 3 gives 3000 ms.
                        handler.postDelayed({
                            // The exposure event is sent before the visibility and login checks,
                            // so it fires even when the dialog is not shown.
                            BuriedStatisticsManager.getInstance().sendEventObj(activity,
                                    "Marketing_activity_exposure", mutableMapOf(Pair("page", "营销活动曝光")))
                            LogUtils.d("marketingEntity postDelayed")
                            // 设置营销活动数据
                            if (activity.marketingDialog === null) { // 营销活动dialog
                                activity.marketingDialog = MarketingDialog(activity, marketingEntity)
                            }
                            activity.marketingDialog?.mark = marketingEntity
                            // The tab is read again when the task runs, so it reflects the
                            // position at display time.
                            activity.marketingDialog?.currentIndexTab = (activity.mMainActivityVM.curFragmentPostion.value
                                    ?: 0)
                            if (!activity.marketingDialog!!.isShowing && !activity.isFinishing) {
                                // 仅已登录时展示
                                if (StringUtils.isEmpty(TokenLocalManager.getToken())) {
                                    return@postDelayed
                                }
                                activity.marketingDialog!!.show()
                            }
                        }, it.triggerEvent.stopNum * 1000L)
                    }
                }
            }
        }
    }

}
