/* Stand-in for the fragment library's Fragment under its short name. */
package b.j.b;

import androidx.fragment.app.Fragment;

public class m extends Fragment {
}
