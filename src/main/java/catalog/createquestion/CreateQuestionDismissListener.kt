/*
 * Whenever the dialog it listens to is dismissed, it sends the fragment's view model back, with
 * both navigateBack arguments null.
 */
package catalog.createquestion

import ru.cynetro.petrovich.catalog.presentation.createquestion.CreateQuestionFragment

class CreateQuestionDismissListener(
    private val fragment: CreateQuestionFragment,
) : android.content.DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: android.content.DialogInterface?) {
        fragment.viewModel.navigateBack(null, null)
    }
}
