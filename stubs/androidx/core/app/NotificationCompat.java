/* Stand-in for the core library's NotificationCompat and its builder: hands on to the framework's Notification.Builder. */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

public class NotificationCompat {
    public static Bundle getExtras(Notification notification) {
        return notification.extras;
    }

    public static class Builder {
        private final Context context;
        private final String channelId;
        private boolean autoCancel;
        public Notification notification = new Notification();
        public CharSequence contentTitle;
        public CharSequence contentText;
        public int priority;
        public PendingIntent contentIntent;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        /** Limits a text to 5120 chars. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        public Builder setAutoCancel(boolean value) {
            autoCancel = value;
            return this;
        }

        /**
         * Only these six values reach the framework builder, while the core library's builder
         * copies each setting it was given.
         */
        public Notification build() {
            return new Notification.Builder(context, channelId).setSmallIcon(notification.icon).setContentTitle(contentTitle)
                    .setContentText(contentText).setPriority(priority).setContentIntent(contentIntent).setAutoCancel(autoCancel).build();
        }
    }
}
