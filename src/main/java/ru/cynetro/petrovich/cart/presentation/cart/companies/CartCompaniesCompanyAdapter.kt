/*
 * Lists companies with one selected row, but keeps no selection of its own. Each row checks
 * whether it is selected by calling getSelectedCompanyId. A click is ignored while selectionLocked
 * is true. Otherwise it goes to onCompanyClick, and then the previously selected row and the
 * clicked row are redrawn. Each row shows the title, plus INN and KPP lines that are hidden when
 * empty.
 */
package ru.cynetro.petrovich.cart.presentation.cart.companies

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.ui.RenbeVexViewHolder
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.profile.data.model.Company

class CartCompaniesCompanyAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : ListAdapter<Company, RenbeVexViewHolder>(diffUtilItemCallbackFactory.create()) {

    var onCompanyClick: (Company) -> Unit = {}
    /**
     * The default returns an empty string, so a row shows as selected only if its company id is
     * empty.
     */
    var getSelectedCompanyId: () -> String = { "" }
    var selectionLocked: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RenbeVexViewHolder {
        return RenbeVexViewHolder(parent as RecyclerView, getSelectedCompanyId) { company ->
            if (selectionLocked) return@RenbeVexViewHolder

            // Redraw both the previously selected row and the clicked one.
            val currentSelectionIndex = currentList
                .indexOfFirst { it.id == getSelectedCompanyId() }

            val newSelectionIndex = currentList.indexOfFirst { it.id == company.id }

            // This is called before the notifications, so if the callback changes what
            // getSelectedCompanyId returns, the rebound rows show the new choice.
            onCompanyClick(company)
            notifyItemChanged(currentSelectionIndex)
            notifyItemChanged(newSelectionIndex)
        }
    }

    override fun onBindViewHolder(holder: RenbeVexViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            contentBinding.third.text = item.title
            with(holder.itemView.context) {
                item.inn.let {
                    contentBinding.textViewInn.text = getString(R.string.inn, it)
                    contentBinding.textViewInn.isVisible = it.isNotEmpty()
                }
                item.kpp.let {
                    contentBinding.textViewKpp.text = getString(R.string.kpp, it)
                    contentBinding.textViewKpp.isVisible = it.isNotEmpty()
                }
            }
            // isInvisible keeps the icon's space on unselected rows, so the row layout does not
            // shift when the selection changes.
            imageViewSelected.isInvisible = item.id != holder.getSelectedCompanyId()
            root.setOnClickListener { holder.onItemClick(item) }
        }
    }
}
