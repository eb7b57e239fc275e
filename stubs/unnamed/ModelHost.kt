// Stand-in for the lifecycle view model that SwitchLambda kind 18 makes from creation extras (the served lifecycle 2.3.1 lacks it): holds nothing.
package unnamed

import androidx.lifecycle.ViewModel

class ModelHost {
    class State : ViewModel()
}
