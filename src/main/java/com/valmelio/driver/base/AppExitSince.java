/*
 * Keeps a process-wide registry of activities in two separate lists, one for all tracked
 * activities and one for main-screen activities, so that either group can be finished at once.
 * getInstance lazily creates the one shared instance. addActivity and addMainActivity put an
 * activity in their list once, and for lifecycle-aware activities they register an observer that
 * removes it again on destroy. exit finishes and clears only the full list, and exitMain does the
 * same for the main list only. An activity added to both lists is finished by whichever call runs
 * first.
 */
package com.valmelio.driver.base;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedList;

/**
 * 退出应用实现
 */
public class AppExitSince {
    /**
     * Created by the first getInstance call and then shared by every later caller.
     */
    private static AppExitSince instance;
    /** activity列表 */
    private LinkedList<Activity> activitAll = null;
    /** 主界面activity列表 */
    private LinkedList<Activity> activitMain = null;

    /**
     *  构造方法
     */
    private AppExitSince() {
        activitAll = new LinkedList<Activity>();
        activitMain = new LinkedList<Activity>();
    }

    /**
     * 获取AppExitSince实例
     */
    public static AppExitSince getInstance()
    {
        if (null == instance)
            instance = new AppExitSince();
        return instance;
    }

    /**
     * 添加activity到列表，不重复添加
     * @param activity
     */
    public void addActivity(Activity activity)
    {
        // The observer is registered before the add, so a lifecycle-aware activity drops out of
        // activitAll when it is destroyed. Other activities stay in the list until exit clears it.
        removeOnDestroy(activitAll, activity);
        // contains compares with equals, so adding the same activity twice still leaves a single
        // entry.
        if (null!=activitAll && activitAll.size()>0) {
            //判断acitivty是否存在，存在跳过，不存在添加到集合
            if(!activitAll.contains(activity)) activitAll.add(activity);
        } else {
            if(null!=activitAll) activitAll.add(activity);
        }
    }

    /**
     * 添加MainActivity到列表
     * @param activity
     */
    public void addMainActivity(Activity activity) {
        removeOnDestroy(activitMain, activity);
        if (null!=activitMain && activitMain.size()>0) {
            //判断acitivty是否存在，存在跳过，不存在添加到集合
            if(!activitMain.contains(activity)) activitMain.add(activity);
        } else {
            if(null!=activitMain) activitMain.add(activity);
        }
    }

    /** A destroyed activity leaves the list, so it is not held until exit. */
    private static void removeOnDestroy(LinkedList<Activity> list, Activity activity) {
        // The lambda captures the list it was given, so an activity is removed from the list it
        // was added to and not from the other one.
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) list.remove(activity);
        });
    }

    /**
     * 退出应用
     */
    public void exit() {
        // Finishes each tracked activity in insertion order and then empties the list, so a second
        // call does nothing until new activities are added. activitMain is not touched.
        if (null!=activitAll && activitAll.size()>0) {
            for (Activity activity : activitAll) {
                activity.finish();
            }
            activitAll.clear();
        }
    }

    /**
     * 清空主界面activity
     */
    public void exitMain() {
        // Applies the same finish-then-clear step to the main-screen list only.
        if (null!=activitMain && activitMain.size()>0) {
            for (Activity activity : activitMain) {
                activity.finish();
            }
            activitMain.clear();
        }
    }
}
