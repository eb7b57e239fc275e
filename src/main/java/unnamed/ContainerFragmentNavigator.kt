package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

/** Navigates to fragment destinations, placed in the container view [containerId] through [fragmentManager]. */
class ContainerFragmentNavigator(val context: Context, val fragmentManager: FragmentManager, val containerId: Int) :
    HostNavController.Navigator("fragment")
