/*
 * Wraps one private SharedPreferences file opened through the application context. put picks the
 * typed editor call from the value's runtime class and writes with apply; getSharedPreference
 * picks the typed getter from the default's class, so callers must pass a default of the type that
 * was stored.
 */
package com.valmelio.driver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences file (default "share_data"). put stores a value by its type;
 * getSharedPreference reads back a value of the type of its default.
 */
public class SharedPreferencesUtils {
    private static final String DEFAULT_NAME = "share_data";
    private final SharedPreferences sp;

    public SharedPreferencesUtils(Context context) {
        this(context, DEFAULT_NAME);
    }

    public SharedPreferencesUtils(Context context, String name) {
        // Using the application context means the instance keeps no reference to an activity
        // passed in.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Every other type, such as Double or String, is stored as its toString text: 1.5d
            // becomes "1.5".
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public Object getSharedPreference(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or non-primitive default reads the key as a string; a key stored with another
        // type makes SharedPreferences throw ClassCastException.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    /** Writes what put and remove queued to disk before returning. */
    public void sync() {
        sp.edit().commit();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
