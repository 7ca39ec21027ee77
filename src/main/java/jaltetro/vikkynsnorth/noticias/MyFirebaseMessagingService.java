/*
 * Turns each incoming push message into a system notification that opens Principal. The message's
 * title and body fill in the notification. An optional picture URL in the data map is passed to
 * the activity and, when present, downloaded for an expanded image. A marker value is also saved
 * to the default preferences.
 */
package jaltetro.vikkynsnorth.noticias;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Counts the messages this service instance has handled and sets the notification's badge
     * number; it starts from 0 again whenever the service is recreated.
     */
    private int notificationId = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMsg) {
        super.onMessageReceived(remoteMsg);
        RemoteMessage.Notification notification = remoteMsg.getNotification();
        showNotification(notification, remoteMsg.getData());
    }

    /**
     * Saves the value under FCMMSG in the default shared preferences; apply writes it to disk in
     * the background.
     */
    private void saveLastMessage(String lastMessage) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("FCMMSG", lastMessage);
        editor.apply();
    }

    private void showNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        // A data-only message has no notification part, and so no title or body.
        String title = notification != null ? notification.getTitle() : null;
        String body = notification != null ? notification.getBody() : null;
        Bundle bundle = new Bundle();
        // The picture value, which may be null, reaches Principal as the picture extra.
        bundle.putString("picture", data.get("picture"));
        saveLastMessage("*");
        Intent intent = new Intent(this, Principal.class);
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each new message
        // replaces the extras of the previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setTicker("Hello")
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.notificando))
                .setColor(getColor(R.color.colorAccent))
                .setLights(Color.RED, 1000, 300)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setNumber(++notificationId)
                .setSmallIcon(R.mipmap.notificando);
        // The image is fetched synchronously on the calling thread before the notification is
        // posted; a null or empty URL skips the fetch.
        try {
            String picture_url = data.get("picture");
            if (picture_url != null) {
                if (!"".equals(picture_url)) {
                    URL url = new URL(picture_url);
                    InputStream pictureStream = url.openConnection().getInputStream();
                    Bitmap bigPicture = BitmapFactory.decodeStream(pictureStream);
                    pictureStream.close();
                    mBuilder.setStyle(
                            new NotificationCompat.BigPictureStyle()
                                    .bigPicture(bigPicture)
                                    .setSummaryText(body));
                }
            }
        } catch (IOException e) {
            // A bad URL or a failed download is only logged, and the notification is still posted
            // without the big picture.
            e.printStackTrace();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 on, notifications need a channel, so one is created with the same id the
        // builder uses before notify is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Firebase Cloud Messaging");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(channel);
        }
        Notification notify = mBuilder.build();
        // The fixed id 0 means each new notification replaces the one still showing.
        notificationManager.notify(0, notify);
    }
}
