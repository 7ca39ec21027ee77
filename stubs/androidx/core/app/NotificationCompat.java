// Stand-in for androidx.core's NotificationCompat: Builder and BigPictureStyle hand on to
// android.app.Notification.Builder and android.app.Notification.BigPictureStyle.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {

    public static final int PRIORITY_MAX = Notification.PRIORITY_MAX;

    public static class Builder {

        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** Content title. */
        public Builder r(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Content text. */
        public Builder q(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Auto-cancel. */
        public Builder l(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** Content intent. */
        public Builder p(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Ticker text. */
        public Builder o(CharSequence tickerText) {
            builder.setTicker(tickerText);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Colour. */
        public Builder n(int argb) {
            builder.setColor(argb);
            return this;
        }

        public Builder setLights(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
            return this;
        }

        /** Priority. */
        public Builder t(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** Number. */
        public Builder z(int number) {
            builder.setNumber(number);
            return this;
        }

        /** Small icon resource id. */
        public Builder C(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setStyle(BigPictureStyle style) {
            builder.setStyle(style.style);
            return this;
        }

        /** Build. */
        public Notification b() {
            return builder.build();
        }
    }

    public static class BigPictureStyle {

        final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        /** The big picture. */
        public BigPictureStyle r(Bitmap picture) {
            style.bigPicture(picture);
            return this;
        }

        /** Summary text. */
        public BigPictureStyle s(CharSequence summary) {
            style.setSummaryText(summary);
            return this;
        }
    }
}
