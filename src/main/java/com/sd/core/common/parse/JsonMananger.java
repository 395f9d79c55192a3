/*
 * Turns JSON text into one object or a typed list, both through one shared Gson instance.
 */
package com.sd.core.common.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON text to beans and lists of beans.
 */
public class JsonMananger {
    private static final Gson GSON = new Gson();

    public static <T> T jsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // getParameterized builds List<cls> at run time, so Gson creates cls elements instead of
        // generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
