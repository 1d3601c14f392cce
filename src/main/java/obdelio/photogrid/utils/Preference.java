/*
 * Wraps the private SharedPreferences file "photogrid". Reads fall back to defaults, and writes
 * use apply, which updates memory at once and saves to disk in the background.
 */
package obdelio.photogrid.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store, kept in one SharedPreferences file.
 */
public class Preference {

    private SharedPreferences preferences;

    public Preference(Context context) {
        preferences = context.getSharedPreferences("photogrid", Context.MODE_PRIVATE);
    }

    // null when the key was never set
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // 0 when the key was never set
    public Integer getInteger(String key) {
        // Never null; an unset key and a stored 0 both return 0.
        return preferences.getInt(key, 0);
    }

    public void setInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
