/*
 * A RelativeLayout that the user drags by touch, kept inside screen margins, which on release
 * snaps to an edge and later tucks partly past that edge at half opacity. onTouchEvent drives
 * everything: a press restores full opacity and the configured margins and cancels any pending
 * hide, each move re-lays the view by the finger's offset, and release or cancel computes the snap
 * distance into targetX/targetY. The snap is either animated by startTranslateAnimation, whose end
 * handler commits the position with vertifyLayout and schedules start2Hide, or applied at once by
 * vertifyLayout. A press that barely moves is reported as a click or, when held over a second, a
 * long click.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import java.util.TimerTask;

/**
 * 自定义拖动view
 */
public class CustomDragView extends RelativeLayout {

    private final static String TAG = "DragView";// 类名
    private static final long DEFAULT_ANIMATION = 500L;// 缺省的动画间隔

    private Context context;

    /**
     * Chooses between startTranslateAnimation and an immediate vertifyLayout when snapping; true
     * unless setAnimation(false) is called.
     */
    private boolean hasAnimation; // 是否要使用动画

    /**
     * Press point in the view's own coordinates from getX/getY, not screen coordinates.
     */
    private int startX, startY; // 起始点
    /**
     * Snap distance in pixels from the current position, used as the TranslateAnimation end
     * deltas; in mode 1 the sign of targetY also picks the edge in vertifyLayout.
     */
    private int targetX, targetY;// 结束点
    /**
     * Left and top are distances from the screen's left and top edges, right and bottom are
     * distances from its right and bottom edges; with windowWidth 1080 and rightBoundary 20 the
     * view's right edge stops at 1060.
     */
    private int leftBoundary, topBoundary, rightBoundary, bottomBoundary;// 边框，分别为左，上，右，下
    /**
     * Copies kept by setBoundary because the hide task overwrites leftBoundary and rightBoundary
     * with -50.
     */
    private int setLeftBoundary, setRightBoundary;// setBoundary 设置的左右边框，按下时恢复

    private long animationDuration = DEFAULT_ANIMATION; // 设置动画间隔
    /**
     * Compared with the release time to tell a click (up to 1000 ms) from a long click.
     */
    private long startTime; // 按下的时间
    /**
     * Read once in the constructor from the default display and used as the right and bottom
     * limits.
     */
    private int windowWidth; // 屏幕的宽度
    private int windowHeight; // 屏幕的高度

    /**
     * Posted to the view's message queue as a Runnable rather than scheduled on a Timer; kept so
     * ACTION_DOWN can remove the latest one.
     */
    private TimerTask timerTask;
    /**
     * Set during ACTION_MOVE once the finger has shifted over 2 px, and blocks click handling on
     * release.
     */
    private boolean move;

    /**
     * Selects the snap rule: 0 nearest left or right edge, 1 nearest top or bottom edge, 2 left, 3
     * right, 4 top, 5 bottom; any other value computes no new target and vertifyLayout lays
     * nothing out.
     */
    private int ORIENTATION;

    /**
     * True after the hide task has run; set back to false on the next press.
     */
    private boolean currentShowIsHideState = false;

    public CustomDragView(Context context) {
        this(context, null);
    }

    public CustomDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every instance gets the animation default and the
     * screen size.
     */
    public CustomDragView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        hasAnimation = true;// 默认有动画
        //获取屏幕的宽度和高度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;
        windowHeight = dm.heightPixels;
    }

    /**
     * Returns this so the setters can be chained.
     */
    public CustomDragView setAnimation(boolean yesOrNo) {
        hasAnimation = yesOrNo;
        return this;
    }

    /**
     * 设置动画时间
     */
    public CustomDragView setDuration(long millisecond) {
        animationDuration = millisecond;
        return this;
    }

    /**
     * 设置边距
     */
    public CustomDragView setBoundary(int left, int top, int right, int bottom) {
        // Left and right go to both the working and saved fields so ACTION_DOWN can restore them
        // after a hide; top and bottom are never overwritten, so they are stored once.
        leftBoundary = setLeftBoundary = left;
        topBoundary = top;
        rightBoundary = setRightBoundary = right;
        bottomBoundary = bottom;
        return this;
    }

    /**
     * 设置点击事件
     */
    public CustomDragView setOnDragViewClickListener(onDragViewClickListener onDragViewClickListener) {
        this.onDragViewClickListener = onDragViewClickListener;
        return this;
    }

    /**
     * 设置长按点击事件
     */
    public CustomDragView setOnDragViewLongClickListener(onDragViewLongClickListener onDragViewLongClickListener) {
        this.onDragViewLongClickListener = onDragViewLongClickListener;
        return this;
    }

    /**
     * 触屏监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 触屏实时位置
        int x = (int) event.getX();
        int y = (int) event.getY();

        // getAction() is not masked, so a second finger's pointer down and up events match no case
        // and fall to default.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // A hide still pending from the last snap would fire under the finger.
                removeCallbacks(timerTask);
                // Brings a half-hidden view back to full opacity before it is dragged.
                setAlpha(1);
                currentShowIsHideState = false;
                move = false;

                // Undoes the -50 offset that the hide task sets, back to the margins given to
                // setBoundary, so the view is dragged and snapped fully inside them again.
                leftBoundary = setLeftBoundary;
                rightBoundary = setRightBoundary;

                // Kept in view-local coordinates; since the view is re-laid under the finger on
                // each move, the finger's local position returns near this point, so x - startX
                // works as the step since the last event.
                startX = (int) event.getX();
                startY = (int) event.getY();
                // 按下的时间
                startTime = System.currentTimeMillis();

                break;

            case MotionEvent.ACTION_MOVE:
                // 移动的距离
                int moveX = x - startX;
                int moveY = y - startY;

                // 上下左右四个顶点的位置
                int left = getLeft() + moveX;
                int top = getTop() + moveY;
                int right = getRight() + moveX;
                int bottom = getBottom() + moveY;

                // Each axis is clamped separately: a step past a limit pins that edge and rebuilds
                // the opposite edge from the current size. Example: windowWidth 1080,
                // rightBoundary 20, width 100, getRight() 1000 and moveX 100 gives right 1060 and
                // left 960.
                if (getLeft() + moveX < leftBoundary) {
                    left = leftBoundary;
                    right = left + getWidth();
                }

                if (getTop() + moveY < topBoundary) {
                    top = topBoundary;
                    bottom = top + getHeight();
                }

                // This check runs after the left one, so when the view is wider than the space
                // between the margins the right limit wins.
                if (getRight() + moveX > windowWidth - rightBoundary) {
                    right = windowWidth - rightBoundary;
                    left = right - getWidth();
                }

                if (getBottom() + moveY > windowHeight - bottomBoundary) {
                    bottom = windowHeight - bottomBoundary;
                    top = bottom - getHeight();
                }

                //按照计算后的数值进行布局，达到拖动的视觉效果
                layout(left, top, right, bottom);

                // The gesture is marked as a drag once either axis passes 2 px in one step.
                if (Math.abs(x - startX) > 2.0f || Math.abs(y - startY) > 2.0f) {
                    move = true;
                }

                break;

            // A cancelled gesture computes and starts its snap from the current layout before
            // falling through.
            case MotionEvent.ACTION_CANCEL:

                switch (ORIENTATION) {
                    case 0:
                        //靠左或者靠右
                        int xPosition = getRight() - (getRight() - getLeft()) / 2;
                        // The centre is compared with half the screen; at or left of it snaps
                        // left. Example: left 600 and right 700 on a 1080 screen give centre 650,
                        // so with rightBoundary 20 targetX is 1080 - 20 - 700 = 360.
                        if (xPosition <= windowWidth / 2) {
                            // Negative distance back to the left margin; left 300 with
                            // leftBoundary 20 gives -280.
                            targetX = -(getLeft() - leftBoundary);
                        } else {
                            targetX = windowWidth - rightBoundary - getRight();
                        }
                        break;
                    case 1:
                        //靠上或者靠下
                        int yPosition = getBottom() - (getBottom() - getTop()) / 2;
                        if (yPosition <= windowHeight / 2) {
                            targetY = -(getTop() - topBoundary);
                        } else {
                            targetY = windowHeight - bottomBoundary - getBottom();
                        }
                        break;
                    case 2:
                        //靠左边
                        targetX = -(getLeft() - leftBoundary);
                        break;
                    case 3:
                        //靠右边
                        targetX = windowWidth - rightBoundary - getRight();
                        break;
                    case 4:
                        //靠上
                        targetY = -(getTop() - topBoundary);
                        break;
                    case 5:
                        //靠下
                        targetY = windowHeight - bottomBoundary - getBottom();
                        break;
                }

                if (hasAnimation) {
                    startTranslateAnimation();
                } else {
                    vertifyLayout();
                }

                // 继续执行抬起时的处理
            case MotionEvent.ACTION_UP:

                // 处理点击事件和长按事件
                if (Math.abs(x - startX) < 2.0f && Math.abs(y - startY) < 2.0f && !move) {
                    // The hold time is checked only on release, so a long click fires when the
                    // finger lifts, not after a second of holding.
                    if (System.currentTimeMillis() - startTime > 1000) {
                        // 长按事件
                        if (onDragViewLongClickListener != null) {
                            onDragViewLongClickListener.onLongClick();
                        }
                    } else {
                        // 点击事件
                        if (onDragViewClickListener != null) {
                            onDragViewClickListener.onClick();
                        }
                    }
                }

                // Modes 0, 2 and 3 set only targetX and modes 1, 4 and 5 only targetY, so the
                // other axis keeps whatever value it last had.
                switch (ORIENTATION) {
                    case 0:
                        //靠左或者靠右
                        int xPosition = getRight() - (getRight() - getLeft()) / 2;
                        if (xPosition <= windowWidth / 2) {
                            targetX = -(getLeft() - leftBoundary);
                        } else {
                            targetX = windowWidth - rightBoundary - getRight();
                        }
                        break;
                    case 1:
                        //靠上或者靠下
                        int yPosition = getBottom() - (getBottom() - getTop()) / 2;
                        if (yPosition <= windowHeight / 2) {
                            targetY = -(getTop() - topBoundary);
                        } else {
                            targetY = windowHeight - bottomBoundary - getBottom();
                        }
                        break;
                    case 2:
                        //靠左边
                        targetX = -(getLeft() - leftBoundary);
                        break;
                    case 3:
                        //靠右边
                        targetX = windowWidth - rightBoundary - getRight();
                        break;
                    case 4:
                        //靠上
                        targetY = -(getTop() - topBoundary);
                        break;
                    case 5:
                        //靠下
                        targetY = windowHeight - bottomBoundary - getBottom();
                        break;
                }

                // When both distances are zero nothing is animated or laid out, and so no hide is
                // scheduled.
                if (targetX != 0 || targetY != 0) {
                    if (hasAnimation) {
                        startTranslateAnimation();
                    } else {
                        vertifyLayout();
                    }
                }

                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 设置平移动画
     */
    private void startTranslateAnimation() {
        Log.i("============", "=======Animation======targetX=" + targetX + "===targetY=" + targetY + "===");
        // Deltas run from 0 to the target on each axis, relative to the current position.
        TranslateAnimation anim = new TranslateAnimation(0, targetX, 0, targetY);
        anim.setDuration(animationDuration);
        // Keeps the end frame drawn until onAnimationEnd clears it, while the real layout bounds
        // are still at the start.
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束
                CustomDragView.this.clearAnimation();
                // Moves the real bounds to the edge right after the animation is cleared, so the
                // view does not show at its old place.
                vertifyLayout();
                // true selects the 3000 ms delay.
                start2Hide(true);
            }

        });
        startAnimation(anim);
    }

    /**
     * 位置校正
     */
    private void vertifyLayout() {
        // Places the view flush against its edge using the current boundaries, so after the hide
        // task sets -50 the view ends 50 px beyond the screen edge.
        switch (ORIENTATION) {
            case 0:
                // The view centre picks the edge, as for the target (a centre exactly at half the
                // width counts as left).
                if (getRight() - getWidth() / 2 > windowWidth / 2) {
                    // Right side: left = windowWidth - width - rightBoundary; with width 100,
                    // windowWidth 1080 and rightBoundary -50 the view spans 1030 to 1130.
                    layout(windowWidth - (getWidth() + rightBoundary), getTop(), windowWidth - rightBoundary, getBottom());
                } else {
                    layout(leftBoundary, getTop(), leftBoundary + getWidth(), getBottom());
                }
                break;
            case 1:
                // The edge follows the sign of the last computed targetY: zero or positive goes to
                // the bottom.
                if (targetY >= 0) {
                    layout(getLeft(), windowHeight - bottomBoundary - getHeight(), getRight(), windowHeight - bottomBoundary);
                } else {
                    layout(getLeft(), topBoundary, getRight(), topBoundary + getHeight());
                }
                break;
            case 2:
                layout(leftBoundary, getTop(), leftBoundary + getWidth(), getBottom());
                break;
            case 3:
                layout(windowWidth - (getWidth() + rightBoundary), getTop(), windowWidth - rightBoundary, getBottom());
                break;
            case 4:
                layout(getLeft(), topBoundary, getRight(), topBoundary + getHeight());
                break;
            case 5:
                layout(getLeft(), windowHeight - bottomBoundary - getHeight(), getRight(), windowHeight - bottomBoundary);
                break;
        }
    }

    /**
     * 延时后半隐藏到屏幕边缘
     */
    public void start2Hide(Boolean isFirst) {
        // true waits 3000 ms and false waits 1000 ms. Each call posts a new task to the view (so it
        // runs on the UI thread) and replaces the stored reference.
        if (isFirst) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The -50 margins push the view 50 px past the left or right screen edge until
                    // ACTION_DOWN restores the saved margins.
                    leftBoundary = -50;
                    rightBoundary = -50;
                    setAlpha(0.5f);
                    currentShowIsHideState = true;
                    // Only modes 0, 2 and 3 use these margins, so in the vertical modes the view
                    // only fades.
                    vertifyLayout();
                }
            };
            postDelayed(timerTask, 3000);
        } else {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    leftBoundary = -50;
                    rightBoundary = -50;
                    setAlpha(0.5f);
                    currentShowIsHideState = true;
                    vertifyLayout();
                }
            };
            postDelayed(timerTask, 1000);
        }
    }

    /**
     * Implemented by callers to react to a short press that did not drag.
     */
    public interface onDragViewClickListener {
        void onClick();
    }

    /**
     * Null means short presses are ignored; checked on each release.
     */
    private onDragViewClickListener onDragViewClickListener;

    public interface onDragViewLongClickListener {
        void onLongClick();
    }

    private onDragViewLongClickListener onDragViewLongClickListener;
}
