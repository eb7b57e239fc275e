// Stand-in for ML Kit's bundled language identifier (not served): a (load) and b (release) do
// nothing; no model is loaded.
package com.google.mlkit.nl.languageid.bundled.internal;

import android.content.Context;

public class ThickLanguageIdentifier {
    public ThickLanguageIdentifier(Context context) { }

    public void a() { }

    public void b() { }
}
