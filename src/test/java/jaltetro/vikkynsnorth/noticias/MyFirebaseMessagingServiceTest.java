/*
 * Feeds the push-message service an intent carrying title, body and picture extras, then inspects
 * the single notification it posts. post starts the service and checks that a tap opens Principal.
 * push adds the standard title and body and checks both. The tests vary only the picture: a
 * readable local PNG, none at all, an empty value with no text, and a file that doesn't exist.
 * Every case must still post exactly one notification.
 */
package jaltetro.vikkynsnorth.noticias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** Hands the intent to the service and gives the one notification it posts, checked to open Principal. */
    private Notification post(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        // startCommand(0, 1) passes no flags and start id 1. The notifications are read right
        // after, without idling, so the service must post before this returns, picture fetch
        // included.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one: no duplicate and no second notification for the picture.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The intent saved inside the notification's PendingIntent, which says where a tap leads.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Principal.class.getName(), opens.getComponent().getClassName());
        return notification;
    }

    private Notification push(String picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class)
                .putExtra("title", "Manchete")
                .putExtra("body", "Texto da notícia");
        // null leaves the extra out entirely, unlike the empty value used in the data-only case.
        if (picture != null) {
            intent.putExtra("picture", picture);
        }
        Notification notification = post(intent);
        assertEquals("Manchete", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Texto da notícia", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return notification;
    }

    @Test
    public void messageWithPicturePostsNotificationWithBigPictureThatOpensPrincipal() throws Exception {
        // A 40 by 20 bitmap filled with one colour, so size and any pixel can be checked after the
        // round trip.
        Bitmap png = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        png.eraseColor(Color.BLUE);
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the blue pixel comes back exactly.
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // A file URL, so the service reads the picture from local disk instead of the network.
        Notification notification = push(file.toURI().toURL().toString());

        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
        assertEquals(40, picture.getWidth());
        assertEquals(20, picture.getHeight());
        assertEquals(Color.BLUE, picture.getPixel(5, 5));
        // In the big-picture style the body is also set as the summary text.
        assertEquals("Texto da notícia", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
    }

    @Test
    public void messageWithoutPictureStillPostsNotification() {
        assertNull(push(null).extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class));
    }

    @Test
    public void dataOnlyMessageStillPostsNotificationThatOpensPrincipal() {
        // No title or body, only an empty picture value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class).putExtra("picture", "");
        // The notification is still posted, with no title at all.
        assertNull(post(intent).extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void pictureThatCannotBeFetchedOnlyDropsTheBigPicture() throws Exception {
        // The nanoTime in the name keeps the file from existing, so fetching it fails.
        File missing = new File(System.getProperty("java.io.tmpdir"), "no-such-picture-" + System.nanoTime() + ".png");
        assertNull(push(missing.toURI().toURL().toString()).extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class));
    }
}
