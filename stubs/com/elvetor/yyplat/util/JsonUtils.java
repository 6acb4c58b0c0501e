// Stand-in for the YY ad platform's JSON helper (not served): the same helper as JsonUtil under its other name.
package com.elvetor.yyplat.util;

import java.lang.reflect.Type;

public class JsonUtils {

    public static String toJson(Object obj) {
        return JsonUtil.toJson(obj);
    }

    public static <T> T fromJson(String json, Type type) {
        return JsonUtil.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonUtil.fromJson(json, clazz);
    }
}
