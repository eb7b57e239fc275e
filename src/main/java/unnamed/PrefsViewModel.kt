package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The word lookup's state: the chosen language pair and the latest text to look up. */
class PrefsViewModel : ViewModel() {
    val selectedPair = MutableLiveData<Pair<String, String>>()
    val searchInput = MutableLiveData<TextInfoSearchInput>()
}
