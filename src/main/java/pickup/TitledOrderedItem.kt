/*
 * A titled counter whose size reports the sort order rather than a count.
 */
package pickup

import app.labels.TitledCounter

class TitledOrderedItem(override val title: String, val sortOrder: Int) : TitledCounter {
    override val size: Int
        get() = sortOrder
}
