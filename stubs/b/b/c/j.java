/* Stand-in for the appcompat library's activity base under its short name. */
package b.b.c;

import android.app.Activity;

public class j extends Activity {
}
