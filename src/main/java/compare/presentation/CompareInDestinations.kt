package compare.presentation

import androidx.navigation.NavDirections
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup

/** The comparison lists' way into the compare screen of one section's products. */
interface CompareInDestinations {
    fun actionComparisonListsToCompareFragment(group: ComparisonGroup): NavDirections
}
