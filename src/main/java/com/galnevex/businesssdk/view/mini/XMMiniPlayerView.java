/*
 * Keeps one floating mini player for the whole app and moves it into the decor view of the
 * foreground activity, where it shows the current track's cover, a play/pause button and a close
 * button. init registers lifecycle callbacks: pausing an activity detaches the view and its
 * AudioPlayerListener, and resuming one reattaches it when setEnabled(true) was called and the
 * activity class is not disallowed; show() attaches on demand. setAudioService must be called
 * first, because attaching, clicks and icon updates all return early while the service is unset,
 * and nothing attaches without a current Playable. While collapsed the view is a draggable square
 * that snaps to the nearer side edge; tapping the cover widens it threefold, and a main-thread
 * Handler collapses it after 3 s without touches. Playback callbacks swap the play icon and start
 * or stop a slow cover rotation, and each cover load tints the background from the image's main
 * color.
 */
package com.galnevex.businesssdk.view.mini;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.util.CommonUtils;
import com.galnevex.businesssdk.player.util.NativePlaybackGate;
import com.galnevex.businesssdk.service.AudioPlayerListener;
import com.galnevex.businesssdk.service.AudioService;
import com.galnevex.businesssdk.utils.ColorUtil;
import com.galnevex.businesssdk.utils.GradientDrawableFactory;
import com.galnevex.businesssdk.utils.ImageUtils;
import com.galnevex.businesssdk.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class XMMiniPlayerView extends FrameLayout {
    /**
     * Read only by updateInitialPosition when no drag position has been saved: START or LEFT
     * places the view on the left edge, and any other value places it on the right.
     */
    private static volatile int sDefaultGravity = Gravity.START;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built view.
     */
    private static volatile XMMiniPlayerView instance;
    /**
     * Fully qualified names of activities the view is currently attached to. A name is added in
     * attachToActivity and removed when that activity pauses, so a second attach for the same
     * class is skipped while the view is showing.
     */
    private final Set<String> displayedActivityClasses = new HashSet<>();
    public FrameLayout.LayoutParams layoutParams;
    // 尺寸相关常量
    private float VIEW_HEIGHT_DP = 40f;
    // 尺寸和动画
    private int COLLAPSED_WIDTH;  // 收起时宽度为高度（正方形）
    private int EXPANDED_WIDTH;   // 展开时宽度为收起时的3倍
    /**
     * True from expand() until collapse() or collapseImmediately(). It switches the touch listener
     * between drag mode and click-through mode, and it decides whether a cover tap expands the
     * view or is reported to the listener.
     */
    private boolean isExpanding = false;

    // 视图和地位置
    private boolean isOnLeft = false;
    private int screenWidth;
    private int screenHeight;
    private float lastX;
    private float lastY;
    // 触摸状态跟踪
    private boolean isDragging = false;
    private float touchSlop;
    /**
     * Gates automatic attaching in onActivityResumed and manual show(). The close button and
     * setEnabled(false) clear it, so the view stays hidden across later resumes until it is set
     * again.
     */
    private boolean isEnabled = false;
    private boolean isMovingToEdge = false;
    // 贴边动画相关
    private ValueAnimator mEdgeAnimator;
    private ValueAnimator mSizeAnimator;
    // 保存拖拽位置变量
    private float lastSavedX = -1;
    private float lastSavedY = -1;
    // 垂直边距
    private int verticalMarginPx;
    private int fixedHeightPx; // 固定高度
    private int mPadding;
    // 背景相关视图
    private FrameLayout bgContainer;
    private ImageView ivBgBottom, ivBgTop;
    // 内容相关视图
    private LinearLayout contentContainer;
    private ShapeableImageView ivAlbumCover;
    private ImageView ivPlay, ivClose;
    private ObjectAnimator mRotationAnimator;

    private OnMiniPlayerViewClickListener mClickListener;
    private long mLastClickTime = 0;
    private AudioService mAudioService;
    private Handler mH = new Handler(Looper.getMainLooper());
    private boolean isInitialized = false;
    private ViewGroup decorView;
    private WeakReference<Activity> mCurrentActivityRef;
    private Context themedContext;
    // 生命周期监听
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            mCurrentActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (mCurrentActivityRef != null && mCurrentActivityRef.get() == activity) {
                mCurrentActivityRef.clear();
                mCurrentActivityRef = null;
            }
        }

        // Pausing always detaches, so the view never stays in a window that has left the
        // foreground. The player listener is removed here as well and only re-added after the next
        // successful attach.
        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // 从记录中移除该Activity
            String activityName = activity.getClass().getName();
            // Dropping the class name lets the same activity class show the view again when it
            // resumes.
            if (displayedActivityClasses.contains(activityName)) {
                displayedActivityClasses.remove(activityName);
            }
            detachFromCurrentActivity();
        }

        // Attaches to the resumed activity only when enabled and not in the disallowed set.
        // attachToActivity still checks for a service, a current Playable and a live activity.
        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            if (!isEnabled) return;
            if (shouldShowInActivity(activity)) {
                mCurrentActivityRef = new WeakReference<>(activity);
                attachToActivity(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }
    };
    /**
     * Kept as a single instance so removeCallbacks can cancel the exact Runnable that postDelayed
     * queued.
     */
    private final Runnable collapseRunnable = this::collapse;
    /**
     * Active only between a successful attach and the next detach. Every callback funnels into
     * renderAlbumCover or updatePlayState, which keep the icon and rotation in line with the
     * service.
     */
    private final AudioPlayerListener mPlayerListener = new AudioPlayerListener() {
        @Override
        public void onPlaybackChanged(@NonNull String reason, @NonNull Playable playable) {
            super.onPlaybackChanged(reason, playable);
            renderAlbumCover();
        }


        @Override
        public void onPlaybackError(@NonNull String reason, int errorCode, @Nullable Playable playable) {
            super.onPlaybackError(reason, errorCode, playable);
            // For error code 2600 the icon is re-synced to the service's actual isPlaying() state
            // instead of being forced to paused, as every other error is.
            if (errorCode == 2600) {
                if (mAudioService != null) {
                    updatePlayState(mAudioService.isPlaying());
                }
                return;
            }
            updatePlayState(false);
        }

        @Override
        public void onPlaybackPaused(@NonNull Playable playable) {
            super.onPlaybackPaused(playable);
            updatePlayState(false);
        }

        @Override
        public void onPlaybackStarted(@NonNull Playable playable) {
            super.onPlaybackStarted(playable);
            updatePlayState(true);
        }

        @Override
        public void onPlaybackStopped() {
            super.onPlaybackStopped();
            updatePlayState(false);
        }

        @Override
        public void onPlaylistCompleted() {
            super.onPlaylistCompleted();
            updatePlayState(false);
        }
    };
    /**
     * Passed as viewType to OnMiniPlayerViewClickListener.onClick so the listener can tell whether
     * play/pause, close or the album cover was tapped.
     */
    public static int VIEW_TYPE_CONTROL = 1;
    public static int VIEW_TYPE_CLOSE = 0;
    public static int VIEW_TYPE_ALBUM_COVER = 2;

    public XMMiniPlayerView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The view is built with the application context from getInstance. The wrapped themed context
     * is used only for the ShapeableImageView, which is given a Material, AppCompat or platform
     * Material theme, tried in that order.
     */
    public XMMiniPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int materialTheme;
        try {
            materialTheme = com.google.android.material.R.style.Theme_MaterialComponents;
        } catch (Exception e) {
            try {
                materialTheme = androidx.appcompat.R.style.Theme_AppCompat;
            } catch (Exception ex) {
                materialTheme = android.R.style.Theme_Material;
            }
        }

        themedContext = new ContextThemeWrapper(context, materialTheme);
        initViews(context);
    }


    /**
     * Slides the view horizontally from its current X to targetX over 300 ms, cancelling any
     * earlier slide first. While it runs, isMovingToEdge blocks expand().
     */
    private void animateToEdge(final float targetX) {
        if (mEdgeAnimator != null && mEdgeAnimator.isRunning()) {
            mEdgeAnimator.cancel();
        }
        mEdgeAnimator = ValueAnimator.ofFloat(getX(), targetX);
        mEdgeAnimator.setDuration(300);
        mEdgeAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setX(value);
        });

        // The listener holds the view only weakly. On end or cancel it clears both isMovingToEdge
        // and the animator field.
        final WeakReference<XMMiniPlayerView> weakThis = new WeakReference<>(this);
        mEdgeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                final XMMiniPlayerView _this = weakThis.get();
                if (_this != null) {
                    _this.isMovingToEdge = true;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                final XMMiniPlayerView _this = weakThis.get();
                if (_this != null) {
                    _this.isMovingToEdge = false;
                    _this.mEdgeAnimator = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }
        });
        mEdgeAnimator.start();
    }

    /**
     * 动画更新宽度
     */
    private void animateWidthTo(int targetWidth) {
        // 检查当前宽度是否已经是目标宽度
        final int currentWidth = getLayoutParams() != null ? getLayoutParams().width : getWidth();
        if (currentWidth == targetWidth) {
            return; // 如果宽度已经是目标值，直接返回，避免不必要的动画
        }

        // Cancelling first keeps two width animations from writing layout params at once.
        if (mSizeAnimator != null) mSizeAnimator.cancel();

        // Each frame rewrites the width and pins the height to fixedHeightPx. On the right side it
        // also moves X so the right edge stays at the screen edge: on a 1080 px screen, growing
        // from 150 to 450 px moves X from 930 to 630.
        mSizeAnimator = ValueAnimator.ofInt(currentWidth, targetWidth);
        mSizeAnimator.setDuration(250);
        mSizeAnimator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.width = animatedValue;
                params.height = fixedHeightPx;
                setLayoutParams(params);

                if (!isOnLeft) {
                    // 右侧：调整X位置使视图右边缘保持在同一位置
                    setX(screenWidth - animatedValue);
                }
            }
        });
        mSizeAnimator.start();
    }

    /**
     * 收缩后应用宽度
     */
    private void applyCollapsedWidth() {
        // Sets the square collapsed size at once, with no animation. It creates FrameLayout params
        // when the view has none, as happens during construction before any parent exists.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            setLayoutParams(new FrameLayout.LayoutParams(COLLAPSED_WIDTH, fixedHeightPx));
        } else {
            params.width = COLLAPSED_WIDTH;
            params.height = fixedHeightPx;
            setLayoutParams(params);
        }

        // 调整位置到边缘 (如果在左侧, x为0; 如果在右侧, x为屏幕宽度 - 收起宽度)
        if (isOnLeft) {
            setX(0);
        } else {
            setX(screenWidth - COLLAPSED_WIDTH);
        }
        // Forces a new layout pass so the new width takes effect even when only the fields of the
        // existing params object were changed.
        requestLayout();
    }

    /**
     * Picks the edge by comparing the view's center with the screen's center. With a 1080 px
     * screen and a 150 px view, x=400 gives center 475 < 540, so the view goes left to 0; x=600
     * gives center 675, so it goes right to 930. It also records isOnLeft for later width
     * animations and reattaching.
     */
    private void autoMoveToEdge() {
        float currentX = getX();
        float targetX;
        float centerX = currentX + getWidth() / 2f;
        if (centerX < screenWidth / 2f) {
            targetX = 0;
            isOnLeft = true;
        } else {
            targetX = screenWidth - getWidth();
            isOnLeft = false;
        }
        animateToEdge(targetX);
    }

    /**
     * Both the flag and a non-null service are required. setAudioService only sets the flag
     * together with a non-null service.
     */
    private boolean checkInitialized() {
        if (isInitialized && mAudioService != null) {
            return true;
        }
        Logger.w("XMDragFloatView", "XMMiniPlayerView not initialized properly, AudioService is null");
        return false;
    }

    /**
     * Builds the view tree once: a background layer (a cover-tinted gradient under a white
     * overlay) and a horizontal row of cover, play and close icons, each fixedHeightPx square. It
     * then applies the collapsed width and wires touch and click handling. fixedHeightPx and
     * mPadding must already be set.
     */
    private void configureContentViews(final Context context) {
        // Movement below this many pixels in both axes still counts as a tap, not a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        bgContainer = new FrameLayout(getContext());
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                fixedHeightPx
        );
        bgContainer.setLayoutParams(containerParams);


        ivBgBottom = new ImageView(getContext());
        ivBgTop = new ImageView(getContext());

        FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );

        ivBgBottom.setLayoutParams(bgParams);
        ivBgTop.setLayoutParams(bgParams);

        ivBgBottom.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivBgTop.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Horizontal white overlay drawn over the tinted bottom layer, fading from fully
        // transparent to partly opaque.
        ivBgTop.setImageDrawable(new GradientDrawableFactory().createHorizontal(getContext(), 200, Color.parseColor("#00FFFFFF"), Color.parseColor("#75FFFFFF")));
        // 添加视图
        bgContainer.addView(ivBgBottom);
        bgContainer.addView(ivBgTop);


        // 创建内容容器
        contentContainer = new LinearLayout(getContext());
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                fixedHeightPx
        );
        contentParams.gravity = Gravity.CENTER_VERTICAL;
        contentContainer.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.setLayoutParams(contentParams);

        // 初始化内容视图
        ivAlbumCover = new ShapeableImageView(themedContext != null ? themedContext : getContext());
        ivPlay = new ImageView(getContext());
        ivClose = new ImageView(getContext());

        // 设置内容视图布局参数
        LinearLayout.LayoutParams albumParams = new LinearLayout.LayoutParams(fixedHeightPx, fixedHeightPx);
        albumParams.gravity = Gravity.CENTER_VERTICAL;
        ivAlbumCover.setLayoutParams(albumParams);
        ivAlbumCover.setPadding(mPadding, mPadding, mPadding, mPadding);
        // Rounds the cover into a circle inside its padding: at density 3, fixedHeightPx is 150
        // and mPadding is 6, so the radius is 75 - 6 = 69.
        float cornerRadius = (fixedHeightPx / 2f) - mPadding;

        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel.Builder()
                .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
                .build();

        ivAlbumCover.setShapeAppearanceModel(shapeAppearanceModel);


        LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(fixedHeightPx, fixedHeightPx);
        ivPlay.setLayoutParams(playParams);

        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(fixedHeightPx, fixedHeightPx);
        ivClose.setLayoutParams(closeParams);

        // 设置scaleType
        ivAlbumCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivPlay.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivClose.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // 设置默认图标
        ivAlbumCover.setImageDrawable(MiniPlayerIcons.getPlaceholderIcon());
        ivPlay.setImageDrawable(MiniPlayerIcons.getPauseIcon());
        ivClose.setImageDrawable(MiniPlayerIcons.getCloseIcon());


        // 添加内容视图到容器
        contentContainer.addView(ivAlbumCover);
        contentContainer.addView(ivPlay);
        contentContainer.addView(ivClose);

        // 添加容器到主视图
        addView(bgContainer);
        addView(contentContainer);

        // Starts collapsed, so only the cover is visible and the play and close icons lie past the
        // square's width.
        applyCollapsedWidth();

        // Shared by the row and the cover. While expanded it returns false so taps reach the click
        // listeners and only pauses the auto-collapse timer. While collapsed it consumes the whole
        // gesture to drag, and on release either snaps to an edge or turns a tap into
        // performClick.
        OnTouchListener contentTouchListener = new OnTouchListener() {
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The collapse timer is held off for the whole touch and restarted 3 s after the
                // finger lifts.
                if (isExpanding) {
                    // 1. 展开状态时，仅处理点击和关闭
                    // 允许 ivPlay 和 ivClose 的 onClick 正常工作
                    // 但不处理拖动
                    mH.removeCallbacks(collapseRunnable); // 暂停自动折叠
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        resetAutoCollapseTimer(); // 恢复自动折叠
                    }
                    return false; // 返回false，让事件传递给ivPlay和ivClose的onClick
                }

                // 2. 收起状态，执行拖动逻辑
                mH.removeCallbacks(collapseRunnable);
                // Keeps ancestors from taking the gesture (for example a scrolling parent) once
                // the drag starts.
                if (getParent() != null) {
                    requestDisallowInterceptTouchEvent(true);
                }

                switch (event.getAction()) {
                    // Positions are measured from the raw screen coordinates of the down event
                    // plus the view's X/Y at that moment. Consuming DOWN is what makes MOVE and UP
                    // arrive here.
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        lastX = getX();
                        lastY = getY();
                        return true; // 拖动时拦截事件，防止滚动

                    case MotionEvent.ACTION_MOVE:
                        float dxM = event.getRawX() - downX;
                        float dyM = event.getRawY() - downY;

                        // Dragging starts only once either axis moves past touchSlop, and then
                        // stays on until UP or CANCEL.
                        if (!isDragging && (Math.abs(dxM) > touchSlop || Math.abs(dyM) > touchSlop)) {
                            isDragging = true;
                        }

                        if (isDragging) {
                            float newX = lastX + dxM;
                            float newY = lastY + dyM;
                            // Clamps X to [0, parentWidth - width] and Y to [margin, parentHeight
                            // - margin - height]. With a 2000 px parent, a 120 px margin and a 150
                            // px view, Y stays between 120 and 1730.
                            float maxX = getParentViewWidth() - getWidth();
                            float maxY = getParentViewHeight() - verticalMarginPx - getHeight();
                            newX = Math.max(0, Math.min(newX, maxX));
                            newY = Math.max(verticalMarginPx, Math.min(newY, maxY));
                            setX(newX);
                            setY(newY);
                            lastSavedX = newX;
                            lastSavedY = newY;
                        }
                        return true; // 拖动时拦截事件

                    case MotionEvent.ACTION_UP:
                        // Because this listener consumed the gesture, the framework does not fire
                        // the click listener itself. A release without a drag therefore calls
                        // performClick explicitly, which is how a cover tap reaches expand().
                        if (isDragging) {
                            autoMoveToEdge();
                            isDragging = false;
                        } else {
                            // 如果不是拖动，而是点击
                            v.performClick();
                        }
                        resetAutoCollapseTimer(); // 恢复自动折叠
                        return true; // 拦截事件

                    // A cancelled drag still snaps to an edge so the view is never left floating
                    // mid-screen. A cancelled tap does nothing.
                    case MotionEvent.ACTION_CANCEL:
                        if (isDragging) {
                            autoMoveToEdge();
                            isDragging = false;
                        }
                        resetAutoCollapseTimer(); // 恢复自动折叠
                        return true; // 拦截事件
                }
                return true;
            }
        };

        // 为内容和专辑封面添加通用的触摸监听器
        contentContainer.setOnTouchListener(contentTouchListener);
        ivAlbumCover.setOnTouchListener(contentTouchListener);

        // 设置专辑封面点击监听
        ivAlbumCover.setOnClickListener(v -> {
            // The first tap on a collapsed cover only expands the view. A tap while expanded keeps
            // it open for another 3 s and reports VIEW_TYPE_ALBUM_COVER with the current playable
            // and play state.
            if (!isExpanding) {
                // 收起状态 -> 展开
                expand();
            } else {
                // 展开状态 -> 触发点击回调
                resetAutoCollapseTimer();
                if (mClickListener != null)
                    mClickListener.onClick(VIEW_TYPE_ALBUM_COVER, mAudioService.getCurrentPlayable(), mAudioService.isPlaying());
            }
        });

        // 设置播放按钮点击监听
        ivPlay.setOnClickListener(v -> {
            // Every play/pause tap restarts the 3 s collapse delay so the view stays open while
            // the user is using it.
            resetAutoCollapseTimer(); // 重置折叠计时
            dispatchClick();
        });
        // 设置关闭按钮点击监听
        ivClose.setOnClickListener(v -> {
            // Disabling first keeps onActivityResumed from reattaching. The view is then removed,
            // playback is paused and VIEW_TYPE_CLOSE is reported with the state after pausing.
            isEnabled = false;
            detachFromCurrentActivity();
            mAudioService.pause();
            if (mClickListener != null)
                mClickListener.onClick(VIEW_TYPE_CLOSE, mAudioService.getCurrentPlayable(), mAudioService.isPlaying());
        });
    }


    /**
     * Always built from the application context so the singleton never holds an Activity as its
     * context. The context argument only matters on the first call.
     */
    public static XMMiniPlayerView getInstance(Context context) {
        if (instance == null) {
            synchronized (XMMiniPlayerView.class) {
                if (instance == null) {
                    instance = new XMMiniPlayerView(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Reverses attachToActivity: it stops player callbacks, pending collapse, rotation and edge
     * sliding, collapses without animation, records the edge side, and removes the view from its
     * parent. It is safe to call when nothing is attached, and it then only clears state.
     */
    private void detachFromCurrentActivity() {
        if (mAudioService != null) {
            mAudioService.removePlayerListener(mPlayerListener);
        }
        mH.removeCallbacks(collapseRunnable); // 停止可能在进行中的自动折叠
        stopRotationAnimation(); // 停止旋转动画

        // 终止可能正在进行的贴边动画
        if (mEdgeAnimator != null) {
            mEdgeAnimator.cancel();
            mEdgeAnimator = null;
        }

        // An expanded view is collapsed before removal so the next attach starts square.
        if (getParent() != null) {
            if (isExpanding) {
                collapseImmediately();
            }

            // Only the edge is remembered here. updateInitialPosition restores X from isOnLeft and
            // Y from lastSavedY.
            if (isOnLeft) {
                lastSavedX = 0;
            } else {
                lastSavedX = screenWidth - getWidth();
            }

            ((ViewGroup) getParent()).removeView(this);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }

        // Clearing decorView makes isShowing false and lets a later attach to the same window pass
        // the same-window check.
        decorView = null;
    }

    // dp 转 px
    private int dip2px(float dpValue) {
        // Rounds to the nearest pixel: 2 dp at density 2.75 gives (int)(5.5 + 0.5) = 6.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Handles the play/pause button. If the native playback gate blocks playback, it reports the
     * gate's error to the player listeners and the click listener and re-syncs the icon without
     * toggling. Otherwise it debounces, toggles the service and reports VIEW_TYPE_CONTROL.
     */
    private void dispatchClick() {
        if (!checkInitialized()) {
            return;
        }
        if (NativePlaybackGate.shouldBlockNativePlayback()) {
            Logger.w("XMDragFloatView", "native playback disabled: mini player play/pause ignored");
            if (mAudioService != null) {
                Playable playable = mAudioService.getCurrentPlayable();
                mAudioService.dispatchPlaybackErrorToListeners(
                        NativePlaybackGate.interruptMessage(),
                        NativePlaybackGate.interruptErrorCode(),
                        playable);
                if (mClickListener != null) {
                    mClickListener.onNativePlaybackDisabled(
                            NativePlaybackGate.interruptErrorCode(),
                            NativePlaybackGate.interruptMessage(),
                            playable);
                }
                updatePlayState(mAudioService.isPlaying());
            }
            return;
        }
        // Taps less than 300 ms apart are dropped: after a tap at t=1000, one at t=1250 is ignored
        // and one at t=1350 toggles.
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = currentTime;
        // The new play state is taken as the negation of toggle()'s return value, and that value
        // drives both the icon and the reported isPlaying.
        boolean isPlaying = !mAudioService.toggle();
        updatePlayState(isPlaying);
        if (mClickListener != null) {
            mClickListener.onClick(VIEW_TYPE_CONTROL, mAudioService.getCurrentPlayable(), isPlaying);
        }
    }

    /**
     * Both helpers assume the view has a parent. They are only called during a drag, when it is
     * attached to a decor view.
     */
    private int getParentViewHeight() {
        return ((View) getParent()).getHeight();
    }

    private int getParentViewWidth() {
        return ((View) getParent()).getWidth();
    }

    /**
     * Entry point: registers the singleton's lifecycle callbacks, creating the singleton on first
     * use. setAudioService and setEnabled(true) are still needed before anything is shown.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(getInstance(application).lifecycleCallbacks);
    }

    /**
     * Fixes sizes before any view is built. setFloatViewSize raises VIEW_HEIGHT_DP to 50 first, so
     * fixedHeightPx comes from 50 dp (150 px at density 3), not from the 40 dp field default. The
     * screen size is read once here, so later rotations do not update it.
     */
    private void initViews(final Context context) {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        setFloatViewSize();
        verticalMarginPx = this.dip2px(40f);
        fixedHeightPx = dip2px(VIEW_HEIGHT_DP);
        mPadding = dip2px(2);

        configureContentViews(context);

        // Replaced on every attach. This initial value only holds until the first
        // attachToActivity.
        layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, fixedHeightPx);
    }

    /**
     * Treats null, finishing and destroyed activities as unusable, so the view is never added to a
     * window that is going away.
     */
    public static boolean isActivityValid(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return !activity.isDestroyed();
    }

    /**
     * Loads the current playable's cover URL twice through Glide: once as a Bitmap to pick a
     * background color, and once straight into the circular cover view with the placeholder icon
     * shown while loading and on error. It does nothing without a service or a current playable.
     */
    private void renderAlbumCover() {

        if (!checkInitialized()) return;
        Playable currentPlayable = mAudioService.getCurrentPlayable();
        if (currentPlayable == null) return;

        try {
            Glide.with(this)
                    .asBitmap()
                    .load(currentPlayable.getAlbumImgUrl())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The color from the callback is darkened and muted once for the start
                            // of the gradient and once more for its end, giving a right-to-left
                            // fade between two shades. The result becomes the bottom layer's
                            // background.
                            ImageUtils.getDomainColor(resource, 0xffa0a4a8, new ImageUtils.Callback() {
                                @Override
                                public void onMainColorGot(int color) {
                                    color = ColorUtil.convertColorToDarkMuted(color);
                                    int[] colors = {
                                            color,
                                            ColorUtil.convertColorToDarkMuted(color)
                                    };
                                    GradientDrawable drawable = new ImageUtils.GradientDrawableBuilder().orientation(GradientDrawable.Orientation.RIGHT_LEFT).color(colors).cornerRadius(200).build();
                                    ivBgBottom.setBackground(drawable);
                                }
                            });
                        }
                    });

            Glide.with(this)
                    .load(currentPlayable.getAlbumImgUrl())
                    .placeholder(MiniPlayerIcons.getPlaceholderIcon())
                    .error(MiniPlayerIcons.getPlaceholderIcon())
                    .into(ivAlbumCover);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 重置自动折叠计时器
     */
    private void resetAutoCollapseTimer() {
        // Does nothing while collapsed, so touches on a collapsed view never schedule a collapse.
        if (isExpanding) {
            mH.removeCallbacks(collapseRunnable);
            mH.postDelayed(collapseRunnable, 3000);
        }
    }

    /**
     * Collapsed width equals the 50 dp height so the collapsed view is a square, and expanded
     * width is three of those squares, enough for cover, play and close.
     */
    private void setFloatViewSize() {
        VIEW_HEIGHT_DP = 50;
        COLLAPSED_WIDTH = CommonUtils.dp2Px(VIEW_HEIGHT_DP);  // 高度等于宽度
        EXPANDED_WIDTH = COLLAPSED_WIDTH * 3;  // 展开时宽度是收起时的3倍
    }

    /**
     * Matches on the fully qualified class name. A null set means no activity is excluded.
     */
    private boolean shouldShowInActivity(Activity activity) {
        String activityClassName = activity.getClass().getName();
        if (disallowActivityClassNames == null || disallowActivityClassNames.isEmpty()) {
            return true;
        }
        return !disallowActivityClassNames.contains(activityClassName);
    }

    /**
     * Spins the cover one full turn every 10 s, repeating forever at constant speed (a null
     * interpolator makes the animator linear). It starts from the current angle, so a paused cover
     * resumes where it stopped. A call while already spinning is ignored.
     */
    private void startRotationAnimation() {
        if (ivAlbumCover == null) return;
        if (mRotationAnimator != null && mRotationAnimator.isRunning()) return;

        // 清理旧动画
        stopRotationAnimation();

        final float currentRotation = ivAlbumCover.getRotation();
        mRotationAnimator = ObjectAnimator.ofFloat(ivAlbumCover, "rotation", currentRotation, currentRotation + 360f);
        mRotationAnimator.setDuration(10000); // 10秒一圈
        mRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotationAnimator.setInterpolator(null); // 匀速

        final WeakReference<XMMiniPlayerView> weakThis = new WeakReference<>(this);
        // The end and cancel callbacks clear the field only if it still points at this animator,
        // so a newer animator is never dropped.
        mRotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                final XMMiniPlayerView _this = weakThis.get();
                if (_this != null && _this.mRotationAnimator == animation) {
                    _this.mRotationAnimator = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }
        });
        mRotationAnimator.start();
    }

    /**
     * The field is cleared first and the listeners are removed before cancelling, so the cancel
     * callback cannot touch the field. The cover keeps the angle it had reached.
     */
    private void stopRotationAnimation() {
        final ObjectAnimator temp = mRotationAnimator;
        mRotationAnimator = null; // 立即解除引用，释放 ivAlbumCover 等

        if (temp != null) {
            try {
                temp.removeAllListeners(); // 清理所有监听器（包括自身的匿名监听器）
                if (temp.isRunning()) {
                    temp.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Changes only where a first-time view appears. A saved drag position takes precedence on
     * later attaches.
     */
    public static void syncFromSdkConfig(int gravity) {
        sDefaultGravity = gravity;
        Logger.d("XMDragFloatView", "syncFromSdkConfig floatingPlayerDefaultGravity=" + gravity);
    }

    /**
     * 更新初始位置
     */
    private void updateInitialPosition() {
        // Before layout the size may still read zero, so fixedHeightPx stands in for both sides.
        int width = getWidth() > 0 ? getWidth() : fixedHeightPx;
        int height = getHeight() > 0 ? getHeight() : fixedHeightPx;

        // Y is clamped between verticalMarginPx and the screen height minus that margin minus the
        // view's height.
        int maxX = screenWidth - width; // 确保视图不会超出屏幕右侧
        int maxY = screenHeight - verticalMarginPx - height; // 垂直边距约束

        // 恢复上次保存的位置
        if (lastSavedX != -1 && lastSavedY != -1) {
            // 确保X坐标在当前屏幕范围内
            float adjustedX = Math.max(0, Math.min(isOnLeft ? 0 : screenWidth - fixedHeightPx, maxX));
            // 确保Y坐标在当前屏幕范围内
            float adjustedY = Math.max(verticalMarginPx, Math.min(lastSavedY, maxY));

            // With a saved position, X goes to the remembered edge and Y to the saved height,
            // clamped. At 1080 px width and a 150 px view, the right edge gives min(930, 930) =
            // 930.
            setX(adjustedX);
            setY(adjustedY);

            // 如果之前是展开状态，收起
            if (isExpanding) {
                collapseImmediately();
            }
            return;
        }

        // With no saved position, the view goes to the gravity's edge and is centered vertically:
        // a 2400 px screen and a 150 px view give Y = 1125, clamped to the margins.
        boolean preferStart = (sDefaultGravity == Gravity.START || sDefaultGravity == Gravity.LEFT);
        if (preferStart) {
            setX(0);
            isOnLeft = true;
        } else {
            setX(maxX);
            isOnLeft = false;
        }

        float initialY = (screenHeight - height) / 2f;
        initialY = Math.max(verticalMarginPx, Math.min(initialY, maxY));
        setY(initialY);
    }


    /**
     * Swaps the icon (the pause icon while playing, the play icon otherwise) and starts or stops
     * the cover rotation to match. It does nothing without a service or a current playable.
     */
    private void updatePlayState(boolean isPlaying) {
        if (!checkInitialized()) return;
        if (mAudioService.getCurrentPlayable() == null) return;

        if (isPlaying) {
            ivPlay.setImageDrawable(MiniPlayerIcons.getPauseIcon());
            startRotationAnimation();
        } else {
            ivPlay.setImageDrawable(MiniPlayerIcons.getPlayIcon());
            stopRotationAnimation();
        }
    }

    /**
     * Adds the view to the activity's decor view. It does so only with a service, a current
     * playable, a live activity and a window other than the one already in use. The view stays
     * invisible until the first layout gives it a size; then it is positioned, shown, filled with
     * cover and state, and subscribed to player events.
     */
    public void attachToActivity(Activity activity) {
        if (!checkInitialized()) {
            Logger.e("XMDragFloatView", "Cannot attach, AudioService not initialized");
            return;
        }
        if (mAudioService.getCurrentPlayable() == null) return;

        if (!isActivityValid(activity)) return;

        String activityClassName = activity.getClass().getName();
        // 检查该Activity是否已经显示过
        if (isShowing() && displayedActivityClasses.contains(activityClassName)) {
            // A class that already holds the view while it is visible is not attached again.
            return;
        }

        if (decorView != null && decorView == activity.getWindow().getDecorView()) {
            return;
        }
        // Recorded before the add so a repeated resume of the same class is recognised.
        displayedActivityClasses.add(activityClassName);

        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);

        this.decorView = (ViewGroup) activity.getWindow().getDecorView();

        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, fixedHeightPx);

        // Hidden so the view is not drawn at 0,0 before updateInitialPosition places it.
        setVisibility(INVISIBLE);
        if (getParent() == null) {
            try {
                this.decorView.addView(this, layoutParams);
                applyCollapsedWidth();
                this.setVisibility(INVISIBLE);

                // The listener removes itself on its first call, so positioning and listener
                // registration run at most once per attach, and only if that first layout reports
                // a non-zero size.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Check if dimensions are available before updating position
                        if (getWidth() > 0 && getHeight() > 0) {
                            updateInitialPosition();
                            XMMiniPlayerView.this.setVisibility(VISIBLE);
                            renderAlbumCover();

                            updatePlayState(mAudioService.isPlaying());

                            mAudioService.addPlayerListener(mPlayerListener);
                        }
                    }
                });
            } catch (Exception e) {
                Logger.e("XMDragFloatView", "addView exception: " + e);
            }
        }
    }

    /**
     * Animated collapse back to the square width over 250 ms. It does nothing unless expanded.
     */
    public void collapse() {
        if (!isExpanding) {
            return;
        }
        isExpanding = false;
        mH.removeCallbacks(collapseRunnable);
        animateWidthTo(COLLAPSED_WIDTH);
    }

    /**
     * Collapses without animation, cancelling any width animation in progress. It is used before
     * detaching and when restoring a saved position.
     */
    public void collapseImmediately() {
        if (!isExpanding) {
            return;
        }
        isExpanding = false;
        // 确保取消任何正在进行的尺寸动画
        if (mSizeAnimator != null) {
            mSizeAnimator.cancel();
        }
        mH.removeCallbacks(collapseRunnable);
        applyCollapsedWidth();
    }

    /**
     * Refused while already expanded, while dragging or while sliding to an edge, so the width
     * never grows in the middle of a move. Otherwise it grows to three squares and schedules a
     * collapse in 3 s.
     */
    public void expand() {
        if (isExpanding || isDragging || isMovingToEdge) return;
        isExpanding = true;
        mH.removeCallbacks(collapseRunnable);
        animateWidthTo(EXPANDED_WIDTH);
        mH.postDelayed(collapseRunnable, 3000);
    }


    /**
     * The activity from the last create or resume callback, or null once that activity is
     * destroyed or was collected.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivityRef != null ? mCurrentActivityRef.get() : null;
    }

    public void hide() {
        detachFromCurrentActivity();
    }

    /**
     * True only while the view is in a parent, visible and tied to a decor view. During the
     * invisible wait after an attach it is false.
     */
    public boolean isShowing() {
        return getParent() != null && getVisibility() == VISIBLE && decorView != null;
    }

    /**
     * Keeps the size that FrameLayout measured. The width comes from the layout params set by the
     * width animation and applyCollapsedWidth.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * A null service is ignored with a warning and leaves the current service in place.
     */
    public void setAudioService(AudioService service) {
        if (service == null) {
            Logger.w("XMDragFloatView", "AudioService is null");
            return;
        }
        this.mAudioService = service;
        this.isInitialized = true;
        Logger.d("XMDragFloatView", "AudioService已设置");
    }

    private Set<String> disallowActivityClassNames;

    /**
     * Stores a copy, so later changes to the caller's set have no effect. A null or empty set
     * allows every activity.
     */
    public void setDisAllowedActivities(Set<String> activitySet) {
        if (activitySet == null || activitySet.isEmpty()) {
            disallowActivityClassNames = null;
        } else {
            disallowActivityClassNames = new HashSet<>(activitySet);
        }
    }

    /**
     * Overrides View.setEnabled to mean whether the mini player may show. Disabling removes it at
     * once; enabling shows nothing until the next resume or show().
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
        if (!isEnabled) detachFromCurrentActivity();
    }

    /**
     * The listener receives taps on play/pause, close and the expanded cover, plus
     * native-playback-gate rejections.
     */
    public void setOnExpandViewClickListener(OnMiniPlayerViewClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Shows the view in a specific activity on request. It returns false when the view is
     * uninitialized, disabled, given a null activity or in a disallowed activity. Off the main
     * thread it re-posts itself and returns true before anything is attached.
     */
    public boolean show(final Activity activity) {
        if (!checkInitialized()) {
            Logger.e("XMDragFloatView", "Cannot show, AudioService not initialized");
            return false;
        }
        if (!isEnabled || activity == null) return false;
        if (!shouldShowInActivity(activity)) return false;

        if (Thread.currentThread() != activity.getMainLooper().getThread()) {
            activity.runOnUiThread(() -> show(activity));
            return true;
        }

        // Already in this activity's window: only the play icon is refreshed.
        if (isShowing() && decorView != null && decorView == activity.getWindow().getDecorView()) {
            updatePlayState(mAudioService.isPlaying());
            return true;
        }

        // Detaching first removes the view from any other window and clears decorView, so
        // attachToActivity does not skip a reattach to the same window.
        detachFromCurrentActivity();

        try {
            if (Thread.currentThread() != activity.getMainLooper().getThread()) {
                activity.runOnUiThread(() -> {
                    attachToActivity(activity);
                });
            } else {
                attachToActivity(activity);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Callback for user taps. viewType is one of the VIEW_TYPE_ constants.
     * onNativePlaybackDisabled does nothing by default and is only called when the playback gate
     * rejects a play/pause tap.
     */
    public interface OnMiniPlayerViewClickListener {
        void onClick(int viewType, Playable playable, boolean isPlaying);

        default void onNativePlaybackDisabled(int errorCode, String message, @Nullable Playable playable) {
        }
    }
}
