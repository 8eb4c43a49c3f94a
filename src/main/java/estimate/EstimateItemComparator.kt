package estimate

import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem

class EstimateItemComparator<T> : Comparator<EstimateItem> {

    /**
     * Ties keep their input order under stable sorts such as sortedWith.
     */
    override fun compare(o1: EstimateItem, o2: EstimateItem): Int {
        // Arguments are swapped to sort in descending order
        return java.lang.Boolean.compare(o2.isActive, o1.isActive)
    }
}
