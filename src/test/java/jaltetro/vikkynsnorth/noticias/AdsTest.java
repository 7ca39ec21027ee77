/*
 * Drives Principal's ad behaviour in the test environment. The tests check that the banner and
 * container frames fill and show. They check how tapping an article picture picks an interstitial
 * slot, waits for the ad to close and refills the used slot. They check that the app-open ad on
 * return depends on the stored ad time and update flag. Ad callbacks and fragment changes complete
 * only when idle runs the main looper. The stored ad time is read back through AppPreferences and
 * DateUtils to tell whether an ad was shown.
 */
package jaltetro.vikkynsnorth.noticias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdsHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Principal's first run leaves exactly this time stored, and it counts as well over two days
     * old.
     */
    private static final String OLD = "2021-06-22 15:37:50";

    /**
     * Runs every task queued on the main looper, which is where ad callbacks and fragment
     * transactions finish.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The simple class name of the page in the frameLayout container, or null when none is shown.
     */
    private static String page(Principal activity) {
        Object page = activity.getFragmentManager().findFragmentById(R.id.frameLayout);
        return page == null ? null : page.getClass().getSimpleName();
    }

    @Test
    public void bannerAndContainerFramesShowOnceTheirAdsLoad() {
        // setup runs create, start, resume and visible in order.
        Principal activity = Robolectric.buildActivity(Principal.class).setup().get();
        idle();
        for (int id : new int[]{R.id.ad01, R.id.ad_container, R.id.ad_container02}) {
            FrameLayout frame = activity.findViewById(id);
            assertEquals(View.VISIBLE, frame.getVisibility());
            assertTrue(frame.getChildAt(0) instanceof AdView);
        }

        // A hidden frame stays hidden until its new banner has loaded, which replaces the old one.
        FrameLayout banner = activity.findViewById(R.id.ad01);
        // Hidden by hand to show that only the loaded callback makes it visible again.
        banner.setVisibility(View.GONE);
        AdsHelper.loadBanner(activity, banner);
        // Still hidden before idle, because the banner's loaded event has not arrived yet.
        assertEquals(View.GONE, banner.getVisibility());
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // One child: the new AdView replaced the earlier one rather than joining it.
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void articleWaitsForTheFirstLoadedInterstitialAndOpensOnceItIsDismissed() {
        Principal activity = Robolectric.buildActivity(Principal.class).setup().get();
        idle();
        AppPreferences preferences = AppPreferences.getInstance(activity);
        assertEquals(OLD, preferences.getLastAdTime());

        // No slot loaded: the article opens at once, the time stays and slot 04 is loaded again.
        AdsHelper.interstitial01 = AdsHelper.interstitial02 = AdsHelper.interstitial03 = AdsHelper.interstitial04 = null;
        // With the time at OLD, a tap tries an interstitial first.
        activity.findViewById(R.id.profile_image2).performClick();
        idle();
        assertEquals("Noticia02Fragment", page(activity));
        assertEquals(OLD, preferences.getLastAdTime());
        // The empty-handed tap still started a load for slot 04, which the idle above completed.
        assertNotNull(AdsHelper.interstitial04);

        // Slots 02 and 04 loaded: 02 shows first, the article opens only when it is dismissed.
        AdsHelper.loadInterstitial02(activity);
        idle();
        // Now slot 02 holds a fresh ad, slot 04 still holds the ad from the reload above, and
        // slots 01 and 03 are empty.
        InterstitialAd used = AdsHelper.interstitial02;
        InterstitialAd fourth = AdsHelper.interstitial04;
        activity.findViewById(R.id.profile_image1).performClick();
        // Before idle the earlier article is still shown, because the new one waits until the ad
        // closes.
        assertEquals("Noticia02Fragment", page(activity));
        idle();
        assertEquals("Noticia01Fragment", page(activity));
        // Showing the ad stamped the current time, which is 0 days old.
        assertEquals(0, DateUtils.daysSince(preferences.getLastAdTime()));
        assertNotNull(AdsHelper.interstitial02);
        // Only the slot that was used is refilled, with a new ad object.
        assertNotSame(used, AdsHelper.interstitial02);
        assertSame(fourth, AdsHelper.interstitial04);
        // No other slot is loaded along the way.
        assertNull(AdsHelper.interstitial01);

        // An ad that fails to show (already shown) still opens the article, without a new time.
        preferences.setLastAdTime(OLD);
        // The time was set back to OLD because the last ad made it current, and within two days no
        // interstitial is tried at all, as PrincipalTest shows. The already shown ad now fills
        // slot 01.
        AdsHelper.interstitial01 = used;
        activity.findViewById(R.id.profile_image3).performClick();
        idle();
        assertEquals("Noticia03Fragment", page(activity));
        assertEquals(OLD, preferences.getLastAdTime());
        // Slot 01 is reloaded after the failed show, just as after a successful one.
        assertNotSame(used, AdsHelper.interstitial01);
    }

    @Test
    public void appOpenAdShowsOnReturnOnlyPastTwoDaysAndWithoutAnUpdate() {
        ActivityController<Principal> controller = Robolectric.buildActivity(Principal.class).setup();
        idle();
        AppPreferences preferences = AppPreferences.getInstance(controller.get());
        // 24 × 3600 × 1000 = 86,400,000 ms back, so daysSince gives 1.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));

        preferences.setUpdateFlag("Sim");
        // pause, stop, restart and resume mimic leaving the app and coming back to it.
        controller.pause().stop().restart().resume();
        idle();
        // With the update flag at "Sim", no ad shows even though OLD is past two days, so the time
        // stays.
        assertEquals(OLD, preferences.getLastAdTime());

        preferences.setUpdateFlag("");
        preferences.setLastAdTime(yesterday);
        controller.pause().stop().restart().resume();
        idle();
        // One day is not past the two-day mark, so the time is left as it was.
        assertEquals(yesterday, preferences.getLastAdTime());

        preferences.setLastAdTime(OLD);
        controller.pause().stop().restart().resume();
        idle();
        // Past two days with no update flag, the return shows an ad and rewrites the time to now.
        assertEquals(0, DateUtils.daysSince(preferences.getLastAdTime()));
    }
}
