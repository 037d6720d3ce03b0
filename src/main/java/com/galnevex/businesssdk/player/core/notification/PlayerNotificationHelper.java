/*
 * Builds and drives ExoPlayer's PlayerNotificationManager for the media notification, with
 * CustomMediaDescriptionAdapter supplying text and artwork. The constructor creates the adapter
 * and then calls setupPlayerNotificationManager. That method leaves the manager null when
 * PlayerSetting disables notifications, on API 34 and above, or when building throws, and each
 * later method then does nothing. Setup also probes by reflection whether this ExoPlayer has
 * ControlDispatcher. setPlayer uses that result when wrapping the player in dynamic proxies: one
 * sends button presses to CommandFactory and FxPlayerManager, and one reports commands 5 and 6 as
 * available.
 */
package com.galnevex.businesssdk.player.core.notification;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.galnevex.businesssdk.R;
import com.galnevex.businesssdk.MessageBuilder;
import com.galnevex.businesssdk.player.command.CommandFactory;
import com.galnevex.businesssdk.player.core.exo.ExoControlDispatcher;
import com.galnevex.businesssdk.player.core.local.FxPlayerManager;
import com.galnevex.businesssdk.player.util.NativePlaybackGate;
import com.galnevex.businesssdk.player.util.PlayerSetting;
import com.galnevex.businesssdk.utils.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class PlayerNotificationHelper {
    private static final String TAG = "PlayerNotificationHelper";

    private final Context context;
    private final MediaSessionCompat mediaSession;
    private final String channelId;
    private final int notificationId;
    private final NotificationListener listener;

    private PlayerNotificationManager playerNotificationManager;
    /**
     * Starts true and is settled by setupPlayerNotificationManager. It stays true when no manager
     * is built, which has no effect because setPlayer then returns early.
     */
    private boolean isControlDispatcherSupported = true;
    /**
     * Last player handed to the manager, already wrapped, or null after release.
     */
    private Player currentPlayer;
    public CustomMediaDescriptionAdapter customMediaDescriptionAdapter;

    public PlayerNotificationHelper(Context context,
                                    MediaSessionCompat mediaSession,
                                    String channelId,
                                    int notificationId,
                                    NotificationListener listener) {
        this.context = context;
        this.mediaSession = mediaSession;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.listener = listener;

        customMediaDescriptionAdapter = new CustomMediaDescriptionAdapter(context);
        setupPlayerNotificationManager();
    }

    /**
     * 创建兼容性 PlayerWrapper
     * 作用：拦截上一首/下一首按钮并做防抖处理，改为通过 CommandFactory 发送命令。
     */
    private Player createCompatibilityPlayerWrapper(final Player player) {
        // Every Player call on the returned object passes through invoke. The debounce timestamps
        // live in this handler instance, so each setPlayer call starts with fresh times of 0, and
        // the first press in each direction is accepted.
        return (Player) Proxy.newProxyInstance(
                player.getClass().getClassLoader(),
                new Class[]{Player.class},
                new InvocationHandler() {
                    private static final long DEBOUNCE_INTERVAL = 500; // 500ms 防抖
                    private long lastNextClickTime = 0;
                    private long lastPrevClickTime = 0;

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        String methodName = method.getName();
                        // The prefix test matches every Player method whose name starts with
                        // seekToNext or seekToPrevious, including the media-item variants.
                        // Returning null skips the real seek entirely.
                        if (methodName.startsWith("seekToNext") || methodName.startsWith("seekToPrevious")) {
                            boolean isNext = methodName.contains("Next");
                            long currentTime = System.currentTimeMillis();
                            long lastClickTime = isNext ? lastNextClickTime : lastPrevClickTime;

                            // 防抖检查
                            if (currentTime - lastClickTime < DEBOUNCE_INTERVAL) {
                                Logger.d(TAG, MessageBuilder.create("Proxy: Ignoring fast ").append(isNext ? "next" : "prev").append(" click").toString());
                                return null;
                            }

                            // 更新时间
                            if (isNext) {
                                lastNextClickTime = currentTime;
                            } else {
                                lastPrevClickTime = currentTime;
                            }

                            Logger.i(TAG, "Intercepted " + methodName + " via Proxy");

                            // 拦截操作
                            String action = isNext ?
                                    "com.fmxos.player.next" :
                                    "com.fmxos.player.pre";
                            // Instead of seeking the real player, the action string is sent
                            // through CommandFactory.
                            CommandFactory.getInstance(context).sendCommand(action);

                            // 这里不调用 Player，直接返回 null
                            return null;
                        }
                        // 处理 setPlayWhenReady
                        else if ("setPlayWhenReady".equals(methodName) && args != null && args.length > 0) {
                            // After FxPlayerManager is told to play or pause, the call still falls
                            // through to the real player at the end. Only a NativePlaybackGate
                            // rejection returns before the real player sees it.
                            boolean playWhenReady = (Boolean) args[0];
                            if (playWhenReady) {
                                if (NativePlaybackGate.rejectPlaybackOperation(TAG + ".setPlayWhenReady")) {
                                    return null;
                                }
                                FxPlayerManager.getInstance(context).play();
                            } else {
                                FxPlayerManager.getInstance(context).pause();
                            }
                        }
                        //  原生通知栏 Play 按钮兼容
                        else if ("play".equals(methodName)) {
                            // Like setPlayWhenReady, an allowed play reaches both FxPlayerManager
                            // and, through the final invoke, the real player.
                            if (NativePlaybackGate.rejectPlaybackOperation(TAG + ".play")) {
                                return null;
                            }
                            FxPlayerManager.getInstance(context).play();
                        }
                        //  原生通知栏 Pause 按钮兼容 
                        else if ("pause".equals(methodName)) {
                            // Pause has no NativePlaybackGate check, so it goes to FxPlayerManager
                            // and then on to the real player.
                            FxPlayerManager.getInstance(context).pause();
                        }

                        // 其他方法正常执行
                        return method.invoke(player, args);
                    }
                }
        );
    }

    /**
     * 创建 Player 包装器 (用于原生通知栏按钮的显示/交互)
     * 作用：让 NotificationManager 认为播放器支持 Next/Prev。
     */
    private Player createNotificationPlayerWrapper(final Player player) {
        // setPlayer makes this the outermost layer. The notification manager therefore sees the
        // augmented commands first, and everything else is forwarded to the inner layer.
        return (Player) Proxy.newProxyInstance(
                // 使用 Player 本身的 ClassLoader
                player.getClass().getClassLoader(),
                new Class[]{Player.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        String methodName = method.getName();

                        // 拦截 1: 精确匹配 isCommandAvailable(int)
                        // 命令 5、6 始终返回 true，使通知栏的上一首/下一首按钮显示并启用
                        if ("isCommandAvailable".equals(methodName) && args != null && args.length == 1) {
                            // Any other command, or an argument that is not an Integer, falls
                            // through to the wrapped player's own answer.
                            if (args[0] instanceof Integer) {
                                int command = (Integer) args[0];
                                if (command == 5 || command == 6) {
                                    return true;
                                }
                            }
                        }

                        // 拦截 2:getAvailableCommands() 增强，追加命令 5、6
                        if ("getAvailableCommands".equals(methodName)) {
                            try {
                                // 获取原始命令
                                Player.Commands originalCommands = player.getAvailableCommands();
                                // 创建 Builder 并强制添加命令 5、6
                                Player.Commands.Builder builder = new Player.Commands.Builder();
                                // Commands is a set: if the real set is {1, 2}, the result is {1,
                                // 2, 5, 6}, and a command already present appears only once.
                                builder.addAll(originalCommands);
                                builder.add(5);
                                builder.add(6);
                                return builder.build();
                            } catch (Exception e) {
                                // 兜底
                                Logger.w(TAG, "getAvailableCommands augment failed, fallback to real");
                            }
                        }


                        // 其他方法，直接透传给真实 Player
                        return method.invoke(player, args);
                    }
                }
        );
    }

    /**
     * Looks up a public method by name, taking the parameter type from the argument. A Boolean
     * maps to primitive boolean, so setters like setUseStopAction(boolean) match. Any other value
     * uses its runtime class, so an Integer would not match an int parameter. A missing method, a
     * null param (whose getClass throws) or an invocation failure is logged and ignored.
     */
    private void safeInvoke(Object target, String methodName, Object param) {
        try {
            Method m = target.getClass().getMethod(methodName, param instanceof Boolean ? boolean.class : param.getClass());
            m.invoke(target, param);
        } catch (Exception e) {
            Logger.w(TAG, "SafeInvoke failed for method: " + methodName);
        }
    }

    /**
     * Without a manager there is nothing to detach, and currentPlayer is left as it was.
     */
    public void release() {
        if (playerNotificationManager != null) {
            playerNotificationManager.setPlayer(null);
            currentPlayer = null;
        }
    }

    /**
     * 设置 Player (带有自动代理包装)
     * 1. 如果当前不支持 ControlDispatcher (High版本 ExoPlayer)，使用 Player Proxy 拦截按钮
     * 2. 如果当前支持 (Legacy版本)，直接传递原 Player
     * 3. 始终使用 Notification Proxy 包装 Player 以确保原生通知栏正确显示按钮
     */
    public void setPlayer(Player player) {
        // The compatibility proxy is the inner layer and the notification proxy the outer one. A
        // call from the manager thus goes notification proxy, then compatibility proxy, then the
        // real player.
        if (playerNotificationManager != null) {
            Player playerToUse = player;
            if (player != null) {
                try {
                    // 第一层：兼容性包装 (仅针对高版本 ExoPlayer 拦截按钮逻辑)
                    Player wrapped = playerToUse;
                    if (!isControlDispatcherSupported) {
                        wrapped = createCompatibilityPlayerWrapper(wrapped);
                    }

                    // 第二层：通知管理器兼容包装 (让原生通知栏显示 Next/Prev 按钮)
                    wrapped = createNotificationPlayerWrapper(wrapped);
                    Logger.d(TAG, "Player wrapped with Notification Proxy");
                    playerToUse = wrapped;

                } catch (Exception e) {
                    Logger.e(TAG, "Failed to wrap player with proxy", e);
                }
            }
            currentPlayer = playerToUse; // 保存引用
            if (playerToUse != null) {
                playerNotificationManager.setPlayer(playerToUse);
                // Asks the manager to rebuild the notification for the newly set player.
                playerNotificationManager.invalidate();
            } else {
                playerNotificationManager.setPlayer(null);
            }
        } else {
            // 当 playerNotificationManager 为 null（禁用状态）时，不执行任何操作，避免 NPE
            Logger.d(TAG, "PlayerNotificationManager is disabled, skipping setPlayer");
        }
    }

    /**
     * Public, and each call replaces the manager field. In the three early-exit cases, and on any
     * exception during building, the field ends up null, which makes setPlayer, release and
     * updateNotificationTitle no-ops.
     */
    public void setupPlayerNotificationManager() {
        // 检查通知栏显示开关
        if (!PlayerSetting.showNotification()) {
            Logger.w(TAG, "Notification display is disabled by configuration");
            playerNotificationManager = null;
            return;
        }

        // 针对 Android 14+ 的特殊处理：跳过创建 PlayerNotificationManager
        // 原因：避免 BroadcastReceiver 相关的安全问题
        if (Build.VERSION.SDK_INT >= 34) { // Build.VERSION_CODES.UPSIDE_DOWN_CAKE (Android 14)
            Logger.w(TAG, "Android 14+ detected, skipping PlayerNotificationManager to avoid BroadcastReceiver security issues");
            playerNotificationManager = null;
            return;
        }
        try {
            // 获取通知图标资源 ID
            int iconResId = R.drawable.xm_ic_launcher; // 默认使用 xm_ic_launcher
            Integer configuredIconResId = PlayerSetting.getNotificationIconResId();
            // A null or 0 resource id counts as not configured, so the launcher drawable is kept.
            if (configuredIconResId != null && configuredIconResId != 0) {
                iconResId = configuredIconResId;
                Logger.d(TAG, "Using configured notification icon: " + iconResId);
            } else {
                Logger.d(TAG, "Using default notification icon: " + iconResId);
            }

            // PlayerNotificationManager.Builder
            playerNotificationManager = new PlayerNotificationManager.Builder(
                    context,
                    notificationId,
                    channelId,
                    customMediaDescriptionAdapter)
                    .setSmallIconResourceId(iconResId)
                    .setNotificationListener(new PlayerNotificationManager.NotificationListener() {

                        @Override
                        public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                            //通知被取消
                            Logger.d(TAG, "onNotificationCancelled");
                        }

                        @Override
                        public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                            Logger.d(TAG, "onNotificationPosted");
                            //通知发布到系统
                            if (listener != null) {
                                // The listener passed to the constructor may be null. Only posted
                                // notifications are forwarded; cancellations are only logged.
                                listener.onNotificationPosted(notificationId, notification);
                            }
                        }

                    }).build();
            // 使用反射安全设置配置，避免因不同 ExoPlayer 版本导致的方法缺失而崩溃
            safeInvoke(playerNotificationManager, "setUseNavigationActions", true);
            safeInvoke(playerNotificationManager, "setUsePlayPauseActions", true);
            safeInvoke(playerNotificationManager, "setUseStopAction", false);

            //  设置 MediaSession Token
            if (mediaSession != null) {
                playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());
            }

            //  高版本 ExoPlayer 兼容处理
            // 动态检查 ControlDispatcher 类是否存在
            // 如果存在（旧版本），则设置 ExoControlDispatcher 以拦截按钮点击
            // 如果失败（新版本），则设置 isControlDispatcherSupported = false
            //   后续将使用 Player Proxy 来拦截按钮点击
            try {
                // Class.forName throws when the class is absent, and getMethod throws when the
                // manager lacks the setter. Either way control lands in the catch before any
                // ExoControlDispatcher is created, and setPlayer will then add the compatibility
                // proxy.
                Class<?> controlDispatcherClass = Class.forName("com.google.android.exoplayer2.ControlDispatcher");
                Method setControlDispatcherMethod = playerNotificationManager.getClass()
                        .getMethod("setControlDispatcher", controlDispatcherClass);

                // 构造 ExoControlDispatcher 并设置
                setControlDispatcherMethod.invoke(playerNotificationManager, new ExoControlDispatcher(context));

                isControlDispatcherSupported = true;
                Logger.i(TAG, "ExoPlayer version supports ControlDispatcher, set successfully");
            } catch (Exception e) {
                isControlDispatcherSupported = false;
                Logger.w(TAG, "ExoPlayer High version detected: setControlDispatcher is missing, will use Player Proxy instead");
            }

            Logger.i(TAG, "PlayerNotificationManager created successfully");

        } catch (Exception e) {
            Logger.e(TAG, "Failed to create PlayerNotificationManager", e);
            // Discards a manager that may have been built before the failure, so every later call
            // sees null.
            playerNotificationManager = null;
        }
    }

    /**
     * 更新通知栏标题
     */
    public void updateNotificationTitle(String title) {
        // Invalidating makes the manager query the adapter again, and the adapter reads the title
        // from FxPlayerManager's current item.
        if (playerNotificationManager != null) {
            // 触发通知栏刷新
            playerNotificationManager.invalidate(); // 使过期，触发更新

        }
    }

    /**
     * Called only from the manager's posted-notification callback, with the id and the
     * Notification object it was given.
     */
    public interface NotificationListener {
        void onNotificationPosted(int notificationId, Notification notification);
    }
}
