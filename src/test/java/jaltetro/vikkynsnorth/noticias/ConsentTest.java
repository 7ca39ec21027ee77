/*
 * Checks that Principal's ads and its settings item follow the consent flow. The tests run that
 * flow by creating the activity alone and then finishing its start-up. Principal.adBannerView is
 * treated as set to the banner frame once ad loading has begun. That makes it the marker for when
 * ads load, on a first start and again once consent is stored.
 */
package jaltetro.vikkynsnorth.noticias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartLoadsAdsOnlyOnceTheConsentFlowEnds() {
        ActivityController<Principal> controller = Robolectric.buildActivity(Principal.class).create();
        FrameLayout banner = controller.get().findViewById(R.id.ad01);
        // After create alone, ad loading has not begun on a first start.
        assertNotSame(banner, Principal.adBannerView);

        controller.start().resume().visible();
        idle();
        // Once start-up finishes and the callback runs, the frame is registered and its banner has
        // loaded.
        assertSame(banner, Principal.adBannerView);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void secondStartWithStoredConsentLoadsAdsBeforeTheCallbackAndOnlyOnce() {
        // A full first run stores consent for the next activity.
        Robolectric.buildActivity(Principal.class).setup();
        idle();

        ActivityController<Principal> controller = Robolectric.buildActivity(Principal.class).create();
        FrameLayout banner = controller.get().findViewById(R.id.ad01);
        // With consent already stored, ads start loading during create, before the consent
        // callback.
        assertSame(banner, Principal.adBannerView);
        // Kept so the callback can be shown to leave this banner alone.
        View bannerAd = banner.getChildAt(0);

        controller.start().resume().visible();
        idle();
        assertEquals(1, banner.getChildCount());
        // One child and the same AdView: the callback did not load the banner a second time.
        assertSame(bannerAd, banner.getChildAt(0));
    }

    @Test
    public void actionSettingsShowsOncePrivacyOptionsAreRequired() {
        ActivityController<Principal> controller = Robolectric.buildActivity(Principal.class).create();
        Principal activity = controller.get();
        // The PopupMenu only supplies an empty Menu to build the options into before the toolbar's
        // own menu exists.
        Menu beforeUpdate = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(beforeUpdate);
        // Before the consent information has been updated, the settings item is hidden.
        assertFalse(beforeUpdate.findItem(R.id.action_settings).isVisible());

        controller.start().resume().visible();
        idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // After the flow, the toolbar's real menu shows the item.
        assertTrue(toolbar.getMenu().findItem(R.id.action_settings).isVisible());
    }
}
