package unnamed

import android.adservices.measurement.MeasurementManager

/** Holds the measurement API that attribution sources are registered with (TaskSuspendLambda kind 16). */
class ApiHolder(val measurement: MeasurementManager)
