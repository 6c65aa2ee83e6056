/* Stand-in for the core library's NavUtils. */
package androidx.core.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class NavUtils {
    /** The intent of the activity's declared parent, or null. */
    public static Intent getParentActivityIntent(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        String parent = context.getPackageManager().getActivityInfo(component, 0).parentActivityName;
        return parent == null ? null : new Intent().setComponent(new ComponentName(component.getPackageName(), parent));
    }
}
