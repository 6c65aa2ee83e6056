/* Stand-in for the core library's static helpers under their short names. */
package b.g.b;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class f {
    public static Bundle z(Notification notification) {
        return notification.extras;
    }

    /** The intent of the activity's declared parent, or null. */
    public static Intent D(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        String parent = context.getPackageManager().getActivityInfo(component, 0).parentActivityName;
        return parent == null ? null : new Intent().setComponent(new ComponentName(component.getPackageName(), parent));
    }
}
