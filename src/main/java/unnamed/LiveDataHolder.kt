package unnamed

import androidx.lifecycle.MutableLiveData

/** An observable value a view model publishes: a MutableLiveData of the given type. */
typealias LiveDataHolder<T> = MutableLiveData<T>
