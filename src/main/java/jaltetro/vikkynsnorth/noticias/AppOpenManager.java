/*
 * Loads and shows full-screen app-open ads when the app comes to the foreground. The constructor
 * subscribes to activity callbacks, which keep currentActivity on the latest started or resumed
 * activity, and to process lifecycle events, whose ON_START calls showAdIfAvailable. That method
 * weighs the stored screen name, last-ad time, update flag and cached ad age, then shows the ad or
 * calls loadAd, which fills appOpenAd asynchronously. Both read preferences and resources through
 * currentActivity, so they rely on it being set.
 */
package jaltetro.vikkynsnorth.noticias;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Cached ad ready to show; it is null until a load succeeds and again after the shown ad is
     * dismissed.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private MAplication application;
    private static String ad_unit_id = "";
    /**
     * Static and public, so all instances share it; it is set when an ad appears and cleared only
     * on dismissal.
     */
    public static boolean isShowingAd = false;
    /**
     * Latest activity from the lifecycle callbacks; it becomes null after any activity is
     * destroyed.
     */
    private Activity currentActivity;
    private long loadTime = 0;

    public AppOpenManager(MAplication myApplication) {
        application = myApplication;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Returns at once while a cached ad is under four hours old. Otherwise it requests a new one,
     * unless the stored current screen is one of the listed names.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        // On these screens no load starts at all; unlike the list in showAdIfAvailable, this one
        // also holds Mais08_Fragment.
        if (AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not01_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not02_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not03_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not04_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not05_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not06_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not_Notifica") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Mais02_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Mais03_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Mais08_Fragment")
        ) {
        }
        else {
            // On success the ad and its load time are kept for isAdAvailable. A failed load leaves
            // appOpenAd as it was, so a later call tries again.
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            };
            ad_unit_id = currentActivity.getString(R.string.id_abertura);
            AppOpenAd.load(application,
                    ad_unit_id, createAdRequest(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    /**
     * True while less than numHours have passed since loadTime. For 4 hours the limit is 3,600,000
     * × 4 = 14,400,000 ms, so an ad loaded exactly 14,400,000 ms ago already counts as stale.
     */
    private boolean wasLoadedWithinHours(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * An ad counts as available only if one is cached and it was loaded under four hours ago.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithinHours(4);
    }

    public void showAdIfAvailable() {
        // Seeds a last-ad time so daysSince always has a value to work from.
        if (TextUtils.isEmpty(AppPreferences.getInstance(currentActivity).getLastAdTime())) {
            AppPreferences.getInstance(currentActivity).setLastAdTime("2021-06-22 15:37:50");
        }
        // On these screens nothing happens: no show and no load. Mais08_Fragment is missing from
        // this list and is handled in the else branch below.
        if (AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not01_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not02_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not03_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not04_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not05_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not06_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Not_Notifica") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Mais02_Fragment") ||
                AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Mais03_Fragment")
        ) {
        } else {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Stores now as the last ad time, drops the used ad and loads the next one.
                    // The next show then waits on daysSince again.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Uses the same yyyy-MM-dd HH:mm:ss layout as the value seeded above.
                    AppPreferences.getInstance(currentActivity).setLastAdTime(dateFormat.format(new Date()));
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Blocks further shows while set. Only onAdDismissedFullScreenContent
                    // above clears it.
                    isShowingAd = true;
                }
            };
            if (!AppPreferences.getInstance(currentActivity).getCurrentScreen().equals("Mais08_Fragment")) {
                // Shows only when daysSince reports more than 2, the update flag is not "Sim",
                // no ad is showing and a fresh ad is loaded. Otherwise it clears ad state and
                // loads.
                if (DateUtils.daysSince(AppPreferences.getInstance(currentActivity).getLastAdTime()) > 2
                        && !AppPreferences.getInstance(currentActivity).getUpdateFlag().equals("Sim")
                        && !isShowingAd && isAdAvailable()) {
                    // The callback is set before show, so the dismiss handler is in place when the
                    // ad appears.
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);
                } else {
                    // Whenever no ad is shown, the stored ad state is cleared and a load is tried;
                    // loadAd skips the load if a fresh ad is already cached.
                    AppPreferences.getInstance(currentActivity).setAdState("");
                    loadAd();
                }
            } else if (DateUtils.daysSince(AppPreferences.getInstance(currentActivity).getLastAdTime()) > 2) {
                // The same check for Mais08_Fragment, which the one above leaves out.
                if (!AppPreferences.getInstance(currentActivity).getUpdateFlag().equals("Sim")
                        && !isShowingAd && isAdAvailable()) {
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);
                } else {
                    AppPreferences.getInstance(currentActivity).setAdState("");
                    loadAd();
                }
            }
        }
    }

    /**
     * Runs when the whole process comes to the foreground, not on each change of activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference when any activity is destroyed, even while another one is still in
        // front, until the next start or resume sets it again.
        currentActivity = null;
    }
}
