package unnamed

import androidx.lifecycle.MutableLiveData

/** The repository's observable flags and results: a MutableLiveData of any value. */
typealias LiveValue = MutableLiveData<Any?>
