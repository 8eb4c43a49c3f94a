/*
 * Represents named service or product terms as items compared for diffing.
 */
package app.catalog.model

import app.diffutil.DiffItem
import app.settings.model.Term

sealed class TermItem(open val name: String, open val term: Term) : DiffItem<TermItem> {
    /**
     * ServiceItem is a data class and matches on name and term, while ProductItem matches only the
     * same instance.
     */
    override fun isSameAs(other: TermItem): Boolean {
        return this == other
    }

    override fun computeChangePayload(other: TermItem): Any? {
        return null
    }

    /**
     * Only the name decides content equality, so a changed term under the same name is not treated
     * as a content change.
     */
    override fun hasSameContentAs(other: TermItem): Boolean {
        return name == other.name
    }

    data class ServiceItem(override val name: String, override val term: Term) :
        TermItem(name, term)

    class ProductItem(override val name: String, override val term: Term) :
        TermItem(name, term)
}
