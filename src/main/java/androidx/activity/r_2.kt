/*
 * Declares an interface extending y_2 that also exposes an OnBackPressedDispatcher.
 */
package androidx.activity

import androidx.lifecycle.y_2

interface r_2 : y_2 {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
