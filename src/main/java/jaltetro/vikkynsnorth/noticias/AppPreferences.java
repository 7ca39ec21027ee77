/*
 * Keeps string settings in one SharedPreferences file, named after the package and private to the
 * app, behind a single process-wide instance. Each public getter or setter maps to a fixed key
 * through get and set. A value written by one screen or task is therefore read back by any other
 * caller holding the instance.
 */
package jaltetro.vikkynsnorth.noticias;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, over its SharedPreferences. Every string getter gives "" when nothing
 * is stored, so callers may call equals on the result.
 */
public class AppPreferences {
    private static AppPreferences instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private AppPreferences(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * The one instance, made again only when the application context changes.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Compared by identity, so any other application context object, even one of the same app,
        // makes a fresh instance and drops the old one.
        if (instance == null || instance.appContext != appContext) {
            instance = new AppPreferences(appContext);
        }
        return instance;
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }

    private void set(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after a set already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getCurrentScreen() {
        return get("currentScreen");
    }

    public String getLastAdTime() {
        return get("lastAdTime");
    }

    /**
     * Written in the yyyy-MM-dd HH:mm:ss form that DateUtils.daysSince reads; any other form
     * counts there as zero days.
     */
    public void setLastAdTime(String lastAdTime) {
        set("lastAdTime", lastAdTime);
    }

    public String getUpdateFlag() {
        return get("updateFlag");
    }

    public void setUpdateFlag(String updateFlag) {
        set("updateFlag", updateFlag);
    }

    public void setAdState(String adState) {
        set("adState", adState);
    }

    public void setLaunchValue(String launchValue) {
        set("launchValue", launchValue);
    }

    public void setRegistration(String registration) {
        set("registration", registration);
    }

    public String getLink() {
        return get("link");
    }

    public void setLink(String link) {
        set("link", link);
    }

    public String getSavedLink() {
        return get("savedLink");
    }

    public void setSavedLink(String savedLink) {
        set("savedLink", savedLink);
    }
}
