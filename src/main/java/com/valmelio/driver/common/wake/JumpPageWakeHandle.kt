/*
 * Routes a wake deep link to an app screen based on its "page" query parameter. The value is
 * trimmed and matched in one `when`, and every branch launches from the activity at the end of
 * `bean.activitylist`. A target is one of three kinds: a native activity, `MainActivity` with an
 * integer "type" extra, or a Flutter route built by
 * `JMFlutterActivity.JMCachedEngineIntentBuilder` with `BaseFlutterDelegate`. The optional
 * "fromSource" parameter is forwarded to several targets. Any exception is caught and printed, so
 * an unresolvable link opens nothing, and this `dohandle` never calls `nextHandle`.
 */
package com.valmelio.driver.common.wake

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.djx.DrawDramaActivity
import com.valmelio.driver.core.djx.DrawVideoFullScreenActivity
import com.valmelio.driver.core.line.LineAddEditActivity
import com.valmelio.driver.core.orderline.LineAboutSourceActivity
import com.valmelio.driver.core.orderline.OrderLineDetailsActivity
import com.valmelio.driver.core.supply.ReportPriceRecordActivity
import com.valmelio.driver.core.user.InfoAuthDetailActivity
import com.valmelio.driver.core.xmly.XmWebViewActivity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.OfficialAccountsUtils

class JumpPageWakeHandle : WakeHandle() {
    /**
     * Every branch takes `bean.activitylist.last().activity!!`. An empty list throws
     * NoSuchElementException and a null activity throws NullPointerException, and the outer catch
     * absorbs both, so the link is dropped rather than crashing the app.
     */
    override fun dohandle(bean: Waker.WakeBean) {
        try {
            // `data!!` throws when the wake intent carries no URI. `getQueryParameter` returns
            // null when "page" is absent, and that null later skips the whole `when`.
            var page = bean.intent.data!!.getQueryParameter("page")
            // Trimming lets a decoded value such as " MineCenter " still match "MineCenter". Null
            // or empty values are left as they are.
            if (!page.isNullOrEmpty()) {
                page = page.trim()
            }
            // May be null. The video, drama and listening branches substitute "banner",
            // leisureBarPage substitutes an empty string, and the other branches ignore it.
            val fromSource = bean.intent.data!!.getQueryParameter("fromSource")
            LogUtils.d("JumpPageWakeHandle  page--  $page")
            // A null page does nothing. An empty or unrecognised page enters the `when`, matches
            // no branch and also does nothing.
            page?.run {
                when (page) {
                    "shortVideo" -> {
                        // The numeric and boolean literals are forwarded unchanged, and their
                        // meaning is fixed by `DrawVideoFullScreenActivity.start`. Only the source
                        // string varies with the link.
                        DrawVideoFullScreenActivity.start(
                            bean.activitylist.last().activity!!,
                            3,
                            false,
                            false,
                            fromSource ?: "banner"
                        )
                    }
                    "shortPlay" -> {
                        // All positional arguments except the trailing source string are
                        // constants, so this link cannot alter how the drama screen is configured.
                        DrawDramaActivity.start(
                            bean.activitylist.last().activity!!,
                            2,
                            1, false, true, true,
                            false, false, false, 1,
                            -1, -1, fromSource ?: "banner"
                        )
                    }

                    "listeningPage" -> {
                        XmWebViewActivity.start(
                            bean.activitylist.last().activity!!,
                            fromSource ?: "banner"
                        )
                    }

                    "callRecords" -> {
                        // callRecords, MainHomeTab, MainOrderListTab, cargoSourceList and
                        // MineCenter all start `MainActivity` and differ only in the "type" extra
                        // (5, 3, 1, 2 and 4). No intent flags are added here.
                        bean.activitylist.last().activity!!.startActivity(
                            Intent(bean.activitylist.last().activity!!, MainActivity::class.java).apply {
                                putExtra("type", 5)
                            }
                        )

                    }

                    "MainHomeTab" -> {
                        bean.activitylist.last().activity!!.startActivity(
                            Intent(bean.activitylist.last().activity!!, MainActivity::class.java).apply {
                                putExtra("type", 3)
                            }
                        )

                    }

                    "MainOrderListTab" -> {
                        bean.activitylist.last().activity!!.startActivity(
                            Intent(bean.activitylist.last().activity!!, MainActivity::class.java).apply {
                                putExtra("type", 1)
                            }
                        )

                    }

                    "cargoSourceList" -> {
                        bean.activitylist.last().activity!!.startActivity(
                            Intent(bean.activitylist.last().activity!!, MainActivity::class.java).apply {
                                putExtra("type", 2)
                            }
                        )

                    }

                    // 我的页面
                    "MineCenter" -> {
                        bean.activitylist.last().activity!!.startActivity(
                            Intent(bean.activitylist.last().activity!!, MainActivity::class.java).apply {
                                putExtra("type", 4)
                            }
                        )
                    }

                    // 跳转驾驶证信息页面
                    "DriverLicenseInfo" -> {
                        // The user arrives through the `salfGet` callback, so the check and the
                        // start both run inside it. The screen opens only when
                        // `authorityUserCanUse` approves the user for `bean.hostActivity` and
                        // `qualificationLicenseState` is anything other than 1; otherwise nothing
                        // happens.
                        UserCacheManger.getInstance().salfGet {
                            if (AuthorityDialog.authorityUserCanUse(bean.hostActivity, it)) {
                                if (it.qualificationLicenseState != 1) {
                                    bean.activitylist.last().activity!!.startActivity(
                                        Intent(bean.activitylist.last().activity!!, InfoAuthDetailActivity::class.java)
                                    )
                                }
                            }
                        }
                    }

                    "UnsubscribePage" -> {
                        // The string given to the builder selects the Flutter page. Most routes
                        // here carry a "native/" prefix, while findShipperDetailsPage passes its
                        // route without one.
                        bean.activitylist.last().activity!!
                            .startActivity(
                                JMFlutterActivity
                                    .JMCachedEngineIntentBuilder("native/Unsubscribe_Page")
                                    .addActivityDelegate(
                                        BaseFlutterDelegate::class.java
                                    )
                                    .build(bean.activitylist.last().activity!!)
                            )
                    }

                    // 首页的 订阅
                    "homeSubscribeLinePage" -> {
                        // Uses the same "type" value as MainHomeTab and adds "homeTab" 1, so both
                        // links start the same activity with one extra more here.
                        bean.activitylist.last().activity!!.startActivity(Intent(bean.activitylist.last().activity!!, MainActivity::class.java).apply {
                            putExtra("type", 3)
                            putExtra("homeTab", 1)
                        })
                    }

                    // 智能报价 - 报价记录
                    "report_record" -> {
                        ReportPriceRecordActivity.start(bean.activitylist.last().activity!!)
                    }

                    // 跳转实名认证页
                    "idCardPage" -> {
                        bean.activitylist.last().activity!!
                            .startActivity(
                                JMFlutterActivity
                                    .JMCachedEngineIntentBuilder("native/idCard_page")
                                    .addParam(Bundle().apply {
                                        // Both this page and driver_auth_page pass `JumpPageType`
                                        // 0 in the parameter bundle.
                                        putInt("JumpPageType", 0)
                                    })
                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                    .build(bean.activitylist.last().activity!!)
                            )
                    }

                    // 跳转司机认证页
                    "driver_auth_page" -> {
                        bean.activitylist.last().activity!!
                            .startActivity(
                                JMFlutterActivity
                                    .JMCachedEngineIntentBuilder("native/driver_auth_page")
                                    .addParam(Bundle().apply {
                                        putInt("JumpPageType", 0)
                                    })
                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                    .build(bean.activitylist.last().activity!!)
                            )
                    }

                    // 拉起公众号
                    "WeChatOfficialAccounts" -> {
                        // The fixed key string is forwarded as is, and the lookup it drives
                        // happens inside `OfficialAccountsUtils.request`.
                        OfficialAccountsUtils.instance.request(
                            bean.activitylist.last().activity!!,
                            "DRIVER_EMS_CNPL_QR_CODE"
                        )
                    }

                    // 我的车辆
                    "CarInfoList" -> {
                        bean.activitylist.last().activity!!
                            .startActivity(
                                JMFlutterActivity
                                    .JMCachedEngineIntentBuilder("native/mine_car_page")
                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                    .build(bean.activitylist.last().activity!!)
                            )
                    }

                    // 发布空车
                    "emptyCar" -> {
                        // Defaults to 1. For example, type=2 gives 2, while type=abc throws
                        // NumberFormatException, which the inner catch swallows, leaving 1; an
                        // absent parameter also leaves 1.
                        var type = 1
                        try {
                            bean.intent.data!!.getQueryParameter("type")?.let {
                                type = it.toInt()
                            }
                        } catch (e: Exception) {

                        }
                        // The second argument is always null from this path, and only the parsed
                        // type varies.
                        LineAddEditActivity.start(bean.activitylist.last().activity!!,null,type)
                    }

                    // 发布空车
                    "PublishCar" -> {
                        bean.activitylist.last().activity!!
                            .startActivity(
                                JMFlutterActivity
                                    .JMCachedEngineIntentBuilder("native/empty_car_page")
                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                    .build(bean.activitylist.last().activity!!)
                            )
                    }

                    // 线上车源，订阅详情
                    "SubscribeLineDetail" -> {
                        // A missing subscribeCode becomes an empty string, and the first argument
                        // to `LineAboutSourceActivity.start` is always empty from this link.
                        val subscribeCode = bean.intent.data!!.getQueryParameter("subscribeCode") ?: ""
                        LogUtils.d("SubscribeLineDetail--  $subscribeCode")
                        LineAboutSourceActivity.start(bean.activitylist.last().activity!!, "", subscribeCode)
                    }

                    // 找货记录
                    "FindCarRecords" -> {
                        bean.activitylist.last().activity!!
                            .startActivity(
                                JMFlutterActivity
                                    .JMCachedEngineIntentBuilder("native/find_cargo_record_page")
                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                    .build(bean.activitylist.last().activity!!)
                            )
                    }

                    "OrderLineDetailsActivity" -> {
                        // Opens through the activity's own `startActivity` helper with a null
                        // second argument.
                        OrderLineDetailsActivity.startActivity(bean.activitylist.last().activity!!,null)
                    }

                    "AddSubscribeLine" -> {
                        // Starts the same `OrderLineDetailsActivity` with a plain intent and no
                        // extras, bypassing its `startActivity` helper.
                        bean.activitylist.last().activity!!.startActivity(
                            Intent(bean.activitylist.last().activity!!, OrderLineDetailsActivity::class.java)
                        )
                    }

                    // 打开app找货详情
                    "findShipperDetailsPage" -> {
                        // The statistics event is sent with an empty map before navigation. It
                        // uses the activity's `baseContext` rather than the activity itself.
                        BuriedStatisticsManager.getInstance().sendEventObj(
                            bean.activitylist.last().activity!!.baseContext, "OpenAppLineDetail",
                            mutableMapOf()
                        )
                        // Can be null when the link omits demandId, and `putString` then stores
                        // null under that key.
                        val demandId = bean.intent.data!!.getQueryParameter("demandId")
                        bean.activitylist.last().activity!!
                            .startActivity(
                                JMFlutterActivity
                                    .JMCachedEngineIntentBuilder("find_shipper_details_page")
                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                    .addParam(Bundle().apply {
                                        putString("demandId", demandId)
                                    })
                                    .build(bean.activitylist.last().activity!!)
                            )
                    }

                    "leisureBarPage" -> {
                        bean.activitylist.last().activity!!
                            .startActivity(
                                JMFlutterActivity
                                    .JMCachedEngineIntentBuilder("native/leisure_bar_page")
                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                    .addParam(Bundle().apply {
                                        // The referrer falls back to an empty string, not to
                                        // "banner" as the video branches do.
                                        putString("referrer", fromSource?: "")
                                    })
                                    .build(bean.activitylist.last().activity!!)
                            )
                    }

                    // 挂靠人 车辆信息认证--车辆是否认证
                    "mine_car_auth_page" -> {
                        bean.activitylist.last().activity!!
                            .startActivity(
                                JMFlutterActivity
                                    .JMCachedEngineIntentBuilder("native/mine_car_auth_page")
                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                    .addParam(Bundle().apply {
                                        // `isGua` is always 0 from this link.
                                        putInt("isGua", 0)
                                    })
                                    .build(bean.activitylist.last().activity!!)
                            )
                    }

                }
            }

        } catch (e: Exception) {
            // Only the stack trace is printed. No fallback screen is opened and no other handler
            // is tried.
            e.printStackTrace()
        }

    }
}
