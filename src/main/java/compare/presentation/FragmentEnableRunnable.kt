/*
 * A Runnable that sets isOpenAllowed to true on the given ComparisonListsFragment when it runs.
 */
package compare.presentation

import ru.cynetro.petrovich.compare.presentation.categories.ComparisonListsFragment

class FragmentEnableRunnable(private val fragment: ComparisonListsFragment) : Runnable {
    override fun run() {
        fragment.isOpenAllowed = true
    }
}
