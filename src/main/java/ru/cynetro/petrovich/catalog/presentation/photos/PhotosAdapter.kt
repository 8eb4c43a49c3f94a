/*
 * Displays a list of uploaded photos, one PhotoViewHolder per item, binding each position to
 * items[position] and handing the click callback and size resource to each holder as it is
 * created.
 */
package ru.cynetro.petrovich.catalog.presentation.photos

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withlastphoto.PhotoViewHolder
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

class PhotosAdapter : BaseAdapter<UploadedPhoto, RecyclerView.ViewHolder>() {

    var onPhotoClick: ((UploadedPhoto) -> Unit) = {}
    var sizeResId: Int = R.dimen.review_photo_size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhotoViewHolder)
            .bind(items[position])
    }

    /**
     * Both values are captured at creation, so later changes to onPhotoClick or sizeResId reach
     * only holders created afterwards.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder(parent, onPhotoClick, sizeResId)
    }
}
