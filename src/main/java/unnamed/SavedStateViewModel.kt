package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Holds a back-stack entry's SavedStateHandle (created by the entry's SavedStateViewModelFactory). */
class SavedStateViewModel(val handle: SavedStateHandle) : ViewModel()
