/*
 * Reflection helpers that check whether a class is loadable and build instances through public
 * constructors. Each createFromClass overload catches any exception during lookup or construction,
 * logs it and returns null, so callers must handle a null result. The String overloads first
 * resolve the name with Class.forName.
 */
package com.galnevex.businesssdk.utils;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.Arrays;

public class ClassUtil {
    private static final String TAG = "ClassUtil";

    public static boolean existClass(String className) {
        try {
            // Class.forName also runs the class's static initializers when it loads it; only
            // ClassNotFoundException is caught, so other loading errors propagate.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            Logger.v(TAG, "exist() " + "ClassNotFoundException " + className);
            return false;
        }
    }

    public static <T> T createFromClass(String className) {
        return createFromClass(className, new Class[]{}, new Object[]{});
    }

    public static <T> T createFromClass(String className, Class[] parameterTypes, Object[] initargs) {
        Logger.v(TAG, "ClassUtil createFromClass() " + className + "   params " +
                Arrays.toString(initargs));
        T intent = null;
        try {
            Class clazz = Class.forName(className);
            // getConstructor matches only public constructors whose declared parameter types equal
            // parameterTypes exactly.
            Constructor<?> constructor = clazz.getConstructor(parameterTypes);
            // 设置构造函数可访问
            constructor.setAccessible(true);
            // 通过构造函数创建实例
            intent = (T) constructor.newInstance(initargs);
        } catch (Exception error) {
            Logger.d(TAG, "ClassUtil createFromClass() " + "params " + className + error.getClass().getName());
        }
        return intent;
    }

    public static <T> T createFromClass(Class<?> clazz, Class[] parameterTypes, Object[] initargs) {
        Logger.v(TAG, "ClassUtil createFromClass() " + clazz + "   params " +
                Arrays.toString(initargs));
        T intent = null;
        try {
            Constructor<?> constructor = clazz.getConstructor(parameterTypes);
            // 设置构造函数可访问
            constructor.setAccessible(true);
            // 通过构造函数创建实例
            intent = (T) constructor.newInstance(initargs);
        } catch (Exception error) {
            Logger.d(TAG, "ClassUtil createFromClass() " + "params " + clazz + error.getClass().getName());
        }
        return intent;
    }

    public static <T> T createFromClass(String className, Object... initargs) {
        // Each argument must be non-null, because its runtime class is read here, outside any try
        // block. Activities map to Activity.class and other Contexts to Context.class, and the
        // Activity check comes first because an Activity is also a Context. Anything else uses its
        // exact class: an Integer argument looks for an Integer parameter, not int.
        Class[] parameterTypes = new Class[initargs.length];
        for (int i = 0; i < initargs.length; i++) {
            Object initarg = initargs[i];
            if (initarg instanceof Activity) {
                parameterTypes[i] = Activity.class;
            } else if (initarg instanceof Context) {
                parameterTypes[i] = Context.class;
            } else {
                parameterTypes[i] = initarg.getClass();
            }
        }
        return createFromClass(className, parameterTypes, initargs);
    }

    public static <T> T createFromClass(Class<?> clazz) {
        Logger.v(TAG, "ClassUtil createFromClass() " + clazz);
        T intent = null;
        try {
            // 通过getConstructor得到构造函数
            Constructor<?> constructor = clazz.getConstructor();
            // 设置构造函数可访问
            constructor.setAccessible(true);
            // 通过构造函数创建实例
            intent = (T) constructor.newInstance();
        } catch (Exception error) {
            Logger.d(TAG, "ClassUtil createFromClass() " + clazz + error.getClass().getName());
        }
        return intent;
    }
}
