/*
 * Turns the dismissal of any dialog it is attached to into a back navigation on the fragment's
 * view model.
 */
package catalog.createreview

import android.content.DialogInterface
import ru.cynetro.petrovich.catalog.presentation.createreview.CreateReviewFragment

class CreateReviewDismissListener(
    private val fragment: CreateReviewFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.viewModel.navigateBack(null, null)
    }
}
