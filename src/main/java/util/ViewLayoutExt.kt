package util

import android.view.View
import androidx.core.view.doOnNextLayout

/**
 * Runs action once, after this view's next layout pass (for a list: once its children are laid
 * out).
 */
fun View.waitOnChildViewLayout(action: () -> Unit) = doOnNextLayout { action() }
