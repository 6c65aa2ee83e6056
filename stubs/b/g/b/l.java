/* Stand-in for the core library's notification builder: hands on to the framework's Notification.Builder. */
package b.g.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class l {
    private final Context context;
    private final String channelId;
    private boolean autoCancel;
    public Notification s = new Notification();
    public CharSequence e;
    public CharSequence f_2;
    public int j;
    public PendingIntent g;

    public l(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Limits a text to 5120 chars. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** Auto-cancel. */
    public l c(boolean value) {
        autoCancel = value;
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        return new Notification.Builder(context, channelId).setSmallIcon(s.icon).setContentTitle(e)
                .setContentText(f_2).setPriority(j).setContentIntent(g).setAutoCancel(autoCancel).build();
    }
}
