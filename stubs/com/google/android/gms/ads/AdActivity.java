// Stand-in for Google Mobile Ads' AdActivity (com.google.android.gms.ads), the activity a
// full-screen ad shows in; not served. Nothing is ever shown in it here.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
