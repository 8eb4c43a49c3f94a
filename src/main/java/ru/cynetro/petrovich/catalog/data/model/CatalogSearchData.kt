/*
 * Carries one catalog search result: products, sort options, total count, filters, a zero-queries
 * flag, a redirect string, the section tree and taps. Parcel support is written by hand, so
 * writeToParcel and CatalogSearchDataCreator must list the fields in the same order. A field added
 * to one but not the other shifts every later read.
 */
package ru.cynetro.petrovich.catalog.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.catalogcore.data.model.CategoryTreeNode
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.SearchTap
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

data class CatalogSearchData(
    val products: List<Product>,
    val sort: List<SortLocal>,
    val total: Int,
    val filters: List<Filter>,
    val hasZeroQueries: Boolean,
    val redirect: String,
    val sectionTree: List<CategoryTreeNode>,
    val taps: List<SearchTap>,
) : Parcelable {

    private class CatalogSearchDataCreator : Parcelable.Creator<CatalogSearchData> {

        override fun createFromParcel(src: Parcel) = CatalogSearchData(
            products = mutableListOf<Product>().also { src.readParcelableList(it, CatalogSearchData::class.java.classLoader) },
            sort = mutableListOf<SortLocal>().also { src.readParcelableList(it, CatalogSearchData::class.java.classLoader) },
            total = src.readInt(),
            filters = mutableListOf<Filter>().also { src.readParcelableList(it, CatalogSearchData::class.java.classLoader) },
            hasZeroQueries = src.readInt() != 0,
            redirect = src.readString()!!,
            sectionTree = mutableListOf<CategoryTreeNode>().also { src.readParcelableList(it, CatalogSearchData::class.java.classLoader) },
            taps = mutableListOf<SearchTap>().also { src.readParcelableList(it, CatalogSearchData::class.java.classLoader) }
        )

        override fun newArray(size: Int) = arrayOfNulls<CatalogSearchData>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelableList(products, flags)
            writeParcelableList(sort, flags)
            writeInt(total)
            writeParcelableList(filters, flags)
            writeInt(if (hasZeroQueries) 1 else 0)
            writeString(redirect)
            writeParcelableList(sectionTree, flags)
            writeParcelableList(taps, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogSearchData> = CatalogSearchDataCreator()
    }
}
