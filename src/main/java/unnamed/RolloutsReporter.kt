/*
 * Converts rollout assignments into Crashlytics rollout records, cutting parameter values to 256
 * characters, and stores them in the user metadata's rollouts store. A snapshot is handed to the
 * disk-write executor only when the store reports a change.
 */
package unnamed

import android.util.Log

class RolloutsReporter(val userMetadata: UserMetadata) {

   fun reportRollouts(rolloutsState: RolloutsState) {
      val assignments = rolloutsState.rolloutAssignments
      val rolloutAssignments: MutableList<CrashlyticsRolloutAssignment> = mutableListOf()
      for (element in assignments) {
         val rolloutId = element.rolloutId
         val parameterKey = element.parameterKey
         var parameterValue = element.parameterValue
         val variantId = element.variantId
         val templateVersion = element.templateVersion
         // Values longer than 256 characters are cut
         if (parameterValue.length > 256) {
            // A 300-character value keeps characters 0 to 255; values of 256 characters or fewer
            // pass through unchanged.
            parameterValue = parameterValue.substring(0, 256)
         }
         rolloutAssignments.add(CrashlyticsRolloutAssignment(rolloutId, parameterKey, parameterValue, variantId, templateVersion))
      }

      // The store is locked, so the update and the snapshot taken after it see the same contents;
      // the write itself runs later on the disk-write task.
      synchronized(userMetadata.rolloutsStore) {
         if (userMetadata.rolloutsStore.update(rolloutAssignments)) {
            val rollouts = userMetadata.rolloutsStore.snapshot()
            userMetadata.tasks.diskWrite.submit(DispatchRunnable2(15, userMetadata, rollouts))
         }
      }
      // Level 3 is Log.DEBUG, matching the Log.d call below.
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
      }
   }
}
