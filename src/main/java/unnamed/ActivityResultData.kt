package unnamed

/** An activity's result as registerForActivityResult delivers it: resultCode and the data intent. */
typealias ActivityResultData = androidx.activity.result.ActivityResult
