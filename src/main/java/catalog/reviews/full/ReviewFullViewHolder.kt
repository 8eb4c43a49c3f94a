/*
 * Inflates the full review item layout and exposes its ItemReviewFullBinding to whoever fills the
 * row. The constructor keeps the review binder, the date formatter, the two photo click callbacks
 * and the review action listener as fields. The binding comes from a ViewBindingProperty delegate
 * whose lambda binds the holder's itemView. So the binding always points at the view inflated in
 * the constructor.
 */
package catalog.reviews.full

import app.catalog.ui.ReviewViewBinder
import app.format.DateFormatters
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import app.ui.viewholder.ViewHolderBase
import android.view.ViewGroup
import review.listener.ReviewActionListener
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemReviewFullBinding
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

class ReviewFullViewHolder(
    parent: ViewGroup,
    private val reviewHelper : ReviewViewBinder,
    private val dateFormatter: DateFormatters,
    private val onPhotoClick: (Review, ReviewState, UploadedPhoto, List<UploadedPhoto>) -> Unit,
    private val onPhotoWithNumberRemainingClick: (Review, ReviewState, UploadedPhoto, List<UploadedPhoto>) -> Unit,
    private val reviewOperationsClickListener: ReviewActionListener
) : ViewHolderBase(parent.inflate(R.layout.item_review_full)) {
    /**
     * The lambda takes the holder itself and binds its itemView, so the binding matches the layout
     * passed to ViewHolderBase.
     */
    private val bindingDelegate: ViewBindingProperty<ReviewFullViewHolder, ItemReviewFullBinding> = ViewBindingProperty { holder: ReviewFullViewHolder -> ItemReviewFullBinding.bind(holder.itemView) }

    val binding: ItemReviewFullBinding by bindingDelegate
}
