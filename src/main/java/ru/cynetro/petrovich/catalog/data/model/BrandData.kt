/*
 * Bundles the data for one brand's catalog page: the brand, its products, categories, filters,
 * sort options, total count and current category. It is Parcelable by hand. writeToParcel lays the
 * fields down in a fixed order and BrandDataCreator reads them back in that same order, so the two
 * must change together.
 */
package ru.cynetro.petrovich.catalog.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

data class BrandData(
    val brand: Brand,
    val products: List<Product>,
    val categories: List<ShortCategory>,
    val filters: List<Filter>,
    val sort: List<SortLocal>,
    val total: Int,
    val currentCategory: ShortCategory,
) : Parcelable {

    private class BrandDataCreator : Parcelable.Creator<BrandData> {

        override fun createFromParcel(src: Parcel) = BrandData(
            brand = Brand.CREATOR.createFromParcel(src),
            products = mutableListOf<Product>().also { src.readParcelableList(it, BrandData::class.java.classLoader) },
            categories = mutableListOf<ShortCategory>().also { src.readParcelableList(it, BrandData::class.java.classLoader) },
            filters = mutableListOf<Filter>().also { src.readParcelableList(it, BrandData::class.java.classLoader) },
            sort = mutableListOf<SortLocal>().also { src.readParcelableList(it, BrandData::class.java.classLoader) },
            total = src.readInt(),
            currentCategory = src.readParcelable(BrandData::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<BrandData>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            brand.writeToParcel(dest, flags)
            writeParcelableList(products, flags)
            writeParcelableList(categories, flags)
            writeParcelableList(filters, flags)
            writeParcelableList(sort, flags)
            writeInt(total)
            writeParcelable(currentCategory, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandData> = BrandDataCreator()
    }
}
