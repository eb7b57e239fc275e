// Stand-in for Facebook's CodelessLoggingEventListener (codeless events, not served): only the static TaskRunnable calls; it logs nothing.
package com.facebook.appevents.codeless;

import android.os.Bundle;

public class CodelessLoggingEventListener {
    public static void a(Bundle parameters, String eventName) {}
}
