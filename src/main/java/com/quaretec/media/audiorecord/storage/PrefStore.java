package com.quaretec.media.audiorecord.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects as JSON in the SharedPreferences of a given name. Puts are kept in an editor until
 * commit or apply.
 */
public final class PrefStore {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private final Gson gson = new Gson();

    private PrefStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PrefStore getInstance(Context context, String name) {
        return new PrefStore(context, name);
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public final <T> T getObject(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public final void putObject(String key, Object value) {
        editor.putString(key, gson.toJson(value));
    }

    public final void commit() {
        editor.commit();
    }

    public final void apply() {
        editor.apply();
    }
}
