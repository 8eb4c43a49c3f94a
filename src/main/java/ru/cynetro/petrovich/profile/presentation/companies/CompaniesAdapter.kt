/*
 * Shows a list of companies in swipeable rows, each with the company title plus INN and KPP lines
 * that are hidden when empty. A click on a row's container reports a delete through onDeleteClick.
 * Each holder also receives the shared swipeHelper's start-open callback.
 */
package ru.cynetro.petrovich.profile.presentation.companies

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import profile.companies.CompanySwipeListener
import profile.companies.CompanyViewHolder
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseRecyclerAdapter
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.data.model.Company

class CompaniesAdapter(
    val swipeHelper: SwipeLayoutCloseHelper
) : BaseRecyclerAdapter() {

    /**
     * Each holder captures this when it is created, so it must be assigned before rows are shown.
     * The default does nothing.
     */
    var onDeleteClick: (company: Company) -> Unit = { _ -> }

    /**
     * Every position uses the same layout, so all rows share one view type.
     */
    @LayoutRes
    override fun getItemViewType(position: Int): Int = R.layout.item_profile_company

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) =
        CompanyViewHolder(parent, onDeleteClick, swipeHelper.onSwipeLayoutStartOpen)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes every item is a Company bound into a CompanyViewHolder; any other type makes
        // these casts throw.
        val companyHolder = holder as CompanyViewHolder
        val company = items[position] as Company
        companyHolder.binding.apply {
            root.setClickToClose(true)
            root.addSwipeListener(CompanySwipeListener(companyHolder, root))
            bindingItem.apply {
                first.text = company.title

                val context = companyHolder.itemView.context
                val innText = context.getString(R.string.layout_profile_adapter_company_inn_number, company.inn)
                second.text = innText
                second.visibility = if (company.inn.isNotEmpty()) View.VISIBLE else View.GONE

                val kppText = context.getString(R.string.layout_profile_adapter_company_kpp_number, company.kpp)
                third.text = kppText
                third.visibility = if (company.kpp.isNotEmpty()) View.VISIBLE else View.GONE
            }
            frameItem.container.setClickListener { companyHolder.onDeleteClick(company) }
        }
    }
}
