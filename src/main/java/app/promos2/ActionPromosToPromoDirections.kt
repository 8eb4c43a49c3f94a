/*
 * Navigation directions from the promos screen to a single promo, carrying the promo id, category
 * code, optional sort, sort key and url. The action id is a fixed resource, and each read of
 * arguments builds a new bundle from the five fields. Equality and hash cover all five fields, so
 * directions with the same values are equal and hash alike.
 */
package app.promos2

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

class ActionPromosToPromoDirections(
    val promoId: Long,
    val categoryCode: Long,
    val sort: SortLocal?,
    val sortKey: String?,
    val url: String?
) :
    NavDirections {
    override val actionId: Int
        get() = R.id.action_promosFragment_to_promoFragment

    /**
     * Built afresh on each read, so changes made to a returned bundle never carry over to the next
     * read.
     */
    override val arguments: Bundle
        get() {
            fun getPromoId(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.promoId

            fun getCategoryCode(`this`: app.promos2.ActionPromosToPromoDirections) =
                `this`.categoryCode

            fun getSort(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.sort

            fun getSortKey(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.sortKey

            fun getUrl(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.url
            return Bundle().apply {
                putLong("promoId", getPromoId(this@ActionPromosToPromoDirections))
                putLong("categoryCode", getCategoryCode(this@ActionPromosToPromoDirections))
                // The put method depends on whether SortLocal implements Parcelable or
                // Serializable. Parcelable is checked first, and if it is neither, no sort entry
                // is written.
                if (Parcelable::class.java.isAssignableFrom(SortLocal::class.java)) {
                    // The safe cast turns a null sort into a null entry under the "sort" key.
                    putParcelable("sort", getSort(this@ActionPromosToPromoDirections) as? Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SortLocal::class.java)) {
                    putSerializable("sort", getSort(this@ActionPromosToPromoDirections) as? java.io.Serializable)
                }
                // A null sortKey or url is stored as a null entry, so both keys are present in
                // every bundle.
                putString("sortKey", getSortKey(this@ActionPromosToPromoDirections))
                putString("url", getUrl(this@ActionPromosToPromoDirections))
            }
        }

    override fun equals(other: Any?): Boolean {
        fun getPromoId(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.promoId

        fun getCategoryCode(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.categoryCode

        fun getSort(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.sort

        fun getSortKey(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.sortKey

        fun getUrl(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.url
        if (this === other) return true
        if (other !is app.promos2.ActionPromosToPromoDirections) return false
        if (getPromoId(this) != getPromoId(other)) return false
        if (getCategoryCode(this) != getCategoryCode(other)) return false
        if (getSort(this) != getSort(other)) return false
        if (getSortKey(this) != getSortKey(other)) return false
        if (getUrl(this) != getUrl(other)) return false
        return true
    }

    override fun hashCode(): Int {
        fun getPromoId(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.promoId

        fun getCategoryCode(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.categoryCode

        fun getSort(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.sort

        fun getSortKey(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.sortKey

        fun getUrl(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.url
        // Fields are folded in declaration order with multiplier 31. For example, promoId 1 and
        // categoryCode 2 give 31 * 1 + 2 = 33 before sort is added.
        var result = getPromoId(this).hashCode()
        result = 31 * result + getCategoryCode(this).hashCode()
        // A null sort, sortKey or url contributes 0 through the nullable hashCode extension.
        result = 31 * result + getSort(this).hashCode()
        result = 31 * result + getSortKey(this).hashCode()
        result = 31 * result + getUrl(this).hashCode()
        return result
    }

    override fun toString(): String {
        fun getPromoId(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.promoId

        fun getCategoryCode(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.categoryCode

        fun getSort(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.sort

        fun getSortKey(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.sortKey

        fun getUrl(`this`: app.promos2.ActionPromosToPromoDirections) = `this`.url
        // The text names the action ActionPromosFragmentToPromoFragment rather than the class
        // name.
        return "ActionPromosFragmentToPromoFragment(promoId=${getPromoId(this)}, categoryCode=${getCategoryCode(
            this
        )}, sort=${getSort(this)}, sortKey=${getSortKey(this)}, url=${getUrl(this)})"
    }
}
