/*
 * When a product restore is pending, refreshes the comparison adapter and then posts the
 * fragment's clearRestore to run later on its view.
 */
package compare

import ru.cynetro.petrovich.compare.presentation.details.CompareFragment

internal class CompareLayoutRunnable(
    val fragment: CompareFragment,
    val screenModel: CompareScreenModel
) : Runnable {

    override fun run() {
        if (screenModel.isRestoreProduct) {
            fragment.compareAdapter.refresh()
            fragment.view?.post(Runnable(fragment::clearRestore))
        }
    }
}
