// Stand-in for Google Play services' app set ID info (play-services-appset is not served); SwitchLambda only casts to it.
package com.google.android.gms.appset;

public class AppSetIdInfo {}
