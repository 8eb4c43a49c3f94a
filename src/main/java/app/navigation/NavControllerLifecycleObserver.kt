package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

class NavControllerLifecycleObserver(val navController: NavController) : LifecycleEventObserver {

    // Passes the host's new lifecycle state to the controller and, once set up, to every back stack entry
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // targetState is the state the host reaches after this event, e.g. ON_STOP gives CREATED.
        navController.r = event.targetState
        // r is always updated; the entries are only updated while navController.c is non-null.
        if (navController.c != null) {
            for (navBackStackEntry in navController.g) {
                // Each entry's e is set before c() is called on it.
                navBackStackEntry.e = event.targetState
                navBackStackEntry.c()
            }
        }
    }
}
