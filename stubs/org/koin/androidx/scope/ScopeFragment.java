// Stand-in for koin-android's ScopeFragment (org.koin.androidx.scope; only koin-core is served): a
// plain Fragment. DispatchFunction4 kind 14 finds or creates its Koin scope.
package org.koin.androidx.scope;

import androidx.fragment.app.Fragment;

public class ScopeFragment extends Fragment {
}
