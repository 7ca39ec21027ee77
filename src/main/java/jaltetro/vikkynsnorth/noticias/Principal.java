/*
 * Runs the app's main screen: a drawer-and-toolbar activity whose article buttons each swap a
 * fragment into one frame, sometimes after a full-screen ad. onCreate asks ConsentManager for
 * consent and starts the SDK, banner, container ads and a first interstitial through loadAds once
 * canRequestAds allows it, with an AtomicBoolean so that happens once per activity instance. Each
 * article click reads the last ad time from AppPreferences and, when DateUtils.daysSince reports
 * more than 2, shows the first non-null of four static AdsHelper interstitial slots, opening the
 * article from that ad's close or failure callback and reloading the slot; otherwise the article
 * opens at once. Every fragment swap goes onto the back stack, which onBackPressed unwinds before
 * finishing. The drawer offers share, store, email and two more fragment screens, an inexact
 * repeating alarm targets AlarmReceiver, and extras delivered through onNewIntent are shown in a
 * dialog.
 */
package jaltetro.vikkynsnorth.noticias;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.FormError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdsHelper;
import dialogs.LoadingDialog;
import fragments.Nav06Fragment;
import fragments.Nav08Fragment;
import fragments.Noticia01Fragment;
import fragments.Noticia02Fragment;
import fragments.Noticia03Fragment;
import fragments.Noticia04Fragment;
import fragments.Noticia05Fragment;
import fragments.Noticia06Fragment;
import fragments.Noticia07Fragment;
import fragments.Noticia08Fragment;
import jaltetro.vikkynsnorth.noticias.alarmes.AlarmReceiver;

/**
 * Serves as its own drawer listener: onCreate registers it, and each drawer branch registers it
 * again after restyling the tools title. Article screens are reached two ways, through the eight
 * profile_image click listeners built in onCreate and through the public noticia01 to noticia08
 * methods, and both routes use the same more-than-two-days gate before replacing the fragment in
 * frameLayout.
 */
public class Principal extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Per-instance guard that only loadAds reads and sets. It starts false in each new Principal,
     * so an activity recreated after rotation or process restart runs the body of loadAds once
     * more.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    static String TAG = "Principal";

    /**
     * Assigned in onCreate from the system alarm service before scheduleAlarm runs; scheduleAlarm
     * calls setInexactRepeating on it, so it must be set before any call to scheduleAlarm.
     */
    AlarmManager alarmManager;
    LinearLayout messageContainer;

    /**
     * Created in onCreate before anything reads it. onConsentUpdated and onCreateOptionsMenu both
     * call into it, and both rely on onCreate having assigned it first; menu creation comes after
     * onCreate in the activity lifecycle.
     */
    private ConsentManager consentHelper;

    /**
     * Public and static, so other classes can reach the banner frame without a reference to this
     * activity. It is null until loadAds runs, and each loadAds call in a new instance overwrites
     * it with that instance's view. The lint suppression silences the warning about a static field
     * that holds a view.
     */
    @SuppressLint("StaticFieldLeak")
    public static FrameLayout adBannerView;

    /**
     * Built once in onCreate; this class never shows it. hideLoading dismisses it from onStart,
     * onResume and the nav_06 and nav_08 drawer branches, and Dialog.dismiss returns quietly when
     * the dialog is not showing, which those repeated calls rely on.
     */
    private Dialog loadingDialog;

    /**
     * Drawer view; its menu, the tools item and that item's styled title are read from it in
     * onCreate and read again in five drawer branches before each branch acts.
     */
    NavigationView navigationView;
    Menu navigationMenu;
    MenuItem toolsItem;
    /**
     * Styled copy of the tools item title: a TextAppearanceSpan covering every character is
     * applied, then the copy is set back as the item's title.
     */
    SpannableString toolsTitle;

    /**
     * Silences lint about locking orientation in code and about view ids it cannot match to the
     * inflated layout; neither annotation changes runtime behavior.
     */
    @SuppressLint({"SourceLockedOrientationActivity", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the AppCompat delegate and any restored fragments are set
        // up before the content view and toolbar are installed.
        super.onCreate(savedInstanceState);
        // Requests portrait at runtime; when the activity starts in landscape this can cause a
        // configuration change that recreates it, so the rest of onCreate may run twice on such a
        // start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below, including the ones loadAds makes, depends on this layout being
        // set first.
        setContentView(R.layout.principal);

        // Writes the runtime version string of the ads SDK to the log at error priority under the
        // Principal tag.
        Log.e(TAG, "(100) Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // An empty builder leaves test device ids, content rating and child-directed settings
        // unset. Setting it on MobileAds here, before loadAds can make any request, means those
        // requests all carry these defaults.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Must exist before requestConsent below and before the options menu is built, since
        // onCreateOptionsMenu reads isConsentRequired from it.
        consentHelper = new ConsentManager(this);

        // The callback hands its FormError straight to onConsentUpdated, which treats null as no
        // error and checks canRequestAds again on its own instead of relying on the error value.
        consentHelper.requestConsent((formError) -> {
            onConsentUpdated(formError);
        });

        // Checked right after requestConsent so that, when consent from an earlier run already
        // allows ads, loading starts without waiting for the callback. When the callback later
        // calls loadAds too, adsInitialized makes that second call return at once.
        if (consentHelper.canRequestAds()) {
            // loadAds looks up ad views by id, so this early call depends on setContentView having
            // already run above.
            loadAds();
        }

        // Installing the toolbar as the action bar lets onCreateOptionsMenu's items appear on it
        // and gives the drawer toggle its navigation icon.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Sets the stored launch value to an empty string on every onCreate, including a
        // recreation after rotation.
        AppPreferences.getInstance(getApplicationContext()).setLaunchValue("");
        // Assigns a shared static field; being static, the value stays for the life of the process
        // across activity instances.
        MAplication.defaultValue = "1";

        // Created here but not shown; onStart and onResume dismiss it right after onCreate
        // finishes.
        loadingDialog = LoadingDialog.create(this);

        // Must be assigned before scheduleAlarm below, which uses it.
        alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(getApplicationContext(), AlarmReceiver.class);
        PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        // Runs on every onCreate. AlarmManager cancels an existing alarm whose PendingIntent
        // matches the new one, and scheduleAlarm builds the same request code and target each
        // time, so repeated creations replace one schedule rather than stacking several.
        scheduleAlarm();

        ProgressBar progressBar = findViewById(R.id.progressBar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon; the two string ids are the
        // accessibility descriptions for the open and closed states.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        drawer.addDrawerListener(drawerToggle);
        // syncState sets the icon to match whether the drawer is currently open, which matters
        // after recreation when the drawer can come back already open.
        drawerToggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationMenu = navigationView.getMenu();
        // Looks up the tools group item whose title gets styled; the same lookup and styling are
        // repeated in each matched drawer branch of onNavigationItemSelected.
        toolsItem = navigationMenu.findItem(R.id.tools);
        toolsTitle = new SpannableString(toolsItem.getTitle());
        // The span runs from index 0 to the title's length with flags 0, so it covers every
        // character; a 5-character title gets the span over 0 to 5.
        toolsTitle.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, toolsTitle.length(), 0);
        toolsItem.setTitle(toolsTitle);
        // Registers this activity so onNavigationItemSelected receives drawer taps.
        navigationView.setNavigationItemSelectedListener(Principal.this);

       // First of eight avatar buttons; each listener below runs the same ad gate and differs only
       // in the fragment class it opens, here Noticia01Fragment.
       CircleImageView profile_image1 = findViewById(R.id.profile_image1);
       profile_image1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // TextUtils.isEmpty is true for both null and an empty string, so a first run with
               // nothing stored gets a fixed past timestamp in the same yyyy-MM-dd HH:mm:ss layout
               // the dismiss callbacks write, and the read below sees that instead of an empty
               // value.
               if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
                   AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
               }
               // The ad path runs only when daysSince returns more than 2. A result of 2 opens the
               // article directly; 3 or more tries the slots. The stored time changes only in the
               // onAdDismissedFullScreenContent override below. Until that runs, every click past
               // the gap tries a slot again.
               if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
                   // Slots are tried in the order 01, 02, 03, 04 and the first non-null one is
                   // shown. Reading the static field into a local once means the null check and
                   // the show act on the same object even if the field is reassigned later.
                   InterstitialAd ad01 = AdsHelper.interstitial01;
                   if (ad01 != null) {
                       ad01.show(Principal.this);
                       // Dismissed and failed to show both open Noticia01Fragment, then clear and
                       // reload slot 01. Only dismissed writes the current time, so the
                       // more-than-2-days gap restarts from it alone. Shown is empty and leaves
                       // navigation to the other two.
                       ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                               @Override
                               public void onAdDismissedFullScreenContent() {
                                   super.onAdDismissedFullScreenContent();
                                   DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                   // SimpleDateFormat uses the device's default time zone, so the
                                   // stored string is local wall-clock time. The result is 19
                                   // characters: a 4-digit year, then month, day, 24-hour hour,
                                   // minute and second at two digits each, with dashes, a space
                                   // and colons between.
                                   AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia01Fragment fragment = new Noticia01Fragment();
                                   // replace removes whatever fragment sits in frameLayout and
                                   // adds the article; addToBackStack(null) records an unnamed
                                   // entry so onBackPressed can pop back to the previous screen.
                                   transaction.replace(R.id.frameLayout, fragment);
                                   transaction.addToBackStack(null);
                                   transaction.commit();
                                   // While the slot is null, gated clicks skip straight to slot
                                   // 02; loadInterstitial01 is called right after to request a
                                   // replacement for this slot.
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.loadInterstitial01(Principal.this);
                               }

                               @Override
                               public void onAdFailedToShowFullScreenContent(AdError adError) {
                                   // No timestamp is written on failure, so the gap test is still
                                   // true on the next click; if slot 02 holds an ad then, that
                                   // click shows it.
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia01Fragment fragment = new Noticia01Fragment();
                                   transaction.replace(R.id.frameLayout, fragment);
                                   transaction.addToBackStack(null);
                                   transaction.commit();
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.loadInterstitial01(Principal.this);
                               }

                               @Override
                               public void onAdShowedFullScreenContent() {
                               }
                           }
                       );
                   } else {
                       // Reached only when slot 01 is null. Example: 01 null and 02 ready means
                       // this click shows 02, and afterward only 02 is cleared and reloaded; 01 is
                       // left as it was.
                       InterstitialAd ad02 = AdsHelper.interstitial02;
                       if (ad02 != null) {
                           ad02.show(Principal.this);
                           ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                                   @Override
                                   public void onAdDismissedFullScreenContent() {
                                       super.onAdDismissedFullScreenContent();
                                       DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                       // Same write as the slot 01 close: the gap restarts from
                                       // this moment no matter which slot supplied the ad.
                                       AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                       FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                       Noticia01Fragment fragment = new Noticia01Fragment();
                                       transaction.replace(R.id.frameLayout, fragment);
                                       transaction.addToBackStack(null);
                                       transaction.commit();
                                       // Slot 02 is cleared and asked to reload on its own; the
                                       // other three slots are not touched by this callback.
                                       AdsHelper.interstitial02 = null;
                                       AdsHelper.loadInterstitial02(Principal.this);
                                   }

                                   @Override
                                   public void onAdFailedToShowFullScreenContent(AdError adError) {
                                       // A failed slot 02 ad still opens the article, so the user
                                       // reaches Noticia01Fragment even when the ad cannot appear.
                                       FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                       Noticia01Fragment fragment = new Noticia01Fragment();
                                       transaction.replace(R.id.frameLayout, fragment);
                                       transaction.addToBackStack(null);
                                       transaction.commit();
                                       AdsHelper.interstitial02 = null;
                                       AdsHelper.loadInterstitial02(Principal.this);
                                   }

                                   @Override
                                   public void onAdShowedFullScreenContent() {
                                   }
                               }
                           );
                       } else {
                           // Reached when 01 and 02 are both null. Example: 01 null, 02 null, 03
                           // ready: this ad is shown and its callbacks reload only slot 03.
                           InterstitialAd ad03 = AdsHelper.interstitial03;
                           if (ad03 != null) {
                               ad03.show(Principal.this);
                               ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                       @Override
                                       public void onAdDismissedFullScreenContent() {
                                           super.onAdDismissedFullScreenContent();
                                           DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                           AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                           FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                           Noticia01Fragment fragment = new Noticia01Fragment();
                                           transaction.replace(R.id.frameLayout, fragment);
                                           transaction.addToBackStack(null);
                                           transaction.commit();
                                           AdsHelper.interstitial03 = null;
                                           AdsHelper.loadInterstitial03(Principal.this);
                                       }

                                       @Override
                                       public void onAdFailedToShowFullScreenContent(AdError adError) {
                                           FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                           Noticia01Fragment fragment = new Noticia01Fragment();

                                           transaction.replace(R.id.frameLayout, fragment);

                                           transaction.addToBackStack(null);

                                           transaction.commit();
                                           AdsHelper.interstitial03 = null;
                                           AdsHelper.loadInterstitial03(Principal.this);
                                       }

                                       @Override
                                       public void onAdShowedFullScreenContent() {
                                       }
                                   }
                               );
                           } else {
                               // Last slot tried. Slot 04 is also the one loadAds requests at
                               // startup, so on a fresh start with consent given it is often the
                               // only ready slot.
                               InterstitialAd ad04 = AdsHelper.interstitial04;
                               if (ad04 != null) {
                                   ad04.show(Principal.this);
                                   ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                           @Override
                                           public void onAdDismissedFullScreenContent() {
                                               super.onAdDismissedFullScreenContent();
                                               DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                               AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                               FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                               Noticia01Fragment fragment = new Noticia01Fragment();
                                               transaction.replace(R.id.frameLayout, fragment);
                                               transaction.addToBackStack(null);
                                               transaction.commit();
                                               AdsHelper.interstitial04 = null;
                                               AdsHelper.loadInterstitial04(Principal.this);
                                           }

                                           @Override
                                           public void onAdFailedToShowFullScreenContent(AdError adError) {
                                               FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                               Noticia01Fragment fragment = new Noticia01Fragment();

                                               transaction.replace(R.id.frameLayout, fragment);

                                               transaction.addToBackStack(null);

                                               transaction.commit();
                                               AdsHelper.interstitial04 = null;
                                               AdsHelper.loadInterstitial04(Principal.this);
                                           }

                                           @Override
                                           public void onAdShowedFullScreenContent() {
                                           }
                                       }
                                   );
                               } else {
                                   // Reached only when all four slots read null at click time: the
                                   // article opens with no ad and no time write, so the gap test
                                   // stays true for the next click.
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia01Fragment fragment = new Noticia01Fragment();
                                   transaction.replace(R.id.frameLayout, fragment);
                                   transaction.addToBackStack(null);
                                   transaction.commit();
                                   // All four were just read as null, so after these assignments
                                   // they are still null; only slot 04 is asked to load, which
                                   // leaves 01 to 03 empty unless another path fills them.
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.interstitial02 = null;
                                   AdsHelper.interstitial03 = null;
                                   AdsHelper.interstitial04 = null;
                                   AdsHelper.loadInterstitial04(Principal.this);
                               }
                           }
                       }
                   }
               } else {
                   // Two days or less by daysSince: the article opens directly, with no ad, no
                   // time update and no slot changes.
                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                   Noticia01Fragment fragment = new Noticia01Fragment();
                   transaction.replace(R.id.frameLayout, fragment);
                   transaction.addToBackStack(null);
                   transaction.commit();
               }
           }
       });

       // Same gate as the first avatar listener, opening Noticia02Fragment instead.
       CircleImageView profile_image2 = findViewById(R.id.profile_image2);
       profile_image2.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The seed check runs on every click but writes only when getLastAdTime returns
               // null or an empty string; any non-empty value is left as it is.
               if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
                   AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
               }
               // Example: daysSince returning 3 starts the slot search; returning 0, 1 or 2 takes
               // the final else branch and opens the article directly.
               if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
                   // First choice is slot 01; when it is null the search falls through in order to
                   // 02, 03 and 04.
                   InterstitialAd ad01 = AdsHelper.interstitial01;
                   if (ad01 != null) {
                       ad01.show(Principal.this);
                       // The callback is attached to this ad object only, so a different ad later
                       // placed in slot 01 carries no callback until a click attaches one.
                       ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                               @Override
                               public void onAdDismissedFullScreenContent() {
                                   super.onAdDismissedFullScreenContent();
                                   DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                   // Saves the close time; later clicks compare against it, and
                                   // while daysSince on this string returns 2 or less they open
                                   // articles without an ad.
                                   AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia02Fragment fragment = new Noticia02Fragment();
                                   // The article is added on top of the current screen's back
                                   // stack entry, so back returns to whatever frameLayout showed
                                   // before the ad.
                                   transaction.replace(R.id.frameLayout, fragment);
                                   transaction.addToBackStack(null);
                                   transaction.commit();
                                   // The ad object is used once; the slot is emptied so no later
                                   // click tries to show it again, and a reload is requested for
                                   // slot 01.
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.loadInterstitial01(Principal.this);
                               }

                               @Override
                               public void onAdFailedToShowFullScreenContent(AdError adError) {
                                   // A failed show leaves the stored time old, so each later click
                                   // still passes the gap and keeps trying whichever slot is
                                   // non-null next.
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia02Fragment fragment = new Noticia02Fragment();

                                   transaction.replace(R.id.frameLayout, fragment);

                                   transaction.addToBackStack(null);

                                   transaction.commit();
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.loadInterstitial01(Principal.this);
                               }

                               @Override
                               public void onAdShowedFullScreenContent() {
                               }
                           }
                       );
                   } else {
                       // Slot 01 was null at this click. Example: if 02 holds an ad it is shown
                       // now and, on close or failure, Noticia02Fragment opens and only slot 02 is
                       // refreshed.
                       InterstitialAd ad02 = AdsHelper.interstitial02;
                       if (ad02 != null) {
                           ad02.show(Principal.this);
                           ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                                   @Override
                                   public void onAdDismissedFullScreenContent() {
                                       super.onAdDismissedFullScreenContent();
                                       DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                       // Any slot's close writes the same shared time, so the gap
                                       // is measured from the most recent close across all four
                                       // slots.
                                       AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                       FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                       Noticia02Fragment fragment = new Noticia02Fragment();

                                       transaction.replace(R.id.frameLayout, fragment);

                                       transaction.addToBackStack(null);

                                       transaction.commit();
                                       // Clears and reloads slot 02 only, after the fragment
                                       // transaction has been committed.
                                       AdsHelper.interstitial02 = null;
                                       AdsHelper.loadInterstitial02(Principal.this);
                                   }

                                   @Override
                                   public void onAdFailedToShowFullScreenContent(AdError adError) {
                                       FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                       Noticia02Fragment fragment = new Noticia02Fragment();
                                       transaction.replace(R.id.frameLayout, fragment);
                                       transaction.addToBackStack(null);
                                       transaction.commit();
                                       AdsHelper.interstitial02 = null;
                                       AdsHelper.loadInterstitial02(Principal.this);
                                   }

                                   @Override
                                   public void onAdShowedFullScreenContent() {
                                   }
                               }
                           );
                       } else {
                           // Reached with 01 and 02 null; slot 03 gets the same show, open and
                           // reload handling as the first two.
                           InterstitialAd ad03 = AdsHelper.interstitial03;
                           if (ad03 != null) {
                               ad03.show(Principal.this);
                               ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                       @Override
                                       public void onAdDismissedFullScreenContent() {
                                           super.onAdDismissedFullScreenContent();
                                           DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                           AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                           FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                           Noticia02Fragment fragment = new Noticia02Fragment();

                                           transaction.replace(R.id.frameLayout, fragment);

                                           transaction.addToBackStack(null);

                                           transaction.commit();
                                           AdsHelper.interstitial03 = null;
                                           AdsHelper.loadInterstitial03(Principal.this);
                                       }

                                       @Override
                                       public void onAdFailedToShowFullScreenContent(AdError adError) {
                                           FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                           Noticia02Fragment fragment = new Noticia02Fragment();

                                           transaction.replace(R.id.frameLayout, fragment);

                                           transaction.addToBackStack(null);

                                           transaction.commit();
                                           AdsHelper.interstitial03 = null;
                                           AdsHelper.loadInterstitial03(Principal.this);
                                       }

                                       @Override
                                       public void onAdShowedFullScreenContent() {
                                       }
                                   }
                               );
                           } else {
                               // Only slot 04 is left to try here; if it is null too, the fallback
                               // below opens the article without an ad.
                               InterstitialAd ad04 = AdsHelper.interstitial04;
                               if (ad04 != null) {
                                   ad04.show(Principal.this);
                                   ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                           @Override
                                           public void onAdDismissedFullScreenContent() {
                                               super.onAdDismissedFullScreenContent();
                                               DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                               AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                               FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                               Noticia02Fragment fragment = new Noticia02Fragment();

                                               transaction.replace(R.id.frameLayout, fragment);

                                               transaction.addToBackStack(null);

                                               transaction.commit();
                                               AdsHelper.interstitial04 = null;
                                               AdsHelper.loadInterstitial04(Principal.this);
                                           }

                                           @Override
                                           public void onAdFailedToShowFullScreenContent(AdError adError) {
                                               FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                               Noticia02Fragment fragment = new Noticia02Fragment();

                                               transaction.replace(R.id.frameLayout, fragment);

                                               transaction.addToBackStack(null);

                                               transaction.commit();
                                               AdsHelper.interstitial04 = null;
                                               AdsHelper.loadInterstitial04(Principal.this);
                                           }

                                           @Override
                                           public void onAdShowedFullScreenContent() {
                                           }
                                       }
                                   );
                               } else {
                                   // No slot was ready: Noticia02Fragment opens at once and the
                                   // stored time is not touched, so the next click tries the slots
                                   // again.
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia02Fragment fragment = new Noticia02Fragment();
                                   transaction.replace(R.id.frameLayout, fragment);
                                   transaction.addToBackStack(null);
                                   transaction.commit();
                                   // The four slots are set null and a single load is requested,
                                   // for slot 04.
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.interstitial02 = null;
                                   AdsHelper.interstitial03 = null;
                                   AdsHelper.interstitial04 = null;
                                   AdsHelper.loadInterstitial04(Principal.this);
                               }
                           }
                       }
                   }
               } else {
                   // Gap not passed: a plain fragment swap onto the back stack, with the ad slots
                   // left unchanged.
                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                   Noticia02Fragment fragment = new Noticia02Fragment();

                   transaction.replace(R.id.frameLayout, fragment);

                   transaction.addToBackStack(null);

                   transaction.commit();
               }
           }
       });

       // Third avatar; identical gate, opening Noticia03Fragment.
       CircleImageView profile_image3 = findViewById(R.id.profile_image3);
       profile_image3.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Seeds an empty stored time with a fixed past value so the daysSince call below
               // never receives an empty string from this listener.
               if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
                   AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
               }
               // Only a result strictly greater than 2 shows an ad: 3 does, 2 does not.
               if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
                   // The static slot is copied into a local, checked and shown through that local.
                   InterstitialAd ad01 = AdsHelper.interstitial01;
                   if (ad01 != null) {
                       ad01.show(Principal.this);
                       // Close and failure both open Noticia03Fragment; they differ in whether the
                       // ad time is rewritten.
                       ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                               @Override
                               public void onAdDismissedFullScreenContent() {
                                   super.onAdDismissedFullScreenContent();
                                   DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                   // Stores the current local time as text; this is what the next
                                   // click's daysSince call measures from.
                                   AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia03Fragment fragment = new Noticia03Fragment();

                                   // replace plus addToBackStack(null) means the back button
                                   // undoes this swap through onBackPressed's popBackStack.
                                   transaction.replace(R.id.frameLayout, fragment);

                                   transaction.addToBackStack(null);

                                   transaction.commit();
                                   // Empties slot 01 and requests another ad for it; until
                                   // something assigns it again, gated clicks look at slot 02
                                   // first.
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.loadInterstitial01(Principal.this);
                               }

                               @Override
                               public void onAdFailedToShowFullScreenContent(AdError adError) {
                                   // Failure path: the article still opens and slot 01 is
                                   // refreshed, but the stored time keeps its old value.
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia03Fragment fragment = new Noticia03Fragment();

                                   transaction.replace(R.id.frameLayout, fragment);
                                   transaction.addToBackStack(null);
                                   transaction.commit();
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.loadInterstitial01(Principal.this);
                               }

                               @Override
                               public void onAdShowedFullScreenContent() {
                               }
                           }
                       );
                   } else {
                       // Reached when slot 01 is null. Example: 01 null, 02 ready, 03 ready: this
                       // click shows 02, and 03 stays untouched for a later click.
                       InterstitialAd ad02 = AdsHelper.interstitial02;
                       if (ad02 != null) {
                           ad02.show(Principal.this);
                           ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                                   @Override
                                   public void onAdDismissedFullScreenContent() {
                                       super.onAdDismissedFullScreenContent();
                                       DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                       // Writing here restarts the more-than-two-days wait for
                                       // every article button, since all of them read the same
                                       // stored time.
                                       AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                       FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                       Noticia03Fragment fragment = new Noticia03Fragment();

                                       transaction.replace(R.id.frameLayout, fragment);

                                       transaction.addToBackStack(null);

                                       transaction.commit();
                                       // Clears slot 02 and asks for a replacement; slots 01, 03
                                       // and 04 keep their current values.
                                       AdsHelper.interstitial02 = null;
                                       AdsHelper.loadInterstitial02(Principal.this);
                                   }

                                   @Override
                                   public void onAdFailedToShowFullScreenContent(AdError adError) {
                                       FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                       Noticia03Fragment fragment = new Noticia03Fragment();
                                       transaction.replace(R.id.frameLayout, fragment);
                                       transaction.addToBackStack(null);
                                       transaction.commit();
                                       AdsHelper.interstitial02 = null;
                                       AdsHelper.loadInterstitial02(Principal.this);
                                   }

                                   @Override
                                   public void onAdShowedFullScreenContent() {
                                   }
                               }
                           );
                       } else {
                           // Third choice: shown only when slots 01 and 02 are both null at this
                           // click.
                           InterstitialAd ad03 = AdsHelper.interstitial03;
                           if (ad03 != null) {
                               ad03.show(Principal.this);
                               ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                       @Override
                                       public void onAdDismissedFullScreenContent() {
                                           super.onAdDismissedFullScreenContent();
                                           DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                           AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                           FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                           Noticia03Fragment fragment = new Noticia03Fragment();

                                           transaction.replace(R.id.frameLayout, fragment);

                                           transaction.addToBackStack(null);

                                           transaction.commit();
                                           // After this close, slot 03 is empty and reloading, and
                                           // the gap has restarted from the time written above.
                                           AdsHelper.interstitial03 = null;
                                           AdsHelper.loadInterstitial03(Principal.this);
                                       }

                                       @Override
                                       public void onAdFailedToShowFullScreenContent(AdError adError) {
                                           FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                           Noticia03Fragment fragment = new Noticia03Fragment();

                                           transaction.replace(R.id.frameLayout, fragment);

                                           transaction.addToBackStack(null);

                                           transaction.commit();
                                           AdsHelper.interstitial03 = null;
                                           AdsHelper.loadInterstitial03(Principal.this);
                                       }

                                       @Override
                                       public void onAdShowedFullScreenContent() {
                                       }
                                   }
                               );
                           } else {
                               // Final slot. Its callbacks reload slot 04, the same slot loadAds
                               // requests when ads start.
                               InterstitialAd ad04 = AdsHelper.interstitial04;
                               if (ad04 != null) {
                                   ad04.show(Principal.this);
                                   ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                           @Override
                                           public void onAdDismissedFullScreenContent() {
                                               super.onAdDismissedFullScreenContent();
                                               DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                               AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                               FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                               Noticia03Fragment fragment = new Noticia03Fragment();

                                               transaction.replace(R.id.frameLayout, fragment);

                                               transaction.addToBackStack(null);

                                               transaction.commit();
                                               AdsHelper.interstitial04 = null;
                                               AdsHelper.loadInterstitial04(Principal.this);
                                           }

                                           @Override
                                           public void onAdFailedToShowFullScreenContent(AdError adError) {
                                               FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                               Noticia03Fragment fragment = new Noticia03Fragment();

                                               transaction.replace(R.id.frameLayout, fragment);

                                               transaction.addToBackStack(null);

                                               transaction.commit();
                                               AdsHelper.interstitial04 = null;
                                               AdsHelper.loadInterstitial04(Principal.this);
                                           }

                                           @Override
                                           public void onAdShowedFullScreenContent() {
                                           }
                                       }
                                   );
                               } else {
                                   // All four slots read null: the article opens without an ad,
                                   // and because no time is written the next click runs the slot
                                   // search again.
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia03Fragment fragment = new Noticia03Fragment();
                                   transaction.replace(R.id.frameLayout, fragment);
                                   transaction.addToBackStack(null);
                                   transaction.commit();
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.interstitial02 = null;
                                   AdsHelper.interstitial03 = null;
                                   AdsHelper.interstitial04 = null;
                                   AdsHelper.loadInterstitial04(Principal.this);
                               }
                           }
                       }
                   }
               } else {
                   // daysSince returned 2 or less, so the article opens directly and nothing about
                   // the ads changes.
                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                   Noticia03Fragment fragment = new Noticia03Fragment();

                   transaction.replace(R.id.frameLayout, fragment);

                   transaction.addToBackStack(null);

                   transaction.commit();
               }
           }
       });

       // Fourth avatar; same gate, opening Noticia04Fragment.
       CircleImageView profile_image4 = findViewById(R.id.profile_image4);
       profile_image4.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // An empty or null stored time is replaced by a fixed past timestamp before the gap
               // test reads it back.
               if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
                   AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
               }
               // Example: with the seeded past timestamp, daysSince is large on a first click, so
               // the slot search runs; after a close writes the current time it returns small
               // values until the gap passes.
               if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
                   // Slot search order is fixed at 01, 02, 03, 04; the first non-null slot wins
                   // and the rest are not examined.
                   InterstitialAd ad01 = AdsHelper.interstitial01;
                   if (ad01 != null) {
                       ad01.show(Principal.this);
                       ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                               @Override
                               public void onAdDismissedFullScreenContent() {
                                   super.onAdDismissedFullScreenContent();
                                   DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                   // The written string is in the same yyyy-MM-dd HH:mm:ss layout
                                   // as the seed value, so daysSince always reads one layout from
                                   // these two sources.
                                   AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia04Fragment fragment = new Noticia04Fragment();

                                   // Swaps Noticia04Fragment into frameLayout and records a back
                                   // stack entry for the swap.
                                   transaction.replace(R.id.frameLayout, fragment);

                                   transaction.addToBackStack(null);

                                   transaction.commit();
                                   // After this line slot 01 is null until something assigns it
                                   // again; loadInterstitial01 is the request for that.
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.loadInterstitial01(Principal.this);
                               }

                               @Override
                               public void onAdFailedToShowFullScreenContent(AdError adError) {
                                   // On a failed show the article opens anyway, so the user is
                                   // never left without the chosen screen.
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia04Fragment fragment = new Noticia04Fragment();

                                   transaction.replace(R.id.frameLayout, fragment);

                                   transaction.addToBackStack(null);

                                   transaction.commit();
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.loadInterstitial01(Principal.this);
                               }

                               @Override
                               public void onAdShowedFullScreenContent() {
                               }
                           }
                       );
                   } else {
                       // Example: if slot 01 is null and 02 holds an ad, 02 is shown now and 03
                       // and 04 are left for later clicks.
                       InterstitialAd ad02 = AdsHelper.interstitial02;
                       if (ad02 != null) {
                           ad02.show(Principal.this);
                           ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                                   @Override
                                   public void onAdDismissedFullScreenContent() {
                                       super.onAdDismissedFullScreenContent();
                                       DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                       // The stored time is overwritten regardless of how recent
                                       // the previous value was.
                                       AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                       FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                       Noticia04Fragment fragment = new Noticia04Fragment();

                                       transaction.replace(R.id.frameLayout, fragment);

                                       transaction.addToBackStack(null);

                                       transaction.commit();
                                       // Refreshes slot 02 only; the search order on the next
                                       // gated click is unchanged.
                                       AdsHelper.interstitial02 = null;
                                       AdsHelper.loadInterstitial02(Principal.this);
                                   }

                                   @Override
                                   public void onAdFailedToShowFullScreenContent(AdError adError) {
                                       FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                       Noticia04Fragment fragment = new Noticia04Fragment();

                                       transaction.replace(R.id.frameLayout, fragment);

                                       transaction.addToBackStack(null);

                                       transaction.commit();
                                       AdsHelper.interstitial02 = null;
                                       AdsHelper.loadInterstitial02(Principal.this);
                                   }

                                   @Override
                                   public void onAdShowedFullScreenContent() {
                                   }
                               }
                           );
                       } else {
                           // Slot 03 is tried only after 01 and 02 were both found null during
                           // this same click.
                           InterstitialAd ad03 = AdsHelper.interstitial03;
                           if (ad03 != null) {
                               ad03.show(Principal.this);
                               ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                       @Override
                                       public void onAdDismissedFullScreenContent() {
                                           super.onAdDismissedFullScreenContent();
                                           DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                           AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                           FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                           Noticia04Fragment fragment = new Noticia04Fragment();

                                           transaction.replace(R.id.frameLayout, fragment);

                                           transaction.addToBackStack(null);

                                           transaction.commit();
                                           // Clears slot 03 once its ad has closed and requests a
                                           // new one for it.
                                           AdsHelper.interstitial03 = null;
                                           AdsHelper.loadInterstitial03(Principal.this);
                                       }

                                       @Override
                                       public void onAdFailedToShowFullScreenContent(AdError adError) {
                                           FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                           Noticia04Fragment fragment = new Noticia04Fragment();

                                           transaction.replace(R.id.frameLayout, fragment);

                                           transaction.addToBackStack(null);

                                           transaction.commit();
                                           AdsHelper.interstitial03 = null;
                                           AdsHelper.loadInterstitial03(Principal.this);
                                       }

                                       @Override
                                       public void onAdShowedFullScreenContent() {
                                       }
                                   }
                               );
                           } else {
                               // Last slot tried before the no-ad fallback.
                               InterstitialAd ad04 = AdsHelper.interstitial04;
                               if (ad04 != null) {
                                   ad04.show(Principal.this);
                                   ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                           @Override
                                           public void onAdDismissedFullScreenContent() {
                                               super.onAdDismissedFullScreenContent();
                                               DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                               AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                               FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                               Noticia04Fragment fragment = new Noticia04Fragment();

                                               transaction.replace(R.id.frameLayout, fragment);

                                               transaction.addToBackStack(null);

                                               transaction.commit();
                                               // Closing a slot 04 ad empties slot 04 and requests
                                               // another one for it.
                                               AdsHelper.interstitial04 = null;
                                               AdsHelper.loadInterstitial04(Principal.this);
                                           }

                                           @Override
                                           public void onAdFailedToShowFullScreenContent(AdError adError) {
                                               FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                               Noticia04Fragment fragment = new Noticia04Fragment();

                                               transaction.replace(R.id.frameLayout, fragment);

                                               transaction.addToBackStack(null);

                                               transaction.commit();
                                               AdsHelper.interstitial04 = null;
                                               AdsHelper.loadInterstitial04(Principal.this);
                                           }

                                           @Override
                                           public void onAdShowedFullScreenContent() {
                                           }
                                       }
                                   );
                               } else {
                                   // No ad anywhere: open the article, leave the stored time
                                   // unchanged, and request only slot 04.
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   Noticia04Fragment fragment = new Noticia04Fragment();
                                   transaction.replace(R.id.frameLayout, fragment);
                                   transaction.addToBackStack(null);
                                   transaction.commit();
                                   AdsHelper.interstitial01 = null;
                                   AdsHelper.interstitial02 = null;
                                   AdsHelper.interstitial03 = null;
                                   AdsHelper.interstitial04 = null;
                                   AdsHelper.loadInterstitial04(Principal.this);
                               }
                           }
                       }
                   }
               } else {
                   // Within the gap: the article opens immediately with no ad checks.
                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                   Noticia04Fragment fragment = new Noticia04Fragment();

                   transaction.replace(R.id.frameLayout, fragment);

                   transaction.addToBackStack(null);

                   transaction.commit();
               }
           }
       });

        // Fifth avatar; same gate, opening Noticia05Fragment.
        CircleImageView profile_image5 = findViewById(R.id.profile_image5);
        profile_image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the gap test against an empty stored time by writing a fixed past
                // timestamp first.
                if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
                    AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
                }
                // The stored string is read again here, after the possible seed write above.
                if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
                    // Copying the static slot first lets the check and the show below use the same
                    // ad object.
                    InterstitialAd ad01 = AdsHelper.interstitial01;
                    if (ad01 != null) {
                        ad01.show(Principal.this);
                        // Attaches the close, failure and shown handlers to this ad only; the
                        // handlers capture this activity through Principal.this.
                        ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    // A new SimpleDateFormat is built for each close, so no
                                    // formatter is shared between callbacks.
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia05Fragment fragment = new Noticia05Fragment();

                                    // frameLayout's current fragment is replaced, and the back
                                    // stack entry lets back restore it.
                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    // After this, slot 01 is null, so a gated click made before a
                                    // new ad is assigned goes on to slot 02.
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.loadInterstitial01(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Without a time write the gap test keeps passing, so the next
                                    // article click looks for an ad again.
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia05Fragment fragment = new Noticia05Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.loadInterstitial01(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Slot 01 was null. Example: 01 null, 02 null, 03 ready: control passes
                        // through here to the slot 03 check.
                        InterstitialAd ad02 = AdsHelper.interstitial02;
                        if (ad02 != null) {
                            ad02.show(Principal.this);
                            ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        // From this write on, clicks open articles directly until
                                        // daysSince on it returns more than 2.
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia05Fragment fragment = new Noticia05Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();
                                        // Clears slot 02 and asks its loader for a replacement.
                                        AdsHelper.interstitial02 = null;
                                        AdsHelper.loadInterstitial02(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia05Fragment fragment = new Noticia05Fragment();
                                        transaction.replace(R.id.frameLayout, fragment);
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                        AdsHelper.interstitial02 = null;
                                        AdsHelper.loadInterstitial02(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // Third slot; reached only when the first two were null at this click.
                            InterstitialAd ad03 = AdsHelper.interstitial03;
                            if (ad03 != null) {
                                ad03.show(Principal.this);
                                ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                            Noticia05Fragment fragment = new Noticia05Fragment();

                                            transaction.replace(R.id.frameLayout, fragment);

                                            transaction.addToBackStack(null);

                                            transaction.commit();
                                            // Empties slot 03 and requests a new ad for it; the
                                            // fragment was committed just before.
                                            AdsHelper.interstitial03 = null;
                                            AdsHelper.loadInterstitial03(Principal.this);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                            Noticia05Fragment fragment = new Noticia05Fragment();

                                            transaction.replace(R.id.frameLayout, fragment);

                                            transaction.addToBackStack(null);

                                            transaction.commit();
                                            AdsHelper.interstitial03 = null;
                                            AdsHelper.loadInterstitial03(Principal.this);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                        }
                                    }
                                );
                            } else {
                                // Fourth slot; if null as well, the fallback below opens the
                                // article without an ad.
                                InterstitialAd ad04 = AdsHelper.interstitial04;
                                if (ad04 != null) {
                                    ad04.show(Principal.this);
                                    ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                Noticia05Fragment fragment = new Noticia05Fragment();

                                                transaction.replace(R.id.frameLayout, fragment);

                                                transaction.addToBackStack(null);

                                                transaction.commit();
                                                // Clears slot 04 after its ad closes and requests
                                                // another.
                                                AdsHelper.interstitial04 = null;
                                                AdsHelper.loadInterstitial04(Principal.this);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                Noticia05Fragment fragment = new Noticia05Fragment();

                                                transaction.replace(R.id.frameLayout, fragment);

                                                transaction.addToBackStack(null);

                                                transaction.commit();
                                                AdsHelper.interstitial04 = null;
                                                AdsHelper.loadInterstitial04(Principal.this);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                            }
                                        }
                                    );
                                } else {
                                    // Fallback with all slots null: article first, then a single
                                    // load request for slot 04.
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia05Fragment fragment = new Noticia05Fragment();
                                    transaction.replace(R.id.frameLayout, fragment);
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.interstitial02 = null;
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.interstitial04 = null;
                                    AdsHelper.loadInterstitial04(Principal.this);
                                }
                            }
                        }
                    }
                } else {
                    // daysSince gave 2 or less: direct fragment swap onto the back stack.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Noticia05Fragment fragment = new Noticia05Fragment();

                    transaction.replace(R.id.frameLayout, fragment);

                    transaction.addToBackStack(null);

                    transaction.commit();
                }
            }
        });

        // Sixth avatar; same gate, opening Noticia06Fragment, which is a different class from the
        // Nav06Fragment the drawer opens.
        CircleImageView profile_image6 = findViewById(R.id.profile_image6);
        profile_image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds a missing stored time so the daysSince call below reads a timestamp rather
                // than an empty string.
                if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
                    AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
                }
                // Greater than 2 means 3 or more; the boundary value 2 falls into the direct-open
                // branch.
                if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
                    // Slot 01 is preferred whenever it is non-null, whatever the state of the
                    // other three.
                    InterstitialAd ad01 = AdsHelper.interstitial01;
                    if (ad01 != null) {
                        ad01.show(Principal.this);
                        // The handlers below run later, when the ad closes or fails, not during
                        // this click.
                        ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    // Records the close time in the shared preference that every
                                    // article button reads.
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia06Fragment fragment = new Noticia06Fragment();

                                    // Replace keeps only one article fragment in frameLayout at a
                                    // time; earlier ones remain reachable through the back stack.
                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    // Slot 01 is emptied so this used ad is not shown again, and a
                                    // new load is requested.
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.loadInterstitial01(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Failure still reaches Noticia06Fragment; only the stored
                                    // time is left as it was.
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia06Fragment fragment = new Noticia06Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.loadInterstitial01(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Slot 01 was null, so slot 02 is checked next.
                        InterstitialAd ad02 = AdsHelper.interstitial02;
                        if (ad02 != null) {
                            ad02.show(Principal.this);
                            ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        // Same time write as in every other close handler; no slot
                                        // has its own clock.
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia06Fragment fragment = new Noticia06Fragment();
                                        transaction.replace(R.id.frameLayout, fragment);
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                        // Clears and reloads slot 02 after the article has been
                                        // committed.
                                        AdsHelper.interstitial02 = null;
                                        AdsHelper.loadInterstitial02(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia06Fragment fragment = new Noticia06Fragment();
                                        transaction.replace(R.id.frameLayout, fragment);
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                        AdsHelper.interstitial02 = null;
                                        AdsHelper.loadInterstitial02(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // Third slot check, reached when 01 and 02 are null.
                            InterstitialAd ad03 = AdsHelper.interstitial03;
                            if (ad03 != null) {
                                ad03.show(Principal.this);
                                ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                            Noticia06Fragment fragment = new Noticia06Fragment();

                                            transaction.replace(R.id.frameLayout, fragment);

                                            transaction.addToBackStack(null);

                                            transaction.commit();
                                            // Slot 03 is emptied and reloaded once its ad has
                                            // closed.
                                            AdsHelper.interstitial03 = null;
                                            AdsHelper.loadInterstitial03(Principal.this);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                            Noticia06Fragment fragment = new Noticia06Fragment();

                                            transaction.replace(R.id.frameLayout, fragment);

                                            transaction.addToBackStack(null);

                                            transaction.commit();
                                            AdsHelper.interstitial03 = null;
                                            AdsHelper.loadInterstitial03(Principal.this);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                        }
                                    }
                                );
                            } else {
                                // Fourth slot check; the no-ad fallback follows if it is null.
                                InterstitialAd ad04 = AdsHelper.interstitial04;
                                if (ad04 != null) {
                                    ad04.show(Principal.this);
                                    ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                Noticia06Fragment fragment = new Noticia06Fragment();
                                                transaction.replace(R.id.frameLayout, fragment);
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                                // Clears slot 04 and requests another ad for it.
                                                AdsHelper.interstitial04 = null;
                                                AdsHelper.loadInterstitial04(Principal.this);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                Noticia06Fragment fragment = new Noticia06Fragment();
                                                transaction.replace(R.id.frameLayout, fragment);
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                                AdsHelper.interstitial04 = null;
                                                AdsHelper.loadInterstitial04(Principal.this);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                            }
                                        }
                                    );
                                } else {
                                    // All slots null: open the article at once and request a load
                                    // for slot 04 only.
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia06Fragment fragment = new Noticia06Fragment();
                                    transaction.replace(R.id.frameLayout, fragment);
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.interstitial02 = null;
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.interstitial04 = null;
                                    AdsHelper.loadInterstitial04(Principal.this);
                                }
                            }
                        }
                    }
                } else {
                    // Within two days by daysSince: the article opens without an ad.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Noticia06Fragment fragment = new Noticia06Fragment();

                    transaction.replace(R.id.frameLayout, fragment);

                    transaction.addToBackStack(null);

                    transaction.commit();
                }
            }
        });

        // Seventh avatar; same gate, opening Noticia07Fragment.
        CircleImageView profile_image7 = findViewById(R.id.profile_image7);
        profile_image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty stored time is replaced by a fixed past timestamp before the gap
                // test.
                if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
                    AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
                }
                // Example: a stored time from a close 3 days earlier yields daysSince 3, assuming
                // daysSince counts whole days, and the slot search runs; 2 days would open the
                // article directly.
                if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
                    // The first of four slot checks, always tried first in this search.
                    InterstitialAd ad01 = AdsHelper.interstitial01;
                    if (ad01 != null) {
                        ad01.show(Principal.this);
                        // This ad's callback object handles close, failure and shown for this one
                        // ad.
                        ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    // The close writes the current time, which is what starts the
                                    // next quiet period.
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia07Fragment fragment = new Noticia07Fragment();

                                    // Adds Noticia07Fragment with a back stack entry, so back
                                    // returns to the previous screen.
                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    // Slot 01 becomes null here and a replacement is requested.
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.loadInterstitial01(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // On failure the article still opens and slot 01 is refreshed;
                                    // the stored time stays as it was.
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia07Fragment fragment = new Noticia07Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.loadInterstitial01(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Slot 01 was null; slot 02 is checked next in the fixed order.
                        InterstitialAd ad02 = AdsHelper.interstitial02;
                        if (ad02 != null) {
                            ad02.show(Principal.this);
                            ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        // The stored time is shared by all article buttons, so
                                        // this close quiets ads for all of them.
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia07Fragment fragment = new Noticia07Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();
                                        // Clears slot 02 and asks for a new ad.
                                        AdsHelper.interstitial02 = null;
                                        AdsHelper.loadInterstitial02(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia07Fragment fragment = new Noticia07Fragment();
                                        transaction.replace(R.id.frameLayout, fragment);
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                        AdsHelper.interstitial02 = null;
                                        AdsHelper.loadInterstitial02(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // Third slot; tried only after 01 and 02 were both null.
                            InterstitialAd ad03 = AdsHelper.interstitial03;
                            if (ad03 != null) {
                                ad03.show(Principal.this);
                                ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                            Noticia07Fragment fragment = new Noticia07Fragment();

                                            transaction.replace(R.id.frameLayout, fragment);

                                            transaction.addToBackStack(null);

                                            transaction.commit();
                                            // Slot 03 is cleared after its close and a new load is
                                            // requested.
                                            AdsHelper.interstitial03 = null;
                                            AdsHelper.loadInterstitial03(Principal.this);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                            Noticia07Fragment fragment = new Noticia07Fragment();

                                            transaction.replace(R.id.frameLayout, fragment);

                                            transaction.addToBackStack(null);

                                            transaction.commit();
                                            AdsHelper.interstitial03 = null;
                                            AdsHelper.loadInterstitial03(Principal.this);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                        }
                                    }
                                );
                            } else {
                                // Fourth and last slot before the fallback.
                                InterstitialAd ad04 = AdsHelper.interstitial04;
                                if (ad04 != null) {
                                    ad04.show(Principal.this);
                                    ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                Noticia07Fragment fragment = new Noticia07Fragment();

                                                transaction.replace(R.id.frameLayout, fragment);

                                                transaction.addToBackStack(null);

                                                transaction.commit();
                                                // Clears slot 04 and requests a replacement.
                                                AdsHelper.interstitial04 = null;
                                                AdsHelper.loadInterstitial04(Principal.this);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                Noticia07Fragment fragment = new Noticia07Fragment();

                                                transaction.replace(R.id.frameLayout, fragment);

                                                transaction.addToBackStack(null);

                                                transaction.commit();
                                                AdsHelper.interstitial04 = null;
                                                AdsHelper.loadInterstitial04(Principal.this);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                            }
                                        }
                                    );
                                } else {
                                    // Nothing ready in any slot: the article opens without an ad
                                    // and slot 04 is asked to load.
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia07Fragment fragment = new Noticia07Fragment();
                                    transaction.replace(R.id.frameLayout, fragment);
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.interstitial02 = null;
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.interstitial04 = null;
                                    AdsHelper.loadInterstitial04(Principal.this);
                                }
                            }
                        }
                    }
                } else {
                    // daysSince is 2 or less: open the article directly.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Noticia07Fragment fragment = new Noticia07Fragment();

                    transaction.replace(R.id.frameLayout, fragment);

                    transaction.addToBackStack(null);

                    transaction.commit();
                }
            }
        });

        // Eighth avatar; same gate, opening Noticia08Fragment, which is distinct from the
        // Nav08Fragment the drawer opens.
        CircleImageView profile_image8 = findViewById(R.id.profile_image8);
        profile_image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds an empty stored time with a fixed past timestamp so the gap test has a
                // value to read.
                if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
                    AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
                }
                // Only values above 2 reach the ad slots; everything else goes to the final else.
                if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
                    // Slot 01 is read once into a local and checked for null before show.
                    InterstitialAd ad01 = AdsHelper.interstitial01;
                    if (ad01 != null) {
                        ad01.show(Principal.this);
                        // The handlers attach to this ad instance; another ad in the same slot
                        // later needs its own.
                        ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    // Records the close time, restarting the gap for every article
                                    // button.
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia08Fragment fragment = new Noticia08Fragment();

                                    // The back stack entry added with this replace is what
                                    // onBackPressed pops.
                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    // Slot 01 is cleared and reloaded after the article opens.
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.loadInterstitial01(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // A failed ad still leads to the article, with the stored time
                                    // left as it was.
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia08Fragment fragment = new Noticia08Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.loadInterstitial01(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Slot 01 null; fall through to slot 02.
                        InterstitialAd ad02 = AdsHelper.interstitial02;
                        if (ad02 != null) {
                            ad02.show(Principal.this);
                            ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        // Same shared time write as the other close handlers.
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia08Fragment fragment = new Noticia08Fragment();
                                        transaction.replace(R.id.frameLayout, fragment);
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                        // Clears slot 02 and requests another ad.
                                        AdsHelper.interstitial02 = null;
                                        AdsHelper.loadInterstitial02(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia08Fragment fragment = new Noticia08Fragment();
                                        transaction.replace(R.id.frameLayout, fragment);
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                        AdsHelper.interstitial02 = null;
                                        AdsHelper.loadInterstitial02(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // Third slot, reached only with 01 and 02 null.
                            InterstitialAd ad03 = AdsHelper.interstitial03;
                            if (ad03 != null) {
                                ad03.show(Principal.this);
                                ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                            Noticia08Fragment fragment = new Noticia08Fragment();

                                            transaction.replace(R.id.frameLayout, fragment);

                                            transaction.addToBackStack(null);

                                            transaction.commit();
                                            // Slot 03 is cleared and reloaded after its close.
                                            AdsHelper.interstitial03 = null;
                                            AdsHelper.loadInterstitial03(Principal.this);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                            Noticia08Fragment fragment = new Noticia08Fragment();

                                            transaction.replace(R.id.frameLayout, fragment);

                                            transaction.addToBackStack(null);

                                            transaction.commit();
                                            AdsHelper.interstitial03 = null;
                                            AdsHelper.loadInterstitial03(Principal.this);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                        }
                                    }
                                );
                            } else {
                                // Fourth slot; the no-ad fallback follows if it is null.
                                InterstitialAd ad04 = AdsHelper.interstitial04;
                                if (ad04 != null) {
                                    ad04.show(Principal.this);
                                    ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                Noticia08Fragment fragment = new Noticia08Fragment();

                                                transaction.replace(R.id.frameLayout, fragment);

                                                transaction.addToBackStack(null);

                                                transaction.commit();
                                                // Clears slot 04 and requests a new ad.
                                                AdsHelper.interstitial04 = null;
                                                AdsHelper.loadInterstitial04(Principal.this);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                Noticia08Fragment fragment = new Noticia08Fragment();

                                                transaction.replace(R.id.frameLayout, fragment);

                                                transaction.addToBackStack(null);

                                                transaction.commit();
                                                AdsHelper.interstitial04 = null;
                                                AdsHelper.loadInterstitial04(Principal.this);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                            }
                                        }
                                    );
                                } else {
                                    // All four slots null: open the article directly and request
                                    // slot 04 only.
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia08Fragment fragment = new Noticia08Fragment();
                                    transaction.replace(R.id.frameLayout, fragment);
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                    AdsHelper.interstitial01 = null;
                                    AdsHelper.interstitial02 = null;
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.interstitial04 = null;
                                    AdsHelper.loadInterstitial04(Principal.this);
                                }
                            }
                        }
                    }
                } else {
                    // Gap not passed: direct swap to Noticia08Fragment.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Noticia08Fragment fragment = new Noticia08Fragment();

                    transaction.replace(R.id.frameLayout, fragment);

                    transaction.addToBackStack(null);

                    transaction.commit();
                }
            }
        });

        // Header view 0 is the drawer's first header; its textLink view supplies the text that is
        // opened as a link.
        TextView textLink = navigationView.getHeaderView(0).findViewById(R.id.textLink);

        textLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The link's displayed text is read at click time and parsed as given; Uri.parse
                // does no validation, so any text change to this view changes what opens.
                Uri webpage = Uri.parse(textLink.getText().toString());
                // ACTION_VIEW hands the parsed URI to whichever app handles that scheme, such as a
                // browser for web links.
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });

    }

    /**
     * Builds a custom error toast from the messagem_custom layout with the error background and
     * icon. flag 1 selects LENGTH_LONG and any other value LENGTH_SHORT; in this class the only
     * caller passes 1 when no app can take the email chooser.
     */
    private void showErrorToast(String msg, int flag) {

        LayoutInflater inflater = getLayoutInflater();
        // inflate with a null root returns the new layout's own root view; with a non-null root it
        // attaches the layout to that root and returns the root. The three lookups below search
        // from whichever view is returned.
        View layout = inflater.inflate(R.layout.messagem_custom, messageContainer);
        LinearLayout linearlayout = layout.findViewById(R.id.message_toast_container);
        TextView text = layout.findViewById(R.id.text);
        ImageView imagem = layout.findViewById(R.id.image);
        // ContextCompat.getDrawable on a color resource yields a ColorDrawable of that color, used
        // as the container's background.
        linearlayout.setBackgroundDrawable(ContextCompat.getDrawable(Principal.this, R.color.cor_fundo_message_erro));
        imagem.setImageDrawable(ContextCompat.getDrawable(Principal.this, R.drawable.ic_erro));
        text.setText(msg);
        Toast toast = new Toast(Principal.this);
        // Centers the toast vertically with zero x and y offsets.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        if (flag == 1) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // The custom view replaces the default toast text; the message was already set on the
        // inflated TextView above.
        toast.setView(layout);
        toast.show();
    }

    /**
     * Clears FLAG_NOT_TOUCHABLE, restoring touch input if anything set that flag on the window,
     * then dismisses the loading dialog. loadingDialog must be assigned first, which onCreate does
     * before onStart, onResume or a drawer tap can call this.
     */
    private void hideLoading() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingDialog.dismiss();
    }

    /**
     * Starts the SDK and every ad view once per activity instance. Both onCreate and
     * onConsentUpdated call it when canRequestAds is true, and the first of them does the work. In
     * this class only slot 04 gets an initial interstitial request here; loadInterstitial01 to 03
     * are called only from callbacks of an ad taken from the same slot.
     */
    private void loadAds(){
        // getAndSet sets the flag to true and returns the old value in one atomic step: the first
        // call sees false and continues, any later call sees true and returns.
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        // Initialization is started before the load requests below, with no completion listener.
        MobileAds.initialize(this);
        // Assigns the shared static banner frame from this instance's layout and hides it; nothing
        // in this class makes it visible, and onStop hides it again.
        adBannerView = findViewById(R.id.ad01);
        adBannerView.setVisibility(View.GONE);
        // The two container frames are looked up from this activity's layout and passed straight
        // to AdsHelper; this method keeps no reference to them.
        FrameLayout adInfoContainer01 = findViewById(R.id.ad_container);
        FrameLayout adInfoContainer02 = findViewById(R.id.ad_container02);

        AdsHelper.loadBanner(this, adBannerView);
        AdsHelper.loadContainerAd01(this, adInfoContainer01);
        AdsHelper.loadContainerAd02(this, adInfoContainer02);
        // Requests only slot 04 at startup, which makes slot 04 the slot most likely to be ready
        // on the first gated click.
        AdsHelper.loadInterstitial04(this);
    }

    /**
     * Consent callback body. A non-null error is only logged; the canRequestAds check still runs,
     * so ads start whenever it returns true, whether or not the form reported an error.
     */
    private void onConsentUpdated(FormError consentError) {
        if (consentError != null) {
            // Example: an error with code 2 and message x is logged as "2: x" at warning priority.
            Log.w(TAG, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
        }

        // Repeats the check made in onCreate; if ads already started there, loadAds returns at
        // once through its flag.
        if (consentHelper.canRequestAds()) {
            loadAds();
        }

        // invalidateOptionsMenu makes onCreateOptionsMenu run again, so action_settings picks up
        // the current isConsentRequired result. The call happens only when that result is
        // true.
        if (consentHelper.isConsentRequired()) {
            invalidateOptionsMenu();
        }
    }

    /**
     * Shows a one-button dialog with the given title and message; OK closes it. onNewIntent uses
     * it for the title and body extras.
     */
    private void showAlertDialog(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // cancel closes the dialog and would fire a cancel listener, but none is set on
                // this builder.
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Schedules repeating broadcasts to AlarmReceiver. Request code 0 and an explicit intent to
     * AlarmReceiver make this PendingIntent equal to any earlier one built the same way, which
     * lets a repeat call replace the previous alarm.
     */
    public void scheduleAlarm() {

        Intent intent = new Intent(this, AlarmReceiver.class);
        // FLAG_IMMUTABLE keeps the receiver from altering the intent and satisfies the newer
        // platform rule that each PendingIntent declare mutability. RTC_WAKEUP, used below, takes
        // wall-clock time and wakes the device when the alarm fires.
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // Repeats roughly every minute, starting now
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(),
                60 * 1000, pIntent);
    }


    /**
     * Handles drawer taps. Each matched branch restyles the tools title and re-registers this
     * listener, then acts: nav_04 shares, nav_05 opens the store page, nav_06 and nav_08 swap in a
     * fragment, nav_07 opens an email chooser. Any other id only closes the drawer. Returning true
     * shows the tapped item as selected. The suppression silences the warning about empty if
     * bodies.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Fragment fragment = null; // Placeholder for the selected fragment

        if (id == R.id.nav_04) {
            // Re-reads the menu and restyles the tools title the same way onCreate does; each of
            // the five branches repeats these steps before its own action.
            navigationMenu = navigationView.getMenu();
            toolsItem = navigationMenu.findItem(R.id.tools);
            toolsTitle = new SpannableString(toolsItem.getTitle());
            toolsTitle.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, toolsTitle.length(), 0);
            toolsItem.setTitle(toolsTitle);
            navigationView.setNavigationItemSelectedListener(Principal.this);
            //Compatilhar link
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // text/plain lets any app that accepts plain text appear in the chooser; the body is
            // link_texto followed directly by link_compartilhar, with no separator added.
            intent.setType("text/plain");
            String shareBody = getString(R.string.link_texto) + getString(R.string.link_compartilhar);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // Wrapping in createChooser shows the picker even when the user has a default handler
            // for plain text; its title comes from link_via.
            Intent shareIntent = Intent.createChooser(intent, getString(R.string.link_via));
            startActivity(shareIntent);
        } else if (id == R.id.nav_05) {
            navigationMenu = navigationView.getMenu();
            toolsItem = navigationMenu.findItem(R.id.tools);
            toolsTitle = new SpannableString(toolsItem.getTitle());
            toolsTitle.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, toolsTitle.length(), 0);
            toolsItem.setTitle(toolsTitle);
            navigationView.setNavigationItemSelectedListener(Principal.this);
            // The store-scheme URI carries this app's package name. NO_HISTORY keeps the store
            // screen out of the back history once left, and NEW_DOCUMENT with MULTIPLE_TASK opens
            // it in its own task.
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            // When no installed app handles the store scheme, startActivity throws
            // ActivityNotFoundException and the catch opens the same package's details page
            // through a web URI instead.
            try {
                //get the Google Play app to open your app
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                //if Google Play is not installed, use the device's web browser instead
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }
        } else if (id == R.id.nav_06) {
            navigationMenu = navigationView.getMenu();
            toolsItem = navigationMenu.findItem(R.id.tools);
            toolsTitle = new SpannableString(toolsItem.getTitle());
            toolsTitle.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, toolsTitle.length(), 0);
            toolsItem.setTitle(toolsTitle);
            navigationView.setNavigationItemSelectedListener(Principal.this);
            // Restores touch and dismisses the loading dialog before swapping in Nav06Fragment.
            hideLoading();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment0 = new Nav06Fragment();

            // Same replace-and-back-stack pattern as the article screens, so back returns to
            // whatever frameLayout showed before.
            transaction.replace(R.id.frameLayout, fragment0);

            transaction.addToBackStack(null);

            transaction.commit();
        } else if (id == R.id.nav_07) {
            navigationMenu = navigationView.getMenu();
            toolsItem = navigationMenu.findItem(R.id.tools);
            toolsTitle = new SpannableString(toolsItem.getTitle());
            toolsTitle.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, toolsTitle.length(), 0);
            toolsItem.setTitle(toolsTitle);
            navigationView.setNavigationItemSelectedListener(Principal.this);

            // ACTION_SEND with the type below carries the address, subject and body from string
            // resources; EXTRA_EMAIL takes an array, here holding one address.
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            /* Fill it with Data */
            emailIntent.setType("message/rfc822");
            // message/rfc822, set just above, narrows the chooser to apps that handle email
            // messages.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
            emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.texto_email));

            /* Send it off to the Activity-Chooser */

            try {
                // getText keeps any styling the resource has in the chooser title. If no activity
                // can take the intent, the catch shows a long error toast, since it passes flag 1.
                startActivity(Intent.createChooser(emailIntent, getText(R.string.send_email_com)));
            } catch (ActivityNotFoundException ex) {
                showErrorToast(getString(R.string.app_send_email), 1);
            }
        } else if (id == R.id.nav_08) {
            navigationMenu = navigationView.getMenu();
            toolsItem = navigationMenu.findItem(R.id.tools);
            toolsTitle = new SpannableString(toolsItem.getTitle());
            toolsTitle.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, toolsTitle.length(), 0);
            toolsItem.setTitle(toolsTitle);
            navigationView.setNavigationItemSelectedListener(Principal.this);
            // Restores touch and dismisses the loading dialog before swapping in Nav08Fragment.
            hideLoading();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment0 = new Nav08Fragment();

            // Replaces the frame's fragment and records a back stack entry, like nav_06.
            transaction.replace(R.id.frameLayout, fragment0);

            transaction.addToBackStack(null);

            transaction.commit();
        }

        // Inserting Fragment
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.frameLayout, fragment).commit();
        }

        // Close navigation drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Runs for every id, matched or not, so a tap on any item closes the drawer.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Every fragment swap in this class adds a back stack entry, so back steps through them.
     * Example: open article 3, then article 5, and the count is 2; back shows article 3 with count
     * 1; back shows the first screen with count 0; the next back calls finish.
     */
    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            // popBackStack is asynchronous: the entry is popped on a later main-thread pass, not
            // before this method returns.
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Public with a single View parameter, the signature an android:onClick layout attribute
     * requires; no call to it appears in this class. Runs the same gate as the first avatar
     * listener and opens Noticia01Fragment.
     */
    public void noticia01(View v) {
        // Seeds an empty stored time with a fixed past timestamp before the gap test reads it.
        if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
            AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
        }
        // Only a daysSince result above 2 enters the slot search; 2 or less opens the article in
        // the final else.
        if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
            // Slot 01 first; the local copy keeps the check and the show on the same object.
            InterstitialAd ad01 = AdsHelper.interstitial01;
            if (ad01 != null) {
                ad01.show(Principal.this);
                // Handlers for this ad only; they run later, when the ad closes, fails or appears.
                ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // Writes the close time as a yyyy-MM-dd HH:mm:ss string in the
                            // device's time zone, restarting the gap for every article entry
                            // point.
                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia01Fragment fragment = new Noticia01Fragment();
                            // Replace plus an unnamed back stack entry, so back returns to the
                            // previous fragment.
                            transaction.replace(R.id.frameLayout, fragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                            // Clears slot 01 and requests a replacement.
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // On failure the article opens and slot 01 is refreshed, but the
                            // stored time is kept, so the next click tries for an ad again.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia01Fragment fragment = new Noticia01Fragment();

                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    }
                );
            } else {
                // Slot 01 was null; slot 02 is the next choice.
                InterstitialAd ad02 = AdsHelper.interstitial02;
                if (ad02 != null) {
                    ad02.show(Principal.this);
                    ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Same shared close-time write as every other close handler.
                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia01Fragment fragment = new Noticia01Fragment();
                                transaction.replace(R.id.frameLayout, fragment);
                                transaction.addToBackStack(null);
                                transaction.commit();
                                // Clears slot 02 and asks its loader for a new ad.
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia01Fragment fragment = new Noticia01Fragment();
                                transaction.replace(R.id.frameLayout, fragment);
                                transaction.addToBackStack(null);
                                transaction.commit();
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        }
                    );
                } else {
                    // Third slot, reached when 01 and 02 were both null.
                    InterstitialAd ad03 = AdsHelper.interstitial03;
                    if (ad03 != null) {
                        ad03.show(Principal.this);
                        ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia01Fragment fragment = new Noticia01Fragment();
                                    transaction.replace(R.id.frameLayout, fragment);
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                    // Empties slot 03 and requests another ad.
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia01Fragment fragment = new Noticia01Fragment();
                                    transaction.replace(R.id.frameLayout, fragment);
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Last slot before the no-ad fallback.
                        InterstitialAd ad04 = AdsHelper.interstitial04;
                        if (ad04 != null) {
                            ad04.show(Principal.this);
                            ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia01Fragment fragment = new Noticia01Fragment();
                                        transaction.replace(R.id.frameLayout, fragment);
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                        // Clears slot 04 and requests another ad.
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia01Fragment fragment = new Noticia01Fragment();
                                        transaction.replace(R.id.frameLayout, fragment);
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // All four slots null at this call: open Noticia01Fragment, write no
                            // time, and request only slot 04.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia01Fragment fragment = new Noticia01Fragment();
                            transaction.replace(R.id.frameLayout, fragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.interstitial02 = null;
                            AdsHelper.interstitial03 = null;
                            AdsHelper.interstitial04 = null;
                            AdsHelper.loadInterstitial04(Principal.this);
                        }
                    }
                }
            }
        } else {
            // daysSince was 2 or less: plain swap to Noticia01Fragment.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Noticia01Fragment fragment = new Noticia01Fragment();

            transaction.replace(R.id.frameLayout, fragment);

            transaction.addToBackStack(null);

            transaction.commit();
        }
    }

    /**
     * onClick-style entry for Noticia02Fragment, running the same gate as the second avatar
     * listener.
     */
    public void noticia02(View v) {
        // An empty or null stored time is replaced before the gap test reads it.
        if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
            AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
        }
        // Example: 3 enters the slot search and 2 opens the article directly.
        if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
            // Slot search begins at slot 01.
            InterstitialAd ad01 = AdsHelper.interstitial01;
            if (ad01 != null) {
                ad01.show(Principal.this);
                // The handlers stay attached to this ad object and act when it closes or fails.
                ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // The close time written here is what later clicks measure their gap
                            // from.
                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia02Fragment fragment = new Noticia02Fragment();

                            // Noticia02Fragment replaces the frame's content, and back undoes the
                            // swap.
                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            // Slot 01 is cleared, then reloaded.
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Failure path: article opens, slot 01 reloads, the time is kept.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia02Fragment fragment = new Noticia02Fragment();

                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    }
                );
            } else {
                // Falls to slot 02 because slot 01 was null.
                InterstitialAd ad02 = AdsHelper.interstitial02;
                if (ad02 != null) {
                    ad02.show(Principal.this);
                    ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Restarts the gap from this close.
                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia02Fragment fragment = new Noticia02Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                // Clears slot 02 and requests a new ad.
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia02Fragment fragment = new Noticia02Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        }
                    );
                } else {
                    // Slot 03 check, after 01 and 02 were null.
                    InterstitialAd ad03 = AdsHelper.interstitial03;
                    if (ad03 != null) {
                        ad03.show(Principal.this);
                        ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia02Fragment fragment = new Noticia02Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    // Slot 03 is emptied and reloaded after its close.
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia02Fragment fragment = new Noticia02Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Slot 04 check; the fallback follows if it is null.
                        InterstitialAd ad04 = AdsHelper.interstitial04;
                        if (ad04 != null) {
                            ad04.show(Principal.this);
                            ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia02Fragment fragment = new Noticia02Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();

                                        // Clears slot 04 and requests another.
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia02Fragment fragment = new Noticia02Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // No ad in any slot: article first, then a load request for slot 04
                            // only.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia02Fragment fragment = new Noticia02Fragment();
                            transaction.replace(R.id.frameLayout, fragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.interstitial02 = null;
                            AdsHelper.interstitial03 = null;
                            AdsHelper.interstitial04 = null;
                            AdsHelper.loadInterstitial04(Principal.this);
                        }
                    }
                }
            }
        } else {
            // Within the gap: direct swap, no ad logic.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Noticia02Fragment fragment = new Noticia02Fragment();

            transaction.replace(R.id.frameLayout, fragment);

            transaction.addToBackStack(null);

            transaction.commit();
        }
    }

    /**
     * onClick-style entry for Noticia03Fragment, with the same gate as the third avatar listener.
     */
    public void noticia03(View v) {
        // Seeds a missing stored time with a fixed past timestamp.
        if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
            AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
        }
        // Greater than 2 runs the slot search; 2 or less opens directly.
        if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
            // Slot 01 is checked first, through a local copy.
            InterstitialAd ad01 = AdsHelper.interstitial01;
            if (ad01 != null) {
                ad01.show(Principal.this);
                // Close, failure and shown handlers for this ad instance.
                ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // Stores the close time, quieting ads for every article entry point
                            // until the gap passes again.
                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia03Fragment fragment = new Noticia03Fragment();

                            // Replaces the frame's fragment with a back stack entry.
                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            // Clears and reloads slot 01.
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Failure still opens the article; the stored time stays old.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia03Fragment fragment = new Noticia03Fragment();

                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();

                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    }
                );
            } else {
                // Slot 01 was null; slot 02 is next.
                InterstitialAd ad02 = AdsHelper.interstitial02;
                if (ad02 != null) {
                    ad02.show(Principal.this);
                    ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Same shared close-time write.
                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia03Fragment fragment = new Noticia03Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                // Clears slot 02 and requests a replacement.
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia03Fragment fragment = new Noticia03Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        }
                    );
                } else {
                    // Slot 03, reached with 01 and 02 null.
                    InterstitialAd ad03 = AdsHelper.interstitial03;
                    if (ad03 != null) {
                        ad03.show(Principal.this);
                        ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia03Fragment fragment = new Noticia03Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    // Clears slot 03 and requests another ad.
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia03Fragment fragment = new Noticia03Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Slot 04, the last one tried.
                        InterstitialAd ad04 = AdsHelper.interstitial04;
                        if (ad04 != null) {
                            ad04.show(Principal.this);
                            ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia03Fragment fragment = new Noticia03Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();
                                        // Clears slot 04 and requests another.
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia03Fragment fragment = new Noticia03Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // All slots null: direct open, no time write, request slot 04 only.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia03Fragment fragment = new Noticia03Fragment();
                            transaction.replace(R.id.frameLayout, fragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.interstitial02 = null;
                            AdsHelper.interstitial03 = null;
                            AdsHelper.interstitial04 = null;
                            AdsHelper.loadInterstitial04(Principal.this);
                        }
                    }
                }
            }
        } else {
            // Gap not passed: plain fragment swap.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Noticia03Fragment fragment = new Noticia03Fragment();

            transaction.replace(R.id.frameLayout, fragment);

            transaction.addToBackStack(null);

            transaction.commit();
        }
    }

    /**
     * onClick-style entry for Noticia04Fragment, same gate as the fourth avatar listener.
     */
    public void noticia04(View v) {
        // An empty stored time gets a fixed past timestamp before the test below.
        if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
            AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
        }
        // Example: 3 or more shows an ad if any slot holds one; 0 to 2 skips ads.
        if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
            // First slot in the fixed 01 to 04 order.
            InterstitialAd ad01 = AdsHelper.interstitial01;
            if (ad01 != null) {
                ad01.show(Principal.this);
                // These handlers belong to this ad object only.
                ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // Restarts the gap from the moment this ad closed.
                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia04Fragment fragment = new Noticia04Fragment();

                            // Swaps in Noticia04Fragment with a back stack entry.
                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();

                            // Clears slot 01 and requests a new ad.
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Failed show: article opens, slot 01 reloads, the time is kept.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia04Fragment fragment = new Noticia04Fragment();

                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    }
                );
            } else {
                // Slot 02 is checked because slot 01 was null.
                InterstitialAd ad02 = AdsHelper.interstitial02;
                if (ad02 != null) {
                    ad02.show(Principal.this);
                    ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Same shared close-time write.
                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia04Fragment fragment = new Noticia04Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                // Clears and reloads slot 02.
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia04Fragment fragment = new Noticia04Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        }
                    );
                } else {
                    // Slot 03, after 01 and 02 were null.
                    InterstitialAd ad03 = AdsHelper.interstitial03;
                    if (ad03 != null) {
                        ad03.show(Principal.this);
                        ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia04Fragment fragment = new Noticia04Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    // Clears and reloads slot 03.
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia04Fragment fragment = new Noticia04Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Slot 04; the fallback follows if it is null.
                        InterstitialAd ad04 = AdsHelper.interstitial04;
                        if (ad04 != null) {
                            ad04.show(Principal.this);
                            ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia04Fragment fragment = new Noticia04Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();
                                        // Clears and reloads slot 04.
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia04Fragment fragment = new Noticia04Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // No slot ready: open the article and request slot 04.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia04Fragment fragment = new Noticia04Fragment();
                            transaction.replace(R.id.frameLayout, fragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.interstitial02 = null;
                            AdsHelper.interstitial03 = null;
                            AdsHelper.interstitial04 = null;
                            AdsHelper.loadInterstitial04(Principal.this);
                        }
                    }
                }
            }
        } else {
            // daysSince 2 or less: direct open.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Noticia04Fragment fragment = new Noticia04Fragment();

            transaction.replace(R.id.frameLayout, fragment);

            transaction.addToBackStack(null);

            transaction.commit();
        }
    }

    /**
     * onClick-style entry for Noticia05Fragment, same gate as the fifth avatar listener.
     */
    public void noticia05(View v) {
        // Seeds an empty stored time before the gap test reads it.
        if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
            AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
        }
        // Only values above 2 lead to the ad slots.
        if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
            // Slot 01 first, through a local copy.
            InterstitialAd ad01 = AdsHelper.interstitial01;
            if (ad01 != null) {
                ad01.show(Principal.this);
                // Handlers attached to this ad; they decide when the article opens.
                ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // Close time stored as local wall-clock text.
                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia05Fragment fragment = new Noticia05Fragment();

                            // Replace with a back stack entry, so back returns here.
                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            // Clears and reloads slot 01.
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Failure opens the article without restarting the gap.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia05Fragment fragment = new Noticia05Fragment();

                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    }
                );
            } else {
                // Slot 01 null; try slot 02.
                InterstitialAd ad02 = AdsHelper.interstitial02;
                if (ad02 != null) {
                    ad02.show(Principal.this);
                    ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Same shared close-time write.
                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia05Fragment fragment = new Noticia05Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                // Clears and reloads slot 02.
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia05Fragment fragment = new Noticia05Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        }
                    );
                } else {
                    // Slot 03, reached with 01 and 02 null.
                    InterstitialAd ad03 = AdsHelper.interstitial03;
                    if (ad03 != null) {
                        ad03.show(Principal.this);
                        ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia05Fragment fragment = new Noticia05Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    // Clears and reloads slot 03.
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia05Fragment fragment = new Noticia05Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Slot 04, last before the fallback.
                        InterstitialAd ad04 = AdsHelper.interstitial04;
                        if (ad04 != null) {
                            ad04.show(Principal.this);
                            ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia05Fragment fragment = new Noticia05Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();

                                        // Clears and reloads slot 04.
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia05Fragment fragment = new Noticia05Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // Nothing ready: article opens and slot 04 is requested.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia05Fragment fragment = new Noticia05Fragment();
                            transaction.replace(R.id.frameLayout, fragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.interstitial02 = null;
                            AdsHelper.interstitial03 = null;
                            AdsHelper.interstitial04 = null;
                            AdsHelper.loadInterstitial04(Principal.this);
                        }
                    }
                }
            }
        } else {
            // Within the gap: direct swap to Noticia05Fragment.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Noticia05Fragment fragment = new Noticia05Fragment();

            transaction.replace(R.id.frameLayout, fragment);

            transaction.addToBackStack(null);

            transaction.commit();
        }
    }

    /**
     * onClick-style entry for Noticia06Fragment, same gate as the sixth avatar listener.
     */
    public void noticia06(View v) {
        // Seeds a missing stored time with a fixed past timestamp.
        if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
            AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
        }
        // 3 or more runs the slot search; 0 to 2 opens directly.
        if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
            // Slot 01 is checked first.
            InterstitialAd ad01 = AdsHelper.interstitial01;
            if (ad01 != null) {
                ad01.show(Principal.this);
                // Handlers for this one ad instance.
                ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // Writes the close time that later gap tests read.
                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia06Fragment fragment = new Noticia06Fragment();

                            // Noticia06Fragment replaces the frame's content with a back stack
                            // entry.
                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            // Clears and reloads slot 01.
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Failure path keeps the old time, so the next click still passes the
                            // gap.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia06Fragment fragment = new Noticia06Fragment();

                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    }
                );
            } else {
                // Slot 02, since slot 01 was null.
                InterstitialAd ad02 = AdsHelper.interstitial02;
                if (ad02 != null) {
                    ad02.show(Principal.this);
                    ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Same shared close-time write.
                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia06Fragment fragment = new Noticia06Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                // Clears and reloads slot 02.
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia06Fragment fragment = new Noticia06Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        }
                    );
                } else {
                    // Slot 03, with 01 and 02 null.
                    InterstitialAd ad03 = AdsHelper.interstitial03;
                    if (ad03 != null) {
                        ad03.show(Principal.this);
                        ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia06Fragment fragment = new Noticia06Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    // Clears and reloads slot 03.
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia06Fragment fragment = new Noticia06Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Slot 04, last before the fallback.
                        InterstitialAd ad04 = AdsHelper.interstitial04;
                        if (ad04 != null) {
                            ad04.show(Principal.this);
                            ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia06Fragment fragment = new Noticia06Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();

                                        // Clears and reloads slot 04.
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia06Fragment fragment = new Noticia06Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();

                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // All four null: open without an ad and request slot 04 only.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia06Fragment fragment = new Noticia06Fragment();
                            transaction.replace(R.id.frameLayout, fragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.interstitial02 = null;
                            AdsHelper.interstitial03 = null;
                            AdsHelper.interstitial04 = null;
                            AdsHelper.loadInterstitial04(Principal.this);
                        }
                    }
                }
            }
        } else {
            // daysSince 2 or less: direct open.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Noticia06Fragment fragment = new Noticia06Fragment();

            transaction.replace(R.id.frameLayout, fragment);

            transaction.addToBackStack(null);

            transaction.commit();
        }
    }

    /**
     * onClick-style entry for Noticia07Fragment, same gate as the seventh avatar listener.
     */
    public void noticia07(View v) {
        // Replaces an empty stored time before the gap test.
        if (TextUtils.isEmpty(AppPreferences.getInstance(Principal.this).getLastAdTime())) {
            AppPreferences.getInstance(Principal.this).setLastAdTime("2021-06-22 15:37:50");
        }
        // Values above 2 enter the slot search.
        if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
            // Slot 01 checked first through a local copy.
            InterstitialAd ad01 = AdsHelper.interstitial01;
            if (ad01 != null) {
                ad01.show(Principal.this);
                // Handlers for this ad; the article opens from them, not from this method.
                ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // Close time written, restarting the gap.
                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia07Fragment fragment = new Noticia07Fragment();

                            // Replace plus back stack entry.
                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            // Clears and reloads slot 01.
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Failure still opens the article and keeps the old time.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia07Fragment fragment = new Noticia07Fragment();

                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    }
                );
            } else {
                // Slot 02, since slot 01 was null.
                InterstitialAd ad02 = AdsHelper.interstitial02;
                if (ad02 != null) {
                    ad02.show(Principal.this);
                    ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Same shared close-time write.
                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia07Fragment fragment = new Noticia07Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                // Clears and reloads slot 02.
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia07Fragment fragment = new Noticia07Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        }
                    );
                } else {
                    // Slot 03, with 01 and 02 null.
                    InterstitialAd ad03 = AdsHelper.interstitial03;
                    if (ad03 != null) {
                        ad03.show(Principal.this);
                        ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia07Fragment fragment = new Noticia07Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    // Clears and reloads slot 03.
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia07Fragment fragment = new Noticia07Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Slot 04, the last one tried.
                        InterstitialAd ad04 = AdsHelper.interstitial04;
                        if (ad04 != null) {
                            ad04.show(Principal.this);
                            ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia07Fragment fragment = new Noticia07Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();

                                        // Clears and reloads slot 04.
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia07Fragment fragment = new Noticia07Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();

                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // No slot ready: open the article and request slot 04.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia07Fragment fragment = new Noticia07Fragment();
                            transaction.replace(R.id.frameLayout, fragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.interstitial02 = null;
                            AdsHelper.interstitial03 = null;
                            AdsHelper.interstitial04 = null;
                            AdsHelper.loadInterstitial04(Principal.this);
                        }
                    }
                }
            }
        } else {
            // Within the gap: direct swap to Noticia07Fragment.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Noticia07Fragment fragment = new Noticia07Fragment();

            transaction.replace(R.id.frameLayout, fragment);

            transaction.addToBackStack(null);

            transaction.commit();
        }
    }

    /**
     * onClick-style entry for Noticia08Fragment. Unlike the other seven methods and the eight
     * listeners, it has no step that seeds an empty stored time, so daysSince receives
     * getLastAdTime's result as it is, empty or not.
     */
    public void noticia08(View v) {
        // A result above 2 runs the slot search; 2 or less opens the article directly.
        if (DateUtils.daysSince(AppPreferences.getInstance(Principal.this).getLastAdTime()) > 2) {
            // Slot 01 checked first through a local copy.
            InterstitialAd ad01 = AdsHelper.interstitial01;
            if (ad01 != null) {
                ad01.show(Principal.this);
                // Handlers for this ad instance; they open Noticia08Fragment when it closes or
                // fails.
                ad01.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // Writes the close time, which also supplies the value the gap test
                            // above reads on later calls.
                            AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia08Fragment fragment = new Noticia08Fragment();

                            // Replace with a back stack entry.
                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            // Clears and reloads slot 01.
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Failure opens the article with the stored time unchanged.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia08Fragment fragment = new Noticia08Fragment();

                            transaction.replace(R.id.frameLayout, fragment);

                            transaction.addToBackStack(null);

                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.loadInterstitial01(Principal.this);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    }
                );
            } else {
                // Slot 02, since slot 01 was null.
                InterstitialAd ad02 = AdsHelper.interstitial02;
                if (ad02 != null) {
                    ad02.show(Principal.this);
                    ad02.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Same shared close-time write.
                                AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia08Fragment fragment = new Noticia08Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                // Clears and reloads slot 02.
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                Noticia08Fragment fragment = new Noticia08Fragment();

                                transaction.replace(R.id.frameLayout, fragment);

                                transaction.addToBackStack(null);

                                transaction.commit();
                                AdsHelper.interstitial02 = null;
                                AdsHelper.loadInterstitial02(Principal.this);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        }
                    );
                } else {
                    // Slot 03, with 01 and 02 null.
                    InterstitialAd ad03 = AdsHelper.interstitial03;
                    if (ad03 != null) {
                        ad03.show(Principal.this);
                        ad03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia08Fragment fragment = new Noticia08Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    // Clears and reloads slot 03.
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    Noticia08Fragment fragment = new Noticia08Fragment();

                                    transaction.replace(R.id.frameLayout, fragment);

                                    transaction.addToBackStack(null);

                                    transaction.commit();
                                    AdsHelper.interstitial03 = null;
                                    AdsHelper.loadInterstitial03(Principal.this);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            }
                        );
                    } else {
                        // Slot 04, last before the fallback.
                        InterstitialAd ad04 = AdsHelper.interstitial04;
                        if (ad04 != null) {
                            ad04.show(Principal.this);
                            ad04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        AppPreferences.getInstance(Principal.this).setLastAdTime(dateFormat.format(new Date()));
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia08Fragment fragment = new Noticia08Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();

                                        // Clears and reloads slot 04.
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        Noticia08Fragment fragment = new Noticia08Fragment();

                                        transaction.replace(R.id.frameLayout, fragment);

                                        transaction.addToBackStack(null);

                                        transaction.commit();
                                        AdsHelper.interstitial04 = null;
                                        AdsHelper.loadInterstitial04(Principal.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                }
                            );
                        } else {
                            // All slots null: open without an ad and request slot 04 only.
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Noticia08Fragment fragment = new Noticia08Fragment();
                            transaction.replace(R.id.frameLayout, fragment);
                            transaction.addToBackStack(null);
                            transaction.commit();
                            AdsHelper.interstitial01 = null;
                            AdsHelper.interstitial02 = null;
                            AdsHelper.interstitial03 = null;
                            AdsHelper.interstitial04 = null;
                            AdsHelper.loadInterstitial04(Principal.this);
                        }
                    }
                }
            }
        } else {
            // Within the gap: direct swap to Noticia08Fragment.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Noticia08Fragment fragment = new Noticia08Fragment();

            transaction.replace(R.id.frameLayout, fragment);

            transaction.addToBackStack(null);

            transaction.commit();
        }
    }

    /**
     * Builds the toolbar menu from layout_not_cofigure. action_settings is visible only if
     * isConsentRequired returns true when this runs; returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.layout_not_cofigure, menu);
        // findItem returns null when the id is absent from the inflated menu, so this relies on
        // action_settings being in that resource.
        MenuItem  securityOptionsItem = menu.findItem(R.id.action_settings);
        securityOptionsItem.setVisible(consentHelper.isConsentRequired());

        return true;
    }

    /**
     * Only action_settings is handled here; it restores touch to the window and opens the same
     * share chooser as the nav_04 drawer entry. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // Clears FLAG_NOT_TOUCHABLE before leaving for the chooser, the same flag hideLoading
            // clears.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = getString(R.string.link_texto) + getString(R.string.link_compartilhar);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            Intent shareIntent = Intent.createChooser(intent, getString(R.string.link_via));
            startActivity(shareIntent);
            // true marks the event as consumed, so the superclass does not process it too.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the shared banner whenever the activity is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        // The banner only exists once ads have been loaded
        if (adBannerView != null) {
            adBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the loading dialog and restores touch each time the activity becomes visible,
     * including the first start right after onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();
        hideLoading();
    }

    /**
     * Runs hideLoading again on every resume; a normal start calls it twice, once from onStart and
     * once here.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives intents delivered to this already-running instance. Without a setIntent call,
     * getIntent keeps returning the intent that first started the activity, not this one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // getExtras returns null when the intent carries no extras, which the check below handles.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {

            for (String key : bundle.keySet()) {
                bundle.get(key);
            }

            // Bundle.getString returns null for a missing key or a value that is not a String.
            String title = bundle.getString("title");
            String message = bundle.getString("body");

            // TextUtils.isEmpty is true for both null and an empty string, so a missing or empty
            // body shows no dialog.
            if (!TextUtils.isEmpty(message)) {
                // Removes body from the activity's original intent, not from the new one passed
                // in, since getIntent was not replaced.
                getIntent().removeExtra("body");
                // title can be null here when only body was sent.
                showAlertDialog(title, message);
            }
        }
    }
}
