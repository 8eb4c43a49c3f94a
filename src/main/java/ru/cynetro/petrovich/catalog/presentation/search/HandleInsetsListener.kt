/*
 * Applies window insets to the search screen. System bar insets become top and bottom padding on
 * the root. The keyboard inset, minus the bottom system bar already padded, becomes bottom padding
 * on the list. The fragment's host progress flag is then updated, and the handled parts of the
 * insets are returned as zero.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import android.graphics.Rect
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import ru.cynetro.petrovich.catalog.databinding.FragmentCatalogSearchBinding as CatalogSearchBinding
import app.functions.Function3
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class HandleInsetsListener(
    private val binding: CatalogSearchBinding,
    private val fragment: CatalogSearchFragment,
) : Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat> {
    override fun invoke2(
        view: View,
        insets: WindowInsetsCompat,
        relativePadding: Rect
    ): WindowInsetsCompat {
        // System bars pad the root, the keyboard pads the bottom of the list
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        binding.root.setPadding(
            binding.root.paddingLeft,
            systemInsets.top,
            binding.root.paddingRight,
            systemInsets.bottom
        )
        // Example: an IME bottom of 900 with a system bar bottom of 48 gives 852. With the
        // keyboard closed, 0 - 48 is clamped to 0.
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            (imeInsets.bottom - systemInsets.bottom).coerceAtLeast(0)
        )

        // Passes true only when there is no keyboard inset and the mode is not estimate.
        fragment.setHostProgress(imeInsets.bottom <= 0 && !CatalogMode.isEstimate(fragment.mode))

        // The returned insets keep only the left and right system bar values and zero the IME
        // bottom, since this listener has already applied those as padding.
        return WindowInsetsCompat.Builder()
            .setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(systemInsets.left, 0, systemInsets.right, 0)
            )
            .setInsets(
                WindowInsetsCompat.Type.ime(),
                Insets.of(imeInsets.left, imeInsets.top, imeInsets.right, 0)
            ).build()
    }
}
