// Stand-in for koin-android's ScopeActivity (org.koin.androidx.scope; only koin-core is served): a
// plain AppCompatActivity. DispatchFunction4 kind 8 finds or creates its Koin scope.
package org.koin.androidx.scope;

import androidx.appcompat.app.AppCompatActivity;

public class ScopeActivity extends AppCompatActivity {
}
