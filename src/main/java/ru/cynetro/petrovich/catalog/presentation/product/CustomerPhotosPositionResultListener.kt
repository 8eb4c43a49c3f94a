/*
 * Restores the customer photo strip to the viewer's reported position.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.os.Bundle

import product.view.listeners.ProductCustomerPhotosScrollRunnable

class CustomerPhotosPositionResultListener(
    private val fragment: ProductFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        val position = p2.getInt("customer_photos_viewer_current_image_position_request_result", -1)
        // The -1 default marks a missing position. The runnable is posted to the recycler's queue
        // instead of running inline.
        if (position != -1) fragment.binding.productContent.productCustomerPhotosView.run { binding.recycler.post(ProductCustomerPhotosScrollRunnable(this, position)) }
    }
}
