/* Stand-in for the core library's NotificationManagerCompat: hands on to the framework's NotificationManager. */
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NotificationManagerCompat {
    public static final Object lock = new Object();
    public static SideChannelManager sideChannelManager;
    public final NotificationManager notificationManager;

    public NotificationManagerCompat(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A notification to post through the side channel. */
    public static class NotifyTask {
        final int id;
        final String tag;
        final Notification notification;

        public NotifyTask(String pkg, int id, String tag, Notification notification) {
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }

    /** The side channel: posts the tasks sent to its handler. */
    public static class SideChannelManager {
        public final Handler handler;

        public SideChannelManager(Context context) {
            NotificationManager manager = new NotificationManagerCompat(context).notificationManager;
            handler = new Handler(Looper.getMainLooper(), msg -> {
                NotifyTask task = (NotifyTask) msg.obj;
                manager.notify(task.tag, task.id, task.notification);
                return true;
            });
        }
    }
}
