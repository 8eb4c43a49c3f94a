package ru.cynetro.petrovich.compare.data.model

import android.os.Parcelable
import app.diffutil.DiffItem
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ProductProperty
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

@Parcelize
data class ComparisonGroup(
    val category: ShortCategory,
    val property: List<ProductProperty>,
    val products: List<Product>
) : DiffItem<ComparisonGroup>, Parcelable {

    override fun hasSameContentAs(other: ComparisonGroup): Boolean = this == other

    /**
     * Groups are matched by category code, and a change anywhere in property or products counts as a
     * content change.
     */
    override fun isSameAs(other: ComparisonGroup): Boolean = category.code == other.category.code

    override fun computeChangePayload(other: ComparisonGroup): Any? = null
}
