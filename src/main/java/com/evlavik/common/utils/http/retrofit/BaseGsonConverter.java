package com.evlavik.common.utils.http.retrofit;

import org.json.JSONObject;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Base of the reply converters: the declared type and its raw class, and the reading of replies
 * whose declared type is a plain value taken from the "data" field.
 */
public abstract class BaseGsonConverter<T> implements Converter<ResponseBody, T> {
    protected final Type type;
    protected final Class<?> rawType;

    protected BaseGsonConverter(Type type, Class<?> rawType) {
        this.type = type;
        this.rawType = rawType;
    }

    /** The "data" value when rawType is String, a number or Boolean; otherwise null. */
    protected Object convertBaseType(JSONObject object, Class<?> rawType) {
        if (rawType == String.class) {
            return object.optString("data");
        } else if (rawType == Integer.class || rawType == int.class) {
            return object.optInt("data");
        } else if (rawType == Long.class || rawType == long.class) {
            return object.optLong("data");
        } else if (rawType == Double.class || rawType == double.class) {
            return object.optDouble("data");
        } else if (rawType == Boolean.class || rawType == boolean.class) {
            return object.optBoolean("data");
        }
        return null;
    }
}
