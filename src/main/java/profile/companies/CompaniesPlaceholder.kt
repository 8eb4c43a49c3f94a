package profile.companies

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.profile.R

/** The companies list's own destinations: a company added by its INN, found in the search sheet. */
class CompaniesPlaceholder {
    fun toCreateCompany(): NavDirections = ActionOnlyNavDirections(R.id.action_to_add_company)
}
