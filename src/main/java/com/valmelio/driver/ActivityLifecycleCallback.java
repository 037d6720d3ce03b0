/*
 * Tracks every activity of the app to report foreground and background switches, send enter and
 * exit analytics for three content screens, and start or stop ForegroundService with a delay. Each
 * created activity is held weakly in activityStateList, oldest first, and the last entry is
 * treated as the top screen. Observers registered through addObserver are told of a state change
 * only when it concerns that top entry. A counter of started activities marks the switches: 0 to 1
 * is a return to the foreground and 1 to 0 is a move to the background. The keep-alive flag, the
 * counter and the two pending runnables are shared by the lifecycle callbacks and the runnables
 * posted on the main-looper handler.
 */
package com.valmelio.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.valmelio.driver.core.djx.DrawDramaActivity;
import com.valmelio.driver.core.djx.DrawVideoFullScreenActivity;
import com.valmelio.driver.core.xmly.XmWebViewActivity;
import com.valmelio.driver.data.entity.TokenEntity;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.event.APPStateEvent;
import com.valmelio.driver.service.ForegroundService;
import com.valmelio.driver.utils.PrivacyPhoneResultUtils;
import com.valmelio.driver.utils.SharedPreferencesUtils;
import com.valmelio.driver.utils.VideoPointUtils;
import com.galnevex.businesssdk.utils.DeviceIdManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * One delay serves both start and stop, so a background switch followed by a return within 300
     * ms cancels the start before the service is launched.
     */
    private static final long KEEP_ALIVE_DEBOUNCE_MS = 300L;
    /**
     * Created when the class loads; getDefaultCall always hands back this instance.
     */
    private static ActivityLifecycleCallback defaultCall = new ActivityLifecycleCallback();
    /**
     * java.util.Observable drops notifyObservers calls unless its changed flag is set, so setting
     * it here makes every call reach the observers.
     */
    private Observable observable = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };
    /**
     * Observable holds the adapters, not the listeners, so this list is what lets removeObserver
     * find the adapter that wraps a given listener.
     */
    private List<LifecycleListennerAdapter> adapters = new ArrayList<>();
    /**
     * Entries are appended on create and removed on destroy; the last element counts as the top
     * activity in every callback.
     */
    public LinkedList<ActivityState> activityStateList = new LinkedList<>();

    //唯一单例
    public static ActivityLifecycleCallback getDefaultCall(){
        return defaultCall;
    }

    private Runnable pendingStartKeepAlive;
    private Runnable pendingStopKeepAlive; // 推迟停止，防抖动
    private final Handler keepAliveHandler = new Handler(Looper.getMainLooper());
    private boolean keepAliveStarted = false; // 标记服务当前是否已启动
    /**
     * Number of activities started but not yet stopped; reaching 0 means the app has gone to the
     * background.
     */
    private int activityCounter = 0;

    // 推迟启动，防抖动
    private void scheduleStartKeepAlive(final Context context) {
        // Clearing both pending tasks leaves at most one queued task, and it stops a delayed stop
        // from shutting the service down after the app went back to the background.
        cancelPendingStartKeepAlive();
        cancelPendingStopKeepAlive(); // 取消掉待停止的定时器
        // 如果已启动，就不再重复排期
        if (keepAliveStarted) return;
        // The application context is captured so the delayed task does not keep the activity
        // alive.
        final Context appCtx = context.getApplicationContext();
        // The task clears its own field first, so a later cancel does not try to remove a callback
        // that has already run.
        pendingStartKeepAlive = () -> {
            pendingStartKeepAlive = null;
            if (keepAliveStarted) return; // 运行时再兜一层，避免重复启动
            try {
                Intent i = new Intent(appCtx, ForegroundService.class);
                // From Android O onward a service started from the background must use
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appCtx.startForegroundService(i);
                } else {
                    appCtx.startService(i);
                }
                keepAliveStarted = true; // 仅在真正启动成功后标记
            } catch (Exception e) {
                // A failed start leaves keepAliveStarted false, so the next background switch
                // schedules another attempt.
                Log.e("ActivityLifecycle", "start KeepAliveService failed", e);
            }
        };
        keepAliveHandler.postDelayed(pendingStartKeepAlive, KEEP_ALIVE_DEBOUNCE_MS);
    }

    /**
     * Does nothing when no start is pending.
     */
    private void cancelPendingStartKeepAlive() {
        if (pendingStartKeepAlive != null) {
            keepAliveHandler.removeCallbacks(pendingStartKeepAlive);
            pendingStartKeepAlive = null;
        }
    }

    // 推迟停止服务 防抖动
    private void scheduleStopKeepAlive(final Context context) {
        // A stop is queued only while the flag says the service is running; a start that is still
        // pending is cancelled by the caller instead.
        cancelPendingStopKeepAlive();
        // 只有已经启动，才需要排队停止
        if (!keepAliveStarted) return;

        final Context appCtx = context.getApplicationContext();
        pendingStopKeepAlive = () -> {
            pendingStopKeepAlive = null;
            if (!keepAliveStarted) return; // double-check
            try {
                Intent i = new Intent(appCtx, ForegroundService.class);
                // keepAliveStarted turns false only when stopService returns without throwing;
                // after an exception the flag stays true.
                appCtx.stopService(i);
                keepAliveStarted = false; // 停止成功后再置 false
            } catch (Exception e) {
                Log.e("ActivityLifecycle", "stop KeepAliveService failed", e);
            }
        };
        keepAliveHandler.postDelayed(pendingStopKeepAlive, KEEP_ALIVE_DEBOUNCE_MS);
    }

    private void cancelPendingStopKeepAlive() {
        if (pendingStopKeepAlive != null) {
            keepAliveHandler.removeCallbacks(pendingStopKeepAlive);
            pendingStopKeepAlive = null;
        }
    }

    @Override public void onActivityStopped(Activity activity) {
        // Decrement first, then test. Example: A starts (1), B starts (2), A stops (1), no event;
        // B stops (0), background.
        if (--activityCounter == 0) {
            // 前台切换到后台
            EventBus.getDefault().post(new APPStateEvent(false));

            // The three checks run on their own, so an exit point is sent for each content
            // activity that ActivityCollector still holds, stamped in yyyy-MM-dd HH:mm:ss form.
            if (ActivityCollector.INSTANCE.get(DrawVideoFullScreenActivity.class) != null){
                // 前台切换到后台
                HashMap<String,Object> vMap = new HashMap<>();
                vMap.put("path", "前台切换到后台");
                vMap.put("user",getUId());
                String name2 = "com.valmelio.driver.core.djx.DrawVideoFullScreenActivity";
                VideoPointUtils.Companion.getInstance().point2Service(
                        ActivityCollector.INSTANCE.get(DrawVideoFullScreenActivity.class),name2 , "短视频", "",
                        TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
                        "EXIT_SHORT_VIDEO", "退出短视频",vMap );
            }
            if (ActivityCollector.INSTANCE.get(DrawDramaActivity.class) != null){
                // 前台切换到后台
                HashMap<String,Object> vMap = new HashMap<>();
                vMap.put("path", "前台切换到后台");
                vMap.put("user",getUId());
                String name2 = "com.valmelio.driver.core.djx.DrawDramaActivity";
                VideoPointUtils.Companion.getInstance().point2Service(
                        ActivityCollector.INSTANCE.get(DrawDramaActivity.class),name2 , "短剧", "",
                        TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
                        "EXIT_SHORT_DRAMA", "退出短剧",vMap );
            }
            // This call also passes the device id before the map.
            if (ActivityCollector.INSTANCE.get(XmWebViewActivity.class) != null){
                // 前台切换到后台
                HashMap<String,Object> vMap = new HashMap<>();
                vMap.put("path", "前台切换到后台");
                vMap.put("user",getUId());
                String name2 = "com.valmelio.driver.core.xmly.XmWebViewActivity";
                VideoPointUtils.Companion.getInstance().point2Service(
                        ActivityCollector.INSTANCE.get(XmWebViewActivity.class),name2 , "听书", "",
                        TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
                        "EXIT_LISTEN_BOOK", "退出听书",
                DeviceIdManager.getDeviceId(), vMap
                );
            }
        }
        // 后台保活逻辑 + 防抖
        if (activityCounter == 0 && ForegroundService.Companion.getServiceIsLive()) {
            // If the service is already live, any pending stop is dropped so the service keeps
            // running in the background.
            cancelPendingStopKeepAlive();
        }
        // A start is scheduled only when a notification setting is on (location defaults to false,
        // order line to true), the stored privacy value equals "1" (a missing value reads as "2"
        // and blocks it), and App reports the main activity.
        if (activityCounter == 0 && !ForegroundService.Companion.getServiceIsLive()) {
            Boolean location_notification = (Boolean)
                    new SharedPreferencesUtils(activity).getSharedPreference("location_notification",false);
            Boolean order_line_notification = (Boolean)
                    new SharedPreferencesUtils(activity).getSharedPreference("order_line_notification",true);
            Boolean isPrivacyDialog2ShowMap = !new SharedPreferencesUtils(activity,"privacy")
                    .getSharedPreference("privacy_version_1", "2").equals("1");
            if ((location_notification || order_line_notification) && !isPrivacyDialog2ShowMap && App.getInstance().isMainActivity()) {
                scheduleStartKeepAlive(activity);
            }
        }

        // The lookup also purges entries whose activity has been collected, so the top index below
        // is taken from the cleaned list.
        ActivityState activityState = getActivityStateFromList(activity, activityStateList);
        if (activityState == null) {
            return;
        }
        activityState.state = State.ON_STOP;
        // Observers hear ON_STOP only for the top activity; stops of activities lower in the list
        // update the state without notifying.
        if (activityStateList.indexOf(activityState) == activityStateList.size() - 1) {
            observable.notifyObservers(activityState);
        }
    }


    /**
     * Adapts Observer to LifecycleListenner and skips delivery once the weak reference has been
     * cleared.
     */
    static class LifecycleListennerAdapter implements Observer{
        LifecycleListenner lifecycleListenner;
        public LifecycleListennerAdapter(LifecycleListenner lifecycleListenner){
            this.lifecycleListenner = lifecycleListenner;
        }
        @Override
        public void update(Observable observable, Object o) {
            ActivityState activityState= (ActivityState) o;
            //noinspection ConstantConditions
            Activity activity = activityState.getActivity();
            if (activity != null) {
                lifecycleListenner.update(activity,activityState.getState());
            }
        }
    }

    /**
     * Adding the same listener twice creates two adapters, and it is then called twice per change.
     */
    public void addObserver(LifecycleListenner lifecycleListenner){
        LifecycleListennerAdapter adapter = new LifecycleListennerAdapter(lifecycleListenner);
        adapters.add(adapter);
        observable.addObserver(adapter);
    }

    public void removeObserver(LifecycleListenner lifecycleListenner){
        LifecycleListennerAdapter adapter = null;
        // There is no break, so the last matching adapter wins, and each call removes at most one
        // adapter.
        for (int i = 0; i < adapters.size(); i++) {
            LifecycleListennerAdapter a = adapters.get(i);
            if (a.lifecycleListenner == lifecycleListenner) {
                adapter = a;
            }
        }
        if (adapter != null) {
            observable.deleteObserver(adapter);
            adapters.remove(adapter);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A new activity is always the top one, so it is appended and observers are notified
        // unconditionally.
        ActivityState activityState = new ActivityState(activity, State.ON_CREATE);
        activityStateList.add(activityState);
        observable.notifyObservers(activityState);
        Log.i("activityLifecycle",activity.getClass().getName() + "--onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Increment first; a count of 1 marks the return from the background.
        if (++activityCounter == 1) {
            // 后台切换到前台
            PrivacyPhoneResultUtils.Companion.getInstance().check2ShowResultDialog(activity);
            EventBus.getDefault().post(new APPStateEvent(true));
            // The pending start is cancelled before the stop is scheduled, and
            // scheduleStopKeepAlive queues nothing unless the service was actually started.
            if (App.getInstance().isMainActivity()) {
                // 仅在定时器未触发前取消，避免在服务已启动时误取消
                cancelPendingStartKeepAlive();
                // 推迟停止服务
                scheduleStopKeepAlive(activity);
            }
            // Same three independent checks as in onActivityStopped, with the ENTER codes and the
            // return-from-background path.
            if (ActivityCollector.INSTANCE.get(DrawVideoFullScreenActivity.class) != null){
                // 后台切换到前台
                HashMap<String,Object> vMap = new HashMap<>();
                vMap.put("path", "后台进入");
                vMap.put("user",getUId());
                String name2 = "com.valmelio.driver.core.djx.DrawVideoFullScreenActivity";
                VideoPointUtils.Companion.getInstance().point2Service(
                        ActivityCollector.INSTANCE.get(DrawVideoFullScreenActivity.class),name2 , "短视频", "",
                        TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
                        "ENTER_SHORT_VIDEO", "进入短视频",vMap );
            }
            if (ActivityCollector.INSTANCE.get(DrawDramaActivity.class) != null){
                // 后台切换到前台
                HashMap<String,Object> vMap = new HashMap<>();
                vMap.put("path", "后台进入");
                vMap.put("user",getUId());
                String name2 = "com.valmelio.driver.core.djx.DrawDramaActivity";
                VideoPointUtils.Companion.getInstance().point2Service(
                        ActivityCollector.INSTANCE.get(DrawDramaActivity.class),name2 , "短剧", "",
                        TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
                        "ENTER_SHORT_DRAMA", "进入短剧",vMap );
            }
            if (ActivityCollector.INSTANCE.get(XmWebViewActivity.class) != null){
                // 后台切换到前台
                HashMap<String,Object> vMap = new HashMap<>();
                vMap.put("path", "后台进入");
                vMap.put("user",getUId());
                String name2 = "com.valmelio.driver.core.xmly.XmWebViewActivity";
                VideoPointUtils.Companion.getInstance().point2Service(
                        ActivityCollector.INSTANCE.get(XmWebViewActivity.class),name2 , "听书", "",
                        TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
                        "ENTER_LISTEN_BOOK", "进入听书", DeviceIdManager.getDeviceId(), vMap);
            }
        }
        ActivityState activityState = getActivityStateFromList(activity, activityStateList);
        if (activityState == null) {
            return;
        }
        // The found entry's state is changed in place, so the same object seen by observers
        // carries ON_START.
        activityState.state = State.ON_START;
        if (activityStateList.indexOf(activityState) == activityStateList.size() - 1) {
            observable.notifyObservers(activityState);
        }
        int size = activityStateList.size();
        StringBuilder log = new StringBuilder("size: ");
        log.append(size).append("--activityStack").append("\n");
        for (int i = size - 1; i >= 0; i--) {
            Activity a = activityStateList.get(i).activityWeakReference.get();
            log.append(a.getClass().getSimpleName()).append("\n");
        }
    }



    /**
     * Returns the stored uid, or an empty string when there is no token or no uid, so the
     * analytics map never gets a null user.
     */
    private String getUId() {
        TokenEntity tokenEntity = TokenLocalManager.Companion.get();
        if (tokenEntity != null){
            if (tokenEntity.getUid() != null){
                return tokenEntity.getUid();
            }else {
                return "";
            }
        }
        return "";
    }



    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityState activityState = getActivityStateFromList(activity, activityStateList);
        if (activityState == null) {
            return;
        }
        // Top position is computed before removal, since removing the entry shrinks the list and
        // shifts the last index.
        boolean isTopActivity = activityStateList.indexOf(activityState) == activityStateList.size() - 1;
        activityStateList.remove(activityState);
        if (isTopActivity) {
            // Only the top entry is marked ON_DESTROY and announced; lower entries are removed
            // silently.
            activityState.state = State.ON_DESTROY;
            observable.notifyObservers(activityState);
        }
        Log.i("activityLifecycle",activity.getClass().getName() + "--onActivityDestroyed");
    }

    /**
     * Matches class names exactly, so subclasses of activityClass are not finished; entries whose
     * activity was collected are skipped.
     */
    public void finish(Class<? extends Activity> activityClass){
        for (int i = 0; i < activityStateList.size(); i++) {
            Activity activity = activityStateList.get(i).activityWeakReference.get();
            if (activity != null && activity.getClass().getName().equals(activityClass.getName())){
                activity.finish();
            }
        }
    }

    public interface LifecycleListenner {
        void update(Activity activity, State state);
    }

    /**
     * Resumed and paused are not tracked; those callbacks are empty.
     */
    public enum State {
        ON_CREATE, ON_START, ON_STOP, ON_DESTROY
    }

    /**
     * The weak reference keeps the list from holding destroyed activities in memory.
     */
    public static class ActivityState{
        private WeakReference<Activity> activityWeakReference;
        private State state;

        ActivityState(Activity activity, State state){
            activityWeakReference = new WeakReference<>(activity);
            this.state = state;
        }

        public Activity getActivity(){
            return activityWeakReference.get();
        }

        public State getState(){
            return state;
        }

        /**
         * Two entries are equal only with the same activity instance and the same state; two
         * entries whose references were both cleared compare equal when their states match.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ActivityState) {
                ActivityState activityState = (ActivityState) obj;
                return getActivity() == activityState.getActivity() &&
                        state == activityState.getState();
            }
            return false;
        }

        /**
         * Uses only the activity, which stays consistent with equals because equal entries share
         * the same activity.
         */
        @Override
        public int hashCode() {
            Activity activity = getActivity();
            return activity == null ? 0 : activity.hashCode();
        }
    }

    /**
     * One pass finds the entry for the activity (the last match wins) and collects cleared
     * entries, which are removed after the loop so the indexes do not shift during it.
     */
    private ActivityState getActivityStateFromList(Activity activity, LinkedList<ActivityState> states){
        List<ActivityState> nullStates = new ArrayList<>(1);
        ActivityState state = null;
        for (int i = 0; i < states.size(); i++) {
            ActivityState activityState = states.get(i);
            Activity a = activityState.getActivity();
            if (a == null) {
                nullStates.add(activityState);
            } else if (a == activity) {
                state = activityState;
            }
        }
        for (int i = 0; i < nullStates.size(); i++) {
            states.remove(nullStates.get(i));
        }
        return state;
    }

}
