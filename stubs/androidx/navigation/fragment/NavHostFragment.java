// Stand-in for androidx.navigation's NavHostFragment (navigation is not served): a plain Fragment
// with the one field DispatchFunction4 kind 24 reads and writes, under its obfuscated name.
package androidx.navigation.fragment;

import androidx.fragment.app.Fragment;

public class NavHostFragment extends Fragment {
    /** The navigation graph's resource id; 0 when none was set or restored. */
    public int c;
}
