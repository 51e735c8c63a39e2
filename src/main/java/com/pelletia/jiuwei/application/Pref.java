/*
 * Reads and writes one key of a named SharedPreferences file through the application context, so
 * it needs MyApplication.onCreate to have run.
 */
package com.pelletia.jiuwei.application;

import android.content.SharedPreferences;

/** One stored value of the app's preferences, read with get() and written with set(). */
public class Pref<T> {
    private final String file;
    private final String key;
    private final T defaultValue;

    Pref(String file, String key, T defaultValue) {
        this.file = file;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return MyApplication.getContext().getSharedPreferences(file, 0);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        // Read from getAll(), so a value comes back as the type it was stored with; a missing key
        // yields defaultValue(), which subclasses may override.
        Object value = prefs().getAll().get(key);
        return value == null ? defaultValue() : (T) value;
    }

    protected T defaultValue() {
        return defaultValue;
    }

    public void set(T value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Null removes the key, so the next get() returns the default again; any type other than
        // Boolean, Long and Integer is stored as its toString().
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
