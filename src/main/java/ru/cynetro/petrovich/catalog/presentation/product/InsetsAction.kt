/*
 * Window insets listener. It moves the top system bar inset into the toolbar's top padding and
 * returns the remaining system bar insets with the top removed.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.graphics.Rect
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import ru.cynetro.petrovich.catalog.databinding.FragmentProductBinding

internal class InsetsAction(private val binding: FragmentProductBinding) :
    (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(
        view: View,
        insets: WindowInsetsCompat,
        padding: Rect
    ): WindowInsetsCompat {
        // 7 = status bars | navigation bars | caption bar
        val systemBars = insets.getInsets(7)
        binding.toolbar.run {
            // Only the top padding is replaced; the other sides keep their current values, so
            // repeated calls do not add up.
            setPadding(paddingLeft, systemBars.top, paddingRight, paddingBottom)
        }

        // The result is a new insets object that holds only mask 7, with left, right and bottom
        // kept and top set to 0, because the toolbar already takes that space.
        return WindowInsetsCompat.Builder()
            .apply {
                setInsets(
                    7,
                    Insets.of(systemBars.left, 0, systemBars.right, systemBars.bottom)
                )
            }
            .build()
    }
}
