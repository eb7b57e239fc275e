// Stand-in for koin-android's RetainedScopeActivity (org.koin.androidx.scope; only koin-core is
// served): a plain AppCompatActivity. DispatchFunction4 kind 9 keeps its Koin scope in a ViewModel.
package org.koin.androidx.scope;

import androidx.appcompat.app.AppCompatActivity;

public class RetainedScopeActivity extends AppCompatActivity {
}
