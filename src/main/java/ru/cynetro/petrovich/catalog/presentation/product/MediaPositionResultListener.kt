/*
 * Moves the product header slider to the image position reported by the media viewer; a missing
 * key yields -1 and is ignored.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.os.Bundle

class MediaPositionResultListener(
    private val fragment: ProductFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        val position = p2.getInt("media_viewer_current_image_position_request_result", -1)
        if (position != -1) fragment.binding.productContent.productHeaderSliderView.setCurrentItem(position)
    }
}
