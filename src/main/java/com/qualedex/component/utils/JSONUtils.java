/*
 * Turns JSON text into objects by reflection. parseObject and parseArray parse the text. toBean
 * creates an instance through its no-argument constructor and fills each field from the key of the
 * same name. convert decides, per field type, how a value is coerced, calling back into toBean for
 * nested objects and into itself for list elements, with toNumber handling numeric types. Parse
 * and reflection errors are logged and give null or an empty list instead of being thrown.
 */
package com.qualedex.component.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import logging.AppLogger;

/**
 * Maps JSON onto bean models by field name. A field whose key is missing or null keeps its default;
 * a value that does not fit the field's type is skipped. Nested beans and List fields (by their
 * generic element type) are mapped the same way.
 */
public class JSONUtils {

    private static final String TAG = "JSONUtils";

    /**
     * Maps a JSON array text onto a list of clazz. Empty or malformed text gives an empty list.
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Each element goes through convert with clazz as its type, and an element that
                // does not fit becomes a null entry. Malformed text fails in the JSONArray
                // constructor, so the list stays empty.
                list.add(clazz.cast(convert(array.opt(i), clazz, clazz)));
            }
        } catch (JSONException e) {
            AppLogger.warn(TAG, "parseArray " + clazz.getName() + ": " + e);
        }
        return list;
    }

    /**
     * Maps a JSON object text onto a new clazz; null when the text is empty or malformed.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return toBean(new JSONObject(json), clazz);
        } catch (JSONException | ReflectiveOperationException e) {
            AppLogger.warn(TAG, "parseObject " + clazz.getName() + ": " + e);
            return null;
        }
    }

    private static <T> T toBean(JSONObject json, Class<T> clazz) throws ReflectiveOperationException {
        // Needs a no-argument constructor, which may be private; without one, the
        // NoSuchMethodException makes parseObject return null.
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        T bean = constructor.newInstance();
        // Walks up the superclass chain so inherited fields are filled too.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and compiler-added fields are never read from JSON.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                Object raw = json.opt(field.getName());
                if (raw == null || raw == JSONObject.NULL) {
                    continue;
                }
                // getGenericType carries a List field's element type into convert.
                Object value = convert(raw, field.getType(), field.getGenericType());
                if (value != null) {
                    field.setAccessible(true);
                    field.set(bean, value);
                }
            }
        }
        return bean;
    }

    /**
     * Converts one JSON value to type; null when it does not fit.
     */
    private static Object convert(Object raw, Class<?> type, Type genericType) {
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }
        if (type == String.class || type == CharSequence.class) {
            return raw.toString();
        }
        // This is checked before the number branch, because boolean is primitive and toNumber has
        // no boolean case. 1 or "1" gives true; 0, "0" or "" gives false; "yes" gives null.
        if (type == boolean.class || type == Boolean.class) {
            if (raw instanceof Boolean) {
                return raw;
            }
            if (raw instanceof Number) {
                return ((Number) raw).intValue() != 0;
            }
            String text = raw.toString().trim();
            if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text) || "0".equals(text) || text.isEmpty()) {
                return false;
            }
            return null;
        }
        // isPrimitive also covers char, for which toNumber returns null.
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            return toNumber(raw, type);
        }
        if (type == JSONObject.class || type == JSONArray.class || type == Object.class) {
            return type.isInstance(raw) ? raw : null;
        }
        // Only these three declared types are filled as lists. A JSON string holding array text,
        // such as "[1,2]", is parsed as an array first.
        if (List.class == type || ArrayList.class == type || Collection.class == type) {
            JSONArray array = raw instanceof JSONArray ? (JSONArray) raw : null;
            if (array == null && raw instanceof String && ((String) raw).trim().startsWith("[")) {
                try {
                    array = new JSONArray((String) raw);
                } catch (JSONException e) {
                    return null;
                }
            }
            if (array == null) {
                return null;
            }
            // With no declared element type, or a wildcard, items are kept as the raw org.json
            // values. With List<Item>, each JSONObject item becomes an Item, and items that do not
            // fit stay as null entries.
            Type elementType = Object.class;
            if (genericType instanceof ParameterizedType) {
                elementType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            }
            Class<?> elementClass = elementType instanceof Class ? (Class<?>) elementType
                    : elementType instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) elementType).getRawType()
                    : Object.class;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                list.add(elementClass == Object.class ? item : convert(item, elementClass, elementType));
            }
            return list;
        }
        // Any other type is treated as a bean and needs a JSON object; other raw values give null.
        if (raw instanceof JSONObject) {
            try {
                return toBean((JSONObject) raw, type);
            } catch (ReflectiveOperationException e) {
                AppLogger.warn(TAG, "cannot map onto " + type.getName() + ": " + e);
            }
        }
        return null;
    }

    private static Object toNumber(Object raw, Class<?> type) {
        Number number;
        if (raw instanceof Number) {
            number = (Number) raw;
        } else if (raw instanceof Boolean) {
            number = ((Boolean) raw) ? 1 : 0;
        } else {
            try {
                // Text is read as a double, so "3.7" gives 3 for an int field and "1e10" saturates
                // to 2147483647.
                number = Double.valueOf(raw.toString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            // Long text is parsed whole, so large ids keep every digit.
            if (raw instanceof String) {
                try {
                    // For example, "9007199254740993" keeps its last digit here, which the double
                    // would round off; "12.5" fails here and gives 12.
                    return Long.valueOf(((String) raw).trim());
                } catch (NumberFormatException ignored) {
                    // falls back to the double value
                }
            }
            return number.longValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        }
        // char and any other type not listed get null, so the field keeps its default.
        return null;
    }
}
