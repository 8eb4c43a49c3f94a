/*
 * Shows a list of uploaded customer photos and hides the binding's root when that list is empty.
 * setupView must run before bind or onDetachedFromWindow, because both read the lateinit adapter
 * it assigns. bind then sends the adapter's clicks to the stored callback, together with the
 * adapter's current items.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import app.ui.extensions.addOnScrollIdleAction
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.ViewRecyclerBinding
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.photos.PhotosAdapter
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

class ProductCustomerPhotosView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding = ViewRecyclerBinding.inflate(LayoutInflater.from(context), this)

    internal lateinit var photosAdapter: PhotosAdapter
    internal lateinit var onPhotoClick: (UploadedPhoto, List<UploadedPhoto>) -> Unit

    fun setupView(
        photosAdapter: PhotosAdapter,
        onPhotoClick: (UploadedPhoto, List<UploadedPhoto>) -> Unit,
        onScrolled: () -> Unit
    ) {
        this.photosAdapter = photosAdapter
        this.onPhotoClick = onPhotoClick
        binding.recycler.adapter = photosAdapter
        binding.recycler.addOnScrollIdleAction(onScrolled)
    }

    fun bind(photos: List<UploadedPhoto>) {
        if (photos.isNotEmpty()) {
            with(photosAdapter) {
                sizeResId = R.dimen.product_customer_photos_side

                // The adapter's callback receives only one photo, so this wrapper adds the
                // adapter's full item list as the second argument.
                onPhotoClick = { uploadedPhoto ->
                    this@ProductCustomerPhotosView.onPhotoClick(uploadedPhoto, this@ProductCustomerPhotosView.photosAdapter.items)
                }
            }
            photosAdapter.submitItems(photos) {}
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        // Setting the click lambda to a no-op and clearing the adapter removes the references back
        // to the stored callback after detach.
        photosAdapter.onPhotoClick = { }

        binding.recycler.adapter = null

        super.onDetachedFromWindow()
    }
}
