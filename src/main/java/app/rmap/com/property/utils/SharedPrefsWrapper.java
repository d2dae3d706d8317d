package app.rmap.com.property.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Two key-value stores over Android SharedPreferences of the application context.
 * getInstance() is the app's own named store; getDefaultSharedInstance() is the default
 * SharedPreferences of the app. A missing String reads as "" and a missing boolean as false.
 */
public class SharedPrefsWrapper {

    private static final String PREFS_NAME = "shared_prefs";

    /** The store's file name; null for the default SharedPreferences. */
    private final String name;

    private SharedPrefsWrapper(String name) {
        this.name = name;
    }

    /** The store of the running application (Android keeps one instance per name). */
    private SharedPreferences preferences() {
        Context context = MyApplication.getAppContext();
        return name == null ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPrefsWrapper getInstance() {
        return SharedPrefsWrapperHolder.instance;
    }

    public SharedPrefsWrapper getDefaultSharedInstance() {
        return DefaultHolder.instance;
    }

    private static class SharedPrefsWrapperHolder {
        public static SharedPrefsWrapper instance = new SharedPrefsWrapper(PREFS_NAME);
    }

    private static class DefaultHolder {
        public static SharedPrefsWrapper instance = new SharedPrefsWrapper(null);
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
