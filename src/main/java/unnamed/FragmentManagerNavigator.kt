package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

/** Navigates to dialog destinations, shown as dialog fragments through [fragmentManager]. */
class FragmentManagerNavigator(val context: Context, val fragmentManager: FragmentManager) :
    HostNavController.Navigator("dialog")
