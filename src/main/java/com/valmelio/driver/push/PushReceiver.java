/*
 * Receives JPush broadcasts and routes each one by its action string. Custom messages either
 * update the floating ball or are parsed into SourceMsgEntity and then posted to EventBus or shown
 * as a foreground alert. Notification arrival goes through disposeJson, which maps the PushEntity
 * type to an EventBus post or a sound. A notification tap goes through startActivityByType, which
 * builds a deep link with getNotificationJumpUri, posts a sticky event, or falls back to
 * MessageListActivity. Every step in onReceive runs inside one catch, so a bad payload is only
 * printed.
 */
package com.valmelio.driver.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvolix.commonlibrary.utils.L;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.core.message.MessageListActivity;
import com.valmelio.driver.data.entity.AssignOrderEntity;
import com.valmelio.driver.data.entity.PushEntity;
import com.valmelio.driver.data.entity.SourceMsgEntity;
import com.valmelio.driver.event.CargoFindCarEntity;
import com.valmelio.driver.event.OnAssignOrderEvent;
import com.valmelio.driver.event.OnOilPushEvent;
import com.valmelio.driver.event.OnPaySuccessEvent;
import com.valmelio.driver.event.PushMessageEvent;
import com.valmelio.driver.event.WakeChangeEvent;
import com.valmelio.driver.globalfloatingball.FloatingBallPushHelper;
import com.valmelio.driver.manager.BuriedStatisticsManager;
import com.valmelio.driver.utils.MainHandler;
import com.valmelio.driver.utils.MediaPlayerUtils;
import com.valmelio.driver.utils.NotificationUtils;
import com.valmelio.driver.utils.TimeUtils;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom receiver for JPush broadcasts; handles the app's own business logic.
 */
public class PushReceiver extends BroadcastReceiver {


    private static final String TAG = "JMPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // This catch covers every branch, including a null bundle reaching a getString call in
        // branches without their own null check, so the broadcast is dropped rather than crashing.
        try {
            Bundle bundle = intent.getExtras();
            L.d("[push] onReceive - " + intent.getAction() + ", extras: " + bundle);

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                L.d("[push] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                // Only this branch checks the bundle explicitly before reading it.
                if (bundle == null) return;

                String extrasString = bundle.getString("cn.jpush.android.EXTRA");
                String message = bundle.getString("cn.jpush.android.MESSAGE");
                String title = bundle.getString("cn.jpush.android.TITLE");
                L.e("[push] 接收到推送下来的自定义消息: " + message);
                // The extras JSON and the message body are both required; if either is empty,
                // nothing below runs.
                if (TextUtils.isEmpty(extrasString) || TextUtils.isEmpty(message)) {
                    return;
                }

                // This is a substring test, not a parse: any extras text containing the quoted key
                // goes to the floating-ball path and returns, so it never reaches the type checks
                // below.
                if (extrasString.contains("\"operationType\"")) {
                    // 悬浮球推送
                    try {
                        // Each update has its own catch, so a failure updating the out-of-app ball
                        // still lets the Flutter side be told.
                        FloatingBallPushHelper.updateFloatingBall(context, extrasString);
                        L.d("[push] 悬浮球状态推送，已通知端外悬浮球更新");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // 同时通知 Flutter 内的悬浮球更新
                    try {
                        MainActivity activity = MainActivity.Companion.getMainActivity();
                        // When there is no current MainActivity or it has no channel, the Flutter
                        // refresh is skipped without error.
                        MethodChannel channel = activity != null ? activity.getSingleMethodChannel() : null;
                        if (channel != null) {
                            channel.invokeMethod("refresh_floating_ball_status", extrasString);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }

                // Non-JSON extras make Gson throw here, and the outer catch swallows that.
                SourceMsgEntity msgEntity = new Gson().fromJson(extrasString, SourceMsgEntity.class);
                // A payload without a type field ends here with nothing posted.
                if (msgEntity.getType() == null) {
                    return;
                }

                //发单通知推送
                if (msgEntity.getType().equalsIgnoreCase("FMC_JG_YJ_CSR_BROAD_CAST_MSG") || msgEntity.getType().equalsIgnoreCase("FMC_JG_YKJ_CSR_BROAD_CAST_MSG")) {
                    // The timestamp is treated as a long in the unit TimeUtils expects.
                    String timeStamp = msgEntity.getTimeStamp();

                    try {
                        if (timeStamp != null) {
                            // Example: a timestamp older than one minute returns before posting,
                            // while a null timestamp skips the check and the message is still
                            // posted.
                            if (TimeUtils.isMoreThanOneMinuteAgo(Long.parseLong(timeStamp))) {
                                // 只处理一分钟内的开单通知
                                return;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Subscribers tell these apart by msgType, so the raw type is copied there and
                    // the body text is attached before posting.
                    msgEntity.setMsgType(msgEntity.getType());
                    msgEntity.setMessage(message);
                    EventBus.getDefault().post(msgEntity);
                    //处理客户修改报价后的通知推送
                } else if (msgEntity.getType().equalsIgnoreCase("APP_ALERT_SHIPPER_UPDATE_OFFER_AMOUNT")
                        || msgEntity.getType().equalsIgnoreCase("APP_ALERT_SHIPPER_REFUSED_OFFER")
                        || msgEntity.getType().equalsIgnoreCase("APP_ALERT_SHIPPER_UPDATE_ORDER")) {

                    // When the app is in the background, these three types are dropped by this
                    // code.
                    if (AppUtils.isAppForeground()) {
                        // 如果App在前台，才显示前台弹窗
                        MainHandler.INSTANCE.runOnUiThread(() -> {
                            PushAlertDispatcher.INSTANCE.onEvent(new PushAlertEvent(title, message, msgEntity));
                            return null;
                        });
                    }

                } else if (msgEntity.getType().equalsIgnoreCase("FMC_JG_NEW_CARGO_SOURCE_MSG")) {
                    // The event carries no data; it only signals listeners that a new cargo source
                    // message arrived.
                    EventBus.getDefault().post(new CargoFindCarEntity());
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                L.d("[push] 接收到推送下来的通知");
                L.d("[push] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

                // The variable holds the notification's extras JSON, the same string
                // startActivityByType parses when the notification is opened.
                String webUrl = bundle.getString("cn.jpush.android.EXTRA");
                L.d("[push] 接收到推送下来的附加字段: " + webUrl);
                String message = bundle.getString("cn.jpush.android.ALERT");
                L.d("[push] message = " + message);

                // The alert text is passed along so disposeJson can use it, for example as the oil
                // push message.
                disposeJson(webUrl, message, context);
                // The arrival statistic is sent for every notification, even when disposeJson
                // posted nothing or failed inside.
                BuriedStatisticsManager.getInstance().sendEventObj(context, "CargoPush_arrive", new HashMap<>());

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                L.d("[push] 用户点击打开了通知");

                //打开自定义的Activity
                startActivityByType(bundle, context);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                L.d("[push] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing extra counts as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                L.d("[push]" + intent.getAction() + " connected state change to " + connected);
            } else {
                L.d("[push] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将Bundle对象转化为Json格式数据
     *
     * @param bundle
     * @return
     */
    public static String bundleToJsonString(Bundle bundle) {
        String content = "";
        if (bundle == null) {
            return content;
        } else {
            JSONObject json = new JSONObject();
            Set<String> keySet = bundle.keySet();
            for (String key : keySet) {
                Object value = bundle.get(key);
                try {
                    if (value instanceof String) {
                        json.put(key, (String) value);
                    } else if (value instanceof Integer) {
                        json.put(key, (Integer) value);
                    } else if (value instanceof Long) {
                        json.put(key, (Long) value);
                    } else if (value instanceof Double) {
                        json.put(key, (Double) value);
                    } else if (value instanceof Boolean) {
                        json.put(key, (Boolean) value);
                    } else {
                        json.put(key, value.toString());
                    }

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
            content = json.toString();
            return content;
        }
    }

    /**
     * 由通知类获取跳转的目的地
     *
     * @return
     */
    public static Uri getNotificationJumpUri(PushEntity pushEntity, SourceMsgEntity msgEntity) {
        if (pushEntity == null || pushEntity.getType() == null) {
            return null;
        }

        // Matching ignores case throughout, so "fcs_shipper_agree_orders" selects this branch too.
        if ("FCS_SHIPPER_AGREE_ORDERS".equalsIgnoreCase(pushEntity.getType())) {
            Uri.Builder builder = Uri.parse("valmelio://wake/orderDetail/").buildUpon();
            builder.appendQueryParameter("orderNumber", pushEntity.getOrderNumber());
            builder.appendQueryParameter("businessType", "12");
            return builder.build();
        }

        if ("FCS_SHIPPER_MODIFY_QUOTATION".equalsIgnoreCase(pushEntity.getType())) {
            // The source-detail links take the cargo source number from the nested data, so they
            // need msgEntity.
            if (msgEntity == null) {
                return null;
            }
            Uri.Builder builder = Uri.parse("valmelio://wake/sourceDetail").buildUpon();
            builder.appendQueryParameter("sourceNumber", msgEntity.getCargoSourceNumber());
            builder.appendQueryParameter("businessType", "12");
            return builder.build();
        }

        if ("CGS_CARGO_SOURCE_RECOMMEND".equalsIgnoreCase(pushEntity.getType())) {
            if (msgEntity == null) {
                return null;
            }
            Uri.Builder builder = Uri.parse("valmelio://wake/sourceDetail").buildUpon();
            builder.appendQueryParameter("sourceNumber", msgEntity.getCargoSourceNumber());
            builder.appendQueryParameter("businessType", "12");
            return builder.build();
        }

        if ("FMC_JG_CARGO_SOURCE_RECOMMEND_MSG_TEMPLATE".equalsIgnoreCase(pushEntity.getType()) || "FMC_JG_YJ_CSR_BROAD_CAST_MSG".equalsIgnoreCase(pushEntity.getType()) || "FMC_JG_YKJ_CSR_BROAD_CAST_MSG".equalsIgnoreCase(pushEntity.getType())) {
            if (msgEntity == null) {
                return null;
            }
            Uri.Builder builder = Uri.parse("valmelio://wake/sourceDetail").buildUpon();
            builder.appendQueryParameter("sourceNumber", msgEntity.getCargoSourceNumber());
            builder.appendQueryParameter("businessType", "12");
            return builder.build();
        }

        if ("JG_JOB_NOTICE_DRIVER_UN_AUTH".equalsIgnoreCase(pushEntity.getType())) {
            return Uri.parse("valmelio://wake/jumpPage?page=" + "driver_auth_page" + "&&fromSource=" + "通知");

        }
        if ("JG_JOB_NOTICE_DRIVER_UN_BIND_CAR".equalsIgnoreCase(pushEntity.getType())) {
            return Uri.parse("valmelio://wake/jumpPage?page=" + "mine_car_auth_page" + "&&fromSource=" + "通知");
        }
        if ("JG_DELAY_NOTICE_DRIVER_UN_SUB_LINE".equalsIgnoreCase(pushEntity.getType())) {
            return Uri.parse("valmelio://wake/jumpPage?page=" + "OrderLineDetailsActivity" + "&&fromSource=" + "通知");
        }
        if ("JG_JOB_NOTICE_DRIVER_LOGIN_TIPS".equalsIgnoreCase(pushEntity.getType())) {
            return Uri.parse("valmelio://wake/jumpPage?page=" + "cargoSourceList" + "&&fromSource=" + "通知");
        }
        // This is the only jumpPage case whose target page comes from the payload; its url value
        // is inserted without encoding.
        if ("activity".equalsIgnoreCase(pushEntity.getType())) {
            return Uri.parse("valmelio://wake/jumpPage?page=" + pushEntity.getUrl() + "&&fromSource=" + "通知");
        }
        return null;
    }

    /**
     * 根据通知类型来启动相应的界面
     *
     * @param bundle
     * @param context
     */
    private void startActivityByType(Bundle bundle, Context context) {
        String webUrl = bundle.getString("cn.jpush.android.EXTRA");
        if (!StringUtils.isBlank(webUrl)) {
            try {
                Gson gson = new Gson();
                // 根据操作主要类型跳转到不同的界面
                PushEntity pushEntity = gson.fromJson(webUrl, PushEntity.class);
                if (pushEntity != null) {
                    // Gson returns null for a null data string, so msgEntity can be null;
                    // getNotificationJumpUri then returns null for the types that need it.
                    SourceMsgEntity msgEntity = gson.fromJson(pushEntity.getData(), SourceMsgEntity.class);

                    if ("FCS_SHIPPER_AGREE_ORDERS".equalsIgnoreCase(pushEntity.getType())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, getNotificationJumpUri(pushEntity, msgEntity));
                        // A receiver context is not an activity, so NEW_TASK is required to start
                        // one from here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;

                    } else if ("FCS_SHIPPER_MODIFY_QUOTATION".equalsIgnoreCase(pushEntity.getType())) {

                        HashMap<String, Object> map = new HashMap<String, Object>();
                        // Tap statistics are recorded only for the cargo-source types, before the
                        // activity starts.
                        BuriedStatisticsManager.getInstance().sendEventObj(context, "CargoPuch_click", map);
                        Intent intent = new Intent(Intent.ACTION_VIEW, getNotificationJumpUri(pushEntity, msgEntity));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;

                    } else if ("pay_deposit_to_driver".equalsIgnoreCase(pushEntity.getType())) {
                        // This type is consumed silently: no screen opens and the message list is
                        // skipped.
                        return;

                    } else if ("CGS_CARGO_SOURCE_RECOMMEND".equalsIgnoreCase(pushEntity.getType())) {

                        HashMap<String, Object> map = new HashMap<String, Object>();
                        BuriedStatisticsManager.getInstance().sendEventObj(context, "CargoPuch_click", map);
                        Intent intent = new Intent(Intent.ACTION_VIEW, getNotificationJumpUri(pushEntity, msgEntity));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;

                    } else if ("FMC_JG_CARGO_SOURCE_RECOMMEND_MSG_TEMPLATE".equalsIgnoreCase(pushEntity.getType()) || "FMC_JG_YJ_CSR_BROAD_CAST_MSG".equalsIgnoreCase(pushEntity.getType()) || "FMC_JG_YKJ_CSR_BROAD_CAST_MSG".equalsIgnoreCase(pushEntity.getType())) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        BuriedStatisticsManager.getInstance().sendEventObj(context, "CargoPuch_click", map);
                        Intent intent = new Intent(Intent.ACTION_VIEW, getNotificationJumpUri(pushEntity, msgEntity));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;

                    } else if ("JG_JOB_NOTICE_DRIVER_UN_AUTH".equalsIgnoreCase(pushEntity.getType())) {
                        // Being sticky, the event stays in EventBus so a subscriber that registers
                        // later still receives the link.
                        EventBus.getDefault().postSticky(new WakeChangeEvent(getNotificationJumpUri(pushEntity, msgEntity)));
                        return;
                    } else if ("JG_JOB_NOTICE_DRIVER_UN_BIND_CAR".equalsIgnoreCase(pushEntity.getType())) {
                        EventBus.getDefault().postSticky(new WakeChangeEvent(getNotificationJumpUri(pushEntity, msgEntity)));
                        return;
                    } else if ("JG_DELAY_NOTICE_DRIVER_UN_SUB_LINE".equalsIgnoreCase(pushEntity.getType())) {
                        EventBus.getDefault().postSticky(new WakeChangeEvent(getNotificationJumpUri(pushEntity, msgEntity)));
                        return;
                    } else if ("JG_JOB_NOTICE_DRIVER_LOGIN_TIPS".equalsIgnoreCase(pushEntity.getType())) {
                        EventBus.getDefault().postSticky(new WakeChangeEvent(getNotificationJumpUri(pushEntity, msgEntity)));
                        return;
                    } else if ("activity".equalsIgnoreCase(pushEntity.getType())) {
                        EventBus.getDefault().postSticky(new WakeChangeEvent(getNotificationJumpUri(pushEntity, msgEntity)));
                        return;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 未识别的通知打开消息列表
        startMessageListActivity(bundle, context);
    }

    /**
     * Opens the message list with every original extra copied over; CLEAR_TOP reuses an existing
     * list screen and clears anything above it.
     */
    private void startMessageListActivity(Bundle bundle, Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reacts to a notification's arrival, as opposed to a tap, by posting an EventBus event chosen
     * by the PushEntity type, matched ignoring case. A null type throws on the first comparison
     * and the catch drops it. Types with empty branches, payFreight and pay_deposit_to_driver, do
     * nothing. Types with no branch are forwarded as a generic PushMessageEvent.
     */
    private void disposeJson(String webUrl, String message, Context context) {
        if (!StringUtils.isBlank(webUrl)) {
            try {
                Gson gson = new Gson();
                PushEntity pushEntity = gson.fromJson(webUrl, PushEntity.class);
                if (pushEntity == null) {
                    return;
                }

                String data = pushEntity.getData();

                if (pushEntity.getType().equalsIgnoreCase("assignOrder")) {
                    if (!StringUtils.isBlank(data)) {
                        AssignOrderEntity orderEntity = gson.fromJson(data, AssignOrderEntity.class);
                        orderEntity.setType("assignOrder");
                        if (orderEntity == null) {
                            return;
                        }
                        OnAssignOrderEvent event = new OnAssignOrderEvent(orderEntity);
                        EventBus.getDefault().post(event);
                    }
                } else if (pushEntity.getType().equalsIgnoreCase("oilQrcodeOk")) {
                    // When the alert text is empty, the push title is used as the event message
                    // instead.
                    String msgStr = StringUtils.isEmpty(message) ? pushEntity.getTitle() : message;
                    OnOilPushEvent event = new OnOilPushEvent();
                    event.setMessage(msgStr);
                    EventBus.getDefault().post(event);
                } else if (pushEntity.getType().equalsIgnoreCase("payFreight")) {
                } else if (pushEntity.getType().equalsIgnoreCase("editOrderFreight")) {
                    if (!StringUtils.isBlank(data)) {
                        AssignOrderEntity orderEntity = gson.fromJson(data, AssignOrderEntity.class);
                        if (orderEntity == null) {
                            return;
                        }
                        int freightStatus = orderEntity.getPayState();
                        // Only a pay state of 1 posts the success event; any other value posts
                        // nothing.
                        if (freightStatus == 1) {
                            orderEntity.setMessage(message);
                            OnPaySuccessEvent event = new OnPaySuccessEvent();
                            EventBus.getDefault().post(event);
                        }
                    }
                } else if (pushEntity.getType().equalsIgnoreCase("FCS_SHIPPER_AGREE_ORDERS")) {
                    SourceMsgEntity msgEntity = gson.fromJson(pushEntity.getData(), SourceMsgEntity.class);
                    // These share the SourceMsgEntity event class with custom-message posts, so
                    // msgType is what subscribers use to tell them apart.
                    msgEntity.setMsgType("FCS_SHIPPER_AGREE_ORDERS");
                    EventBus.getDefault().post(msgEntity);
                } else if (pushEntity.getType().equalsIgnoreCase("FCS_SHIPPER_MODIFY_QUOTATION")) {
                    SourceMsgEntity msgEntity = gson.fromJson(pushEntity.getData(), SourceMsgEntity.class);
                    msgEntity.setMsgType("FCS_SHIPPER_MODIFY_QUOTATION");
                    EventBus.getDefault().post(msgEntity);

                } else if (pushEntity.getType().equalsIgnoreCase("pay_deposit_to_driver")) {
                } else if (pushEntity.getType().equalsIgnoreCase("CGS_CARGO_SOURCE_RECOMMEND")) {
                    // The recommendation sound plays only when the app's notifications are
                    // enabled, and no event is posted for this type.
                    if (NotificationUtils.INSTANCE.areNotificationsEnabled(context)) {
                        MediaPlayerUtils.playSource();
                    }

                } else {
                    // An empty type string is dropped here rather than being forwarded.
                    if (!TextUtils.isEmpty(pushEntity.getType())) {

                        PushMessageEvent event = new PushMessageEvent();
                        event.setType(pushEntity.getType());
                        event.setData(pushEntity.getData());

                        EventBus.getDefault().post(event);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
