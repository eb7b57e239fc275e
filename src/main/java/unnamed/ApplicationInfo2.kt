/*
 * Pairs an app id and Android app details with the device model and OS release, both read from
 * Build when each instance is created, plus a fixed SDK version string and the production log
 * environment. hashCode and toString are written by hand so they also cover these body properties.
 */
package unnamed

import android.os.Build

/**
 * Application and device details attached to a session.
 */
data class ApplicationInfo2(
    val appId: String,
    val androidAppInfo: AndroidApplicationInfo
) {
    val deviceModel: String = Build.MODEL
    val sessionSdkVersion: String = "3.0.3"
    val osVersion: String = Build.VERSION.RELEASE
    val logEnvironment: LogEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD

    override fun hashCode(): Int {
        // Folds the fields in a fixed order with a multiplier of 31 between steps, and osVersion
        // enters through HashUtil.combine. Reordering the steps changes the resulting values.
        val i = appId.hashCode() * 31
        val d = HashUtil.combine(
            ((deviceModel.hashCode() + i) * 31 + sessionSdkVersion.hashCode()) * 31,
            31,
            osVersion
        )
        val i1 = (logEnvironment.hashCode() + d) * 31
        return androidAppInfo.hashCode() + i1
    }

    override fun toString(): String {
        return "ApplicationInfo(appId=" + appId + ", deviceModel=" + deviceModel +
            ", sessionSdkVersion=" + sessionSdkVersion + ", osVersion=" + osVersion +
            ", logEnvironment=" + logEnvironment + ", androidAppInfo=" + androidAppInfo + ")"
    }
}
