// Stand-in for fragment's strict-mode violation base (served fragment 1.3.6 has none): an error
// about the given fragment.
package unnamed

import androidx.fragment.app.Fragment

open class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)
