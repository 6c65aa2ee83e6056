/* Stand-in for the core library's notification manager: hands on to the framework's NotificationManager. */
package b.g.b;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class p {
    public static final Object d_5 = new Object();
    public static c_2 e;
    public final NotificationManager g;

    public p(Context context) {
        g = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A notification to post through the side channel. */
    public static class a_2 {
        final int id;
        final String tag;
        final Notification notification;

        public a_2(String pkg, int id, String tag, Notification notification) {
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }

    /** The side channel: posts the tasks sent to its handler. */
    public static class c_2 {
        public final Handler c;

        public c_2(Context context) {
            NotificationManager manager = new p(context).g;
            c = new Handler(Looper.getMainLooper(), msg -> {
                a_2 task = (a_2) msg.obj;
                manager.notify(task.tag, task.id, task.notification);
                return true;
            });
        }
    }
}
