/*
 * Holds an activity-result contract together with the callback that receives its result.
 */
package unnamed

import androidx.activity.result.contract.ActivityResultContract

import androidx.activity.result.ActivityResultCallback

class ContractCallbackPair(
    val contract: ActivityResultContract<*, *>,
    val callback: ActivityResultCallback<*>
)
