/*
 * Base fragment that adds a helper to hide the soft keyboard for the activity's content view.
 */
package com.talsania.aiassistant.base.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

open class FragmentGeneral : Fragment() {

    fun hideKeyboard() {
        // Any failure is swallowed, including a null context, whose cast throws; a detached
        // fragment therefore gets a silent no-op.
        try {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                activity?.findViewById<View>(android.R.id.content)?.windowToken, 0
            )
        } catch (_: Exception) {

        }
    }

}
