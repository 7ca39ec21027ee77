/*
 * Drives Principal through its screens: start-up, article pictures, drawer items, the settings
 * item, the back key and new intents. start launches the activity with the package's launcher
 * intent and idles, so everything queued at start-up has run. found insists on exactly one
 * matching view, which catches duplicate labels. clickNav uses found to tap drawer entries by
 * their visible text. page reads the current fragment, and chosen unwraps the intent inside a
 * chooser. Each test reads the next started activity in launch order, one per action.
 */
package jaltetro.vikkynsnorth.noticias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import fragments.Nav06Fragment;
import fragments.Nav08Fragment;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
    /**
     * Kept so a test can deliver new intents to the activity that start built.
     */
    private ActivityController<? extends Principal> controller;

    /** Starts the app as its manifest declares it: the launcher activity of this package. */
    private Principal start() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent from the package manager, so Principal starts with the same action
        // and categories as a real launch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start, resume and visible.
        controller = Robolectric.buildActivity(Principal.class, launch).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with the text as the message unless exactly one view under root matches.
     */
    private static View found(View root, String text, int flags) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, flags);
        assertEquals(text, 1, views.size());
        return views.get(0);
    }

    private static void clickNav(Principal activity, int title) {
        // Matches the item's displayed text, so a drawer entry is found by its label.
        found(activity.findViewById(R.id.nav_view), activity.getString(title), View.FIND_VIEWS_WITH_TEXT).performClick();
        idle();
    }

    private static Object page(Principal activity) {
        return activity.getFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Asserts the next started activity is a chooser and returns the intent it wraps.
     */
    private static Intent chosen(Principal activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startsOnTheMainScreenAndWritesItsPicture() throws Exception {
        Principal activity = start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MAplication);
        // The Application object is the one MAplication.getInstance hands out.
        assertSame(RuntimeEnvironment.getApplication(), MAplication.getInstance());
        for (int id : new int[]{R.id.toolbar, R.id.drawer_layout, R.id.nav_view, R.id.frameLayout,
                R.id.profile_image1, R.id.profile_image8}) {
            assertNotNull(activity.findViewById(id));
        }
        assertEquals(activity.getString(R.string.link_compartilhar), ((TextView) activity.findViewById(R.id.textLink)).getText().toString());
        // isShown needs the view and every ancestor to be visible, so the last picture must be on
        // screen.
        assertTrue(activity.findViewById(R.id.profile_image8).isShown());

        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this also needs setup to have laid out
        // the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the folders are created if missing.
        File file = new File("target/screenshots/principal.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }

    @Test
    public void opensEachArticleFromItsPictureAndItsLabelWithinTwoDaysOfAnAd() throws Exception {
        Principal activity = start();
        // A time of now keeps every tap within two days of an ad, so no interstitial gets in the
        // way.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        AppPreferences.getInstance(activity).setLastAdTime(now);
        int[] images = {R.id.profile_image1, R.id.profile_image2, R.id.profile_image3, R.id.profile_image4,
                R.id.profile_image5, R.id.profile_image6, R.id.profile_image7, R.id.profile_image8};
        for (int n = 1; n <= 8; n++) {
            // The index is n - 1 because n counts from 1.
            View image = activity.findViewById(images[n - 1]);
            // The label beside the picture runs the layout's android:onClick handler noticia0N.
            for (View view : new View[]{image, ((ViewGroup) image.getParent()).getChildAt(1)}) {
                // The label is the second child of the picture's parent.
                view.performClick();
                idle();
                // A single digit n builds each expected class name, which works up to 8.
                assertEquals("fragments.Noticia0" + n + "Fragment", page(activity).getClass().getName());
                // Each article is added to the back stack as one entry, and back pops it again.
                assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
                activity.onBackPressed();
                idle();
                assertNull(page(activity));
            }
        }
        // The stored time is unchanged, so no ad was shown on any of the sixteen taps.
        assertEquals(now, AppPreferences.getInstance(activity).getLastAdTime());
    }

    @Test
    public void drawerOpensFromTheToolbarAndItsItemsDoTheirJobs() {
        Principal activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's drawer button is found by its content description.
        found(toolbar, activity.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));

        clickNav(activity, R.string.menu_sobre);
        assertTrue(page(activity) instanceof Nav06Fragment);
        // Choosing an entry also closes the drawer.
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
        clickNav(activity, R.string.menu_privacidade);
        assertTrue(page(activity) instanceof Nav08Fragment);

        clickNav(activity, R.string.menu_compartilhar);
        // getNextStartedActivity removes each intent it returns, so every check reads only what
        // the last tap started.
        Intent share = chosen(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Link text and link are joined with no separator in between.
        assertEquals(activity.getString(R.string.link_texto) + activity.getString(R.string.link_compartilhar),
                share.getStringExtra(Intent.EXTRA_TEXT));

        clickNav(activity, R.string.menu_contato);
        Intent mail = chosen(activity);
        // The message/rfc822 type limits the chooser to mail apps.
        assertEquals("message/rfc822", mail.getType());
        assertEquals(activity.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        clickNav(activity, R.string.menu_avaliar);
        // When nothing blocks it, the rating entry opens the store's market URI for this package.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.textLink).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.link_compartilhar)), link.getData());
    }

    @Test
    public void withoutAStoreRatingOpensTheWebAndWithoutMailAnErrorToastShows() {
        Principal activity = start();
        // From now on, startActivity throws ActivityNotFoundException for any intent that nothing
        // resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "browser.example.Browser";
        // Only the web address resolves, so the market intent fails and the web one can start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);

        clickNav(activity, R.string.menu_avaliar);
        // The rating entry falls back to the web page when the market intent fails.
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());

        clickNav(activity, R.string.menu_contato);
        // Nothing resolves the mail chooser, so it fails to start and a long toast shows instead.
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals(activity.getString(R.string.app_send_email), ((TextView) toast.getView().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void settingsItemSharesTheAppLink() {
        Principal activity = start();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
        assertEquals(activity.getString(R.string.link_texto) + activity.getString(R.string.link_compartilhar),
                chosen(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backPopsOnePageThenFinishes() {
        Principal activity = start();
        clickNav(activity, R.string.menu_sobre);
        clickNav(activity, R.string.menu_privacidade);
        // The first back pops only the privacy page.
        activity.onBackPressed();
        idle();
        assertTrue(page(activity) instanceof Nav06Fragment);
        activity.onBackPressed();
        idle();
        assertNull(page(activity));
        // With the back stack empty, the activity is still running.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // No idle is needed, because finish sets the flag at once.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newIntentWithABodyShowsItsDialogAndWithoutOneShowsNone() {
        Principal activity = start();
        controller.newIntent(new Intent().putExtra("title", "Aviso").putExtra("body", ""));
        idle();
        // An empty body shows no dialog. The LoadingDialog spinner is a plain Dialog, so it never
        // counts as an AlertDialog here.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        controller.newIntent(new Intent().putExtra("title", "Aviso").putExtra("body", "Nova edição"));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A non-empty body brings up a dialog with the title and body.
        assertTrue(dialog.isShowing());
        assertEquals("Aviso", shadowOf(dialog).getTitle().toString());
        assertEquals("Nova edição", shadowOf(dialog).getMessage().toString());
        // The intent reached the running activity; no new instance was made.
        assertSame(activity, controller.get());
    }
}
