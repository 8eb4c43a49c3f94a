/*
 * Adapts a list of Company items to RecyclerView rows, each drawn by a SearchCompanyViewHolder
 * that reports taps through onCompanyClick.
 */
package ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.companysearch2.SearchCompanyViewHolder
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import ru.cynetro.petrovich.profile.data.model.Company

class SearchCompaniesAdapter : BaseAdapter2<Company, RecyclerView.ViewHolder>() {

  /**
   * Read only when a holder is created, so set it before rows are built; existing holders keep
   * whichever callback they captured.
   */
  var onCompanyClick: (Company) -> Unit = {}

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return SearchCompanyViewHolder(parent as RecyclerView, onCompanyClick)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as SearchCompanyViewHolder).bind(items[position] as Company)
  }
}
