/*
 * Immutable record of an app's package, version and build strings, the device manufacturer (by
 * default Build.MANUFACTURER) and details of the current and app processes.
 */
package unnamed

import android.os.Build

import java.util.ArrayList

data class AndroidApplicationInfo(

    //app info
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,

    //device manufacturer
    val deviceManufacturer: String = Build.MANUFACTURER,

    //process information
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<ProcessDetails>
)
