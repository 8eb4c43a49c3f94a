package ru.cynetro.petrovich.profile.presentation.companies

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.profile.R

/** The companies' actions (profile_graph): a company added by its INN, found in the search sheet. */
object CompaniesFragmentDirections {
    fun actionToAddCompany(): NavDirections = ActionOnlyNavDirections(R.id.action_to_add_company)
}
