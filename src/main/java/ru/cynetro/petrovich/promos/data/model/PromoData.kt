/*
 * Bundles a promo with its type, products, sort options, total, filters, two category lists, an
 * optional selected category and gift groups, with value equality and Parcel support.
 * writeToParcel writes the fields in declaration order, each list as a size followed by its
 * elements, and CREATOR must read them in exactly that order, since a Parcel carries no field
 * names. Gift groups are written through ProductsByGift's own writeToParcel and read back through
 * its CREATOR, not through writeParcelable.
 */
package ru.cynetro.petrovich.promos.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commoncore.data.model.Promo

class PromoData(
        val type: PromoType,
        val promo: Promo,
        val products: List<Product>,
        val sort: List<SortLocal>,
        val total: Int,
        val filters: List<Filter>,
        val categories: List<ShortCategory>,
        val topCategories: List<ShortCategory>,
        val selectedCategory: ShortCategory?,
        val productsByGift: List<ProductsByGift>
) : Parcelable {
    /**
     * Equality covers all ten fields, comparing lists in order; two null selected categories count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoData) return false

        if (type != other.type) return false
        if (promo != other.promo) return false
        if (products != other.products) return false
        if (sort != other.sort) return false
        if (total != other.total) return false
        if (filters != other.filters) return false
        if (categories != other.categories) return false
        if (topCategories != other.topCategories) return false
        if (selectedCategory != other.selectedCategory) return false
        if (productsByGift != other.productsByGift) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + promo.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + sort.hashCode()
        result = 31 * result + total
        result = 31 * result + filters.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + topCategories.hashCode()
        // A null selected category contributes 0, so the hash still folds in every field in the
        // same order that equals checks them.
        result = 31 * result + (selectedCategory?.hashCode() ?: 0)
        result = 31 * result + productsByGift.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoData(type=$type, promo=$promo, products=$products, sort=$sort, total=$total, filters=$filters, categories=$categories, topCategories=$topCategories, selectedCategory=$selectedCategory, productsByGift=$productsByGift)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum travels as its constant name and is mapped back with valueOf, so a name that no
        // longer matches any constant makes reading fail with IllegalArgumentException.
        parcel.writeString(type.name)
        parcel.writeParcelable(promo, flags)
        parcel.writeInt(products.size)
        products.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(sort.size)
        sort.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(total)
        parcel.writeInt(filters.size)
        filters.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(categories.size)
        categories.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(topCategories.size)
        topCategories.forEach { parcel.writeParcelable(it, flags) }
        // writeParcelable accepts null and writes a null marker, which is what lets
        // selectedCategory come back as null on the read side.
        parcel.writeParcelable(selectedCategory, flags)
        parcel.writeInt(productsByGift.size)
        // Each group is written inline without a class name, matching the direct
        // CREATOR.createFromParcel call on the read side; changing only one side to
        // writeParcelable would misalign every later read.
        productsByGift.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PromoData> {
            // Reads mirror writeToParcel field by field; each !! throws NullPointerException if
            // the parcel yields null for a non-null field, and a negative list size makes the
            // ArrayList constructor throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = PromoData(
                    type = PromoType.valueOf(parcel.readString()!!),
                    promo = parcel.readParcelable(PromoData::class.java.classLoader)!!,
                    products = parcel.readInt().let { size ->
                        ArrayList<Product>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<Product>(PromoData::class.java.classLoader)!!)
                            }
                        }
                    },
                    sort = parcel.readInt().let { size ->
                        ArrayList<SortLocal>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<SortLocal>(PromoData::class.java.classLoader)!!)
                            }
                        }
                    },
                    total = parcel.readInt(),
                    filters = parcel.readInt().let { size ->
                        ArrayList<Filter>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<Filter>(PromoData::class.java.classLoader)!!)
                            }
                        }
                    },
                    categories = parcel.readInt().let { size ->
                        ArrayList<ShortCategory>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<ShortCategory>(PromoData::class.java.classLoader)!!)
                            }
                        }
                    },
                    topCategories = parcel.readInt().let { size ->
                        ArrayList<ShortCategory>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<ShortCategory>(PromoData::class.java.classLoader)!!)
                            }
                        }
                    },
                    selectedCategory = parcel.readParcelable(PromoData::class.java.classLoader),
                    productsByGift = parcel.readInt().let { size ->
                        ArrayList<ProductsByGift>(size).apply {
                            // The count written before the groups says how many times to run
                            // ProductsByGift's reader; each call consumes exactly the fields that
                            // ProductsByGift.writeToParcel produced.
                            repeat(size) { add(ProductsByGift.CREATOR.createFromParcel(parcel)) }
                        }
                    }
            )

            // Sized array of nulls, as Parcelable.Creator requires for building typed arrays.
            override fun newArray(size: Int)= arrayOfNulls<PromoData?>(size)
        }
    }
}
