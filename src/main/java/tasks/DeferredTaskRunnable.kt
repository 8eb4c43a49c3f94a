/*
 * Packs a task type, a target and a flag into one Runnable; run casts the target to the class the
 * task needs and hands it the flag.
 */
package tasks

import appbar.CollapsingAppBarLayoutHelper
import ru.cynetro.petrovich.main.presentation.dashboard.DashboardFragment

/**
 * Runs one of several deferred actions on [target], chosen by [taskType].
 */
class DeferredTaskRunnable(
  private val taskType: Int,
  private val target: Any,
  private val param: Boolean
) : Runnable {

  override fun run() {
    // Any type other than 0 or 1 takes the DashboardFragment branch, and a target of the wrong
    // class throws ClassCastException.
    when (taskType) {
      TASK_TYPE_FIREBASE_INSTALLATIONS -> (target as com.google.firebase.installations.a_2).b(param)
      TASK_TYPE_COLLAPSING_APP_BAR_LAYOUT_IS_ENABLED -> (target as CollapsingAppBarLayoutHelper).controller.isEnabled = param
      else -> (target as DashboardFragment).applyStatusBarStyle(param)
    }
  }

  companion object {
    private const val TASK_TYPE_FIREBASE_INSTALLATIONS = 0
    private const val TASK_TYPE_COLLAPSING_APP_BAR_LAYOUT_IS_ENABLED = 1
  }
}
