/*
 * Describes the navigation step from company input to the search-by-INN screen, with the INN
 * carried as an optional string under "inn". Equality, hashing and the Bundle all depend on that
 * one value.
 */
package providers.reusable

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

class CartInputCompanyToSearchByInnAction(val inn: String?) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_cart_input_company_to_cart_search_company_by_inn
    }
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("inn", this.inn)
        return result
    }
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }

        other as CartInputCompanyToSearchByInnAction

        if (inn != other.inn) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        // Because the hash starts from 0, a null INN hashes to 0 and any other INN to its String
        // hash.
        var result = 0
        result = 31 * result + (inn?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "ActionCartInputCompanyToCartSearchCompanyByInn(inn=$inn)"
    }
}
