/*
 * Reads and writes typed values in a single private SharedPreferences file named by PREF_NAME.
 * putValue and getValue choose the typed accessor from the runtime type of the value or of the
 * default. Writes go through SharedPreferencesCompat, which uses apply when it is found and commit
 * otherwise.
 */
package com.hzy.meigayu.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPUtil {
    public static final String PREF_NAME = "share_data";

    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        // String, Integer, Boolean, Float and Long are stored as their own types. Any other object
        // is stored as its toString text, so a null value throws a NullPointerException instead of
        // being stored.
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else
            editor.putString(key, value.toString());

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * The default's type picks the getter, so it must match how the key was stored. Reading a key
     * stored as an int with a String default makes SharedPreferences throw ClassCastException. A
     * default of any other type, or null, returns null without reading.
     */
    public static Object getValue(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);

        if (defaultObject instanceof String)
            return sp.getString(key, (String) defaultObject);
        else if (defaultObject instanceof Integer)
            return sp.getInt(key, (Integer) defaultObject);
        else if (defaultObject instanceof Boolean)
            return sp.getBoolean(key, (Boolean) defaultObject);
        else if (defaultObject instanceof Float)
            return sp.getFloat(key, (Float) defaultObject);
        else if (defaultObject instanceof Long)
            return sp.getLong(key, (Long) defaultObject);
        else
            return null;
    }

    public static void removeValue(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    // 清除所有数据
    public static void clearAll(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    // 查询某个key是否存在
    public static boolean contains2(Context context, String key) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).contains(key);
    }

    public static Map<String, ?> getAll2(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getAll();
    }

    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the class is first used. It stays null only if Editor has no public
         * apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * apply writes to disk asynchronously and returns at once. If the method is missing or
         * invoking it throws, the fall-through below writes with commit instead.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // commit writes synchronously on the calling thread. It is reached only when apply was
            // not found or failed.
            editor.commit();
        }
    }



}
