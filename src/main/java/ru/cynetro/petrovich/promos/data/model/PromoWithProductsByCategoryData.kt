/*
 * Carries a promo with a required selected category, its products, sort options, total, filters
 * and two category lists, with value equality and Parcel support. Unlike PromoData it has no type
 * and no gift groups, and selectedCategory cannot be null. writeToParcel and CREATOR share one
 * fixed field order, each list written as a count then its elements, so any field added or moved
 * must be changed on both sides.
 */
package ru.cynetro.petrovich.promos.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commoncore.data.model.Promo

class PromoWithProductsByCategoryData(
        val promo: Promo,
        val selectedCategory: ShortCategory,
        val products: List<Product>,
        val sort: List<SortLocal>,
        val total: Int,
        val filters: List<Filter>,
        val categories: List<ShortCategory>,
        val topCategories: List<ShortCategory>
) : Parcelable {
    /**
     * Equality checks all eight fields; lists must hold equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoWithProductsByCategoryData) return false

        if (promo != other.promo) return false
        if (selectedCategory != other.selectedCategory) return false
        if (products != other.products) return false
        if (sort != other.sort) return false
        if (total != other.total) return false
        if (filters != other.filters) return false
        if (categories != other.categories) return false
        if (topCategories != other.topCategories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = promo.hashCode()
        // Each step multiplies the running value by 31 before adding the next field's hash, so for
        // a promo hash of 1 and a category hash of 2 the first two steps give 31 * 1 + 2 = 33;
        // overflow simply wraps.
        result = 31 * result + selectedCategory.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + sort.hashCode()
        result = 31 * result + total
        result = 31 * result + filters.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + topCategories.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoWithProductsByCategoryData(promo=$promo, selectedCategory=$selectedCategory, products=$products, sort=$sort, total=$total, filters=$filters, categories=$categories, topCategories=$topCategories)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(promo, flags)
        // Because the reader applies !! to this slot, it must always hold a category, which the
        // non-null property type ensures on the write side.
        parcel.writeParcelable(selectedCategory, flags)
        // Every list is written with its size first so the reader can presize the ArrayList and
        // loop exactly that many times; an empty list writes only 0.
        parcel.writeInt(products.size)
        products.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(sort.size)
        sort.forEach { parcel.writeParcelable(it, flags) }
        // total sits between sort and filters on both sides; moving it on one side only would make
        // the reader take a list size as total.
        parcel.writeInt(total)
        parcel.writeInt(filters.size)
        filters.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(categories.size)
        categories.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(topCategories.size)
        topCategories.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PromoWithProductsByCategoryData> {
            // Reads fields in the order writeToParcel wrote them; the !! on each element throws
            // NullPointerException if a null comes back, and this class's class loader is passed
            // so readParcelable can resolve the element classes.
            override fun createFromParcel(parcel: Parcel) = PromoWithProductsByCategoryData(
                    promo = parcel.readParcelable(PromoWithProductsByCategoryData::class.java.classLoader)!!,
                    selectedCategory = parcel.readParcelable(PromoWithProductsByCategoryData::class.java.classLoader)!!,
                    products = parcel.readInt().let { size ->
                        ArrayList<Product>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<Product>(PromoWithProductsByCategoryData::class.java.classLoader)!!)
                            }
                        }
                    },
                    sort = parcel.readInt().let { size ->
                        ArrayList<SortLocal>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<SortLocal>(PromoWithProductsByCategoryData::class.java.classLoader)!!)
                            }
                        }
                    },
                    total = parcel.readInt(),
                    filters = parcel.readInt().let { size ->
                        ArrayList<Filter>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<Filter>(PromoWithProductsByCategoryData::class.java.classLoader)!!)
                            }
                        }
                    },
                    categories = parcel.readInt().let { size ->
                        ArrayList<ShortCategory>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<ShortCategory>(PromoWithProductsByCategoryData::class.java.classLoader)!!)
                            }
                        }
                    },
                    topCategories = parcel.readInt().let { size ->
                        ArrayList<ShortCategory>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<ShortCategory>(PromoWithProductsByCategoryData::class.java.classLoader)!!)
                            }
                        }
                    }
            )

            // Sized array of nulls, as Parcelable.Creator requires.
            override fun newArray(size: Int) = arrayOfNulls<PromoWithProductsByCategoryData?>(size)
        }
    }
}
