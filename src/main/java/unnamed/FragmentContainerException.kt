package unnamed

import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * This exception signals some error with your fragment container configuration when adding fragments.
 */
class FragmentContainerException(
    fragment: Fragment,
    val container: ViewGroup?
) : FragmentException(
    fragment,
    ("Attempting to use <fragment> tag to add fragment $fragment to container $container")
)
