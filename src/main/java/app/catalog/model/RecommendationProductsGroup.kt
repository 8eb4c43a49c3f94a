/*
 * Models titled product groups for a diff-driven list, either as a plain group with products or as
 * a group with search tags and optional related products.
 */
package app.catalog.model

import app.diffutil.DiffItem
import catalog.models.SearchTag
import ru.cynetro.petrovich.catalogcore.data.model.Product

sealed class RecommendationProductsGroup(open val title: String) : DiffItem<RecommendationProductsGroup> {
    /**
     * Relies on equals, so simple groups match on title and products, while tagged groups, not
     * being data classes, match only the same instance.
     */
    override fun isSameAs(other: RecommendationProductsGroup): Boolean {
        return this == other
    }

    override fun computeChangePayload(other: RecommendationProductsGroup): Any? {
        return null
    }

    /**
     * Only the title decides content equality, so a change in products or tags alone does not
     * count as changed content.
     */
    override fun hasSameContentAs(other: RecommendationProductsGroup): Boolean {
        return title == other.title
    }

    data class SimpleRecommendationProductsGroup(override val title: String, val products: List<Product>) : RecommendationProductsGroup(title)
    class TaggedProductsGroup(
        override val title: String,
        val assocBundlesTags: List<SearchTag>,
        val relatedProducts: List<Product>?
    ) :
        RecommendationProductsGroup(title)
}
