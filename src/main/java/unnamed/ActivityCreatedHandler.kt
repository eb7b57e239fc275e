package unnamed

import android.app.Activity
import android.os.Bundle

class ActivityCreatedHandler : ActivityLifecycleAdapter() {
    /**
     * Runs on every activity creation, whether or not saved state exists.
     */
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // Touches the setup config before the activity is set up.
        ActivitySetupConfig.value
        ActivitySetup.setUp(activity)
    }
}
