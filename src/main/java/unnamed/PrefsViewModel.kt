package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * The OCR screen's word lookup (OcrFragment.getWordViewModel()): the chosen language pair, and the
 * word to look up with its languages (loadPrefsCoroutine sets them).
 */
class PrefsViewModel : ViewModel() {
    val scope get() = viewModelScope
    val selectedPair = MutableLiveData<Pair<String, String>?>()
    val searchInput = MutableLiveData<TextInfoSearchInput?>()
}
