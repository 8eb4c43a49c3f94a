/*
 * Click listener for one row that ignores the clicked view and passes its bound company to the
 * view holder's delete handler.
 */
package ru.cynetro.petrovich.profile.presentation.companies

import android.view.View
import profile.companies.CompanyViewHolder
import ru.cynetro.petrovich.profile.data.model.Company

class CompanyClickHandler(
    private val viewHolder: CompanyViewHolder,
    private val company: Company
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        viewHolder.onDeleteClick(company)
    }
}
