/*
 * Keeps one shared Gson instance and wraps three tasks: serialising, parsing to a class, and
 * parsing a JSON array into a typed list.
 */
package com.galnevex.businesssdk.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Shared Gson instance and JSON helpers. */
public final class GsonHelper {
    private static final Gson GSON = new Gson();

    private GsonHelper() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) return null;
        return GSON.fromJson(json, clazz);
    }

    /**
     * TypeToken.getParameterized builds List<clazz> at run time, so each element parses as clazz
     * rather than as a generic map.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) return null;
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
