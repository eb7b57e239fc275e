/*
 * Case 0 puts the key into the first slot of the selected pair, and any other case builds a search
 * input from the key and the stored languages.
 */
package unnamed

import com.talsania.aiassistant.ui.services.pref.AppPref

fun loadPrefsCoroutine(caseIndex: Int, viewModel: PrefsViewModel, key: String) {
    when (caseIndex) {
        0 -> {
            // Throws when no pair has been set.
            val current = viewModel.selectedPair.value!!
            viewModel.selectedPair.value = Pair(key, current.second)
        }
        else -> {
            val source = AppPref.sourceLanguage
            val target = AppPref.targetLanguage
            viewModel.searchInput.value = TextInfoSearchInput(key, source, target)
        }
    }
}
