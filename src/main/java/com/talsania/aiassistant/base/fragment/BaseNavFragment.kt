package com.talsania.aiassistant.base.fragment

import androidx.fragment.app.Fragment

/** A fragment told when the back button is pressed while it is shown. */
abstract class BaseNavFragment : Fragment() {
    open fun onBackPressed() {
    }
}
