/*
 * Calls the presenter makes on the masters screen: each load or delete is bracketed by
 * showProgress and hideProgress, and a load ends with onMastersLoaded, then showEmpty or showList.
 */
package ru.cynetro.petrovich.ui.checkout.deliveryvariant.master.masterslist

import ru.cynetro.petrovich.data.model.checkout.Master

/** The masters list as its presenter sees it. */
interface MasterListView {
    fun onMastersLoaded(masters: List<Master>)

    fun setSelectedCount(count: Int)

    fun returnSelectedMaster(master: Master?)

    fun onMasterCreated(createdMaster: Master)

    fun hideProgress()

    fun showProgress()

    fun showList()

    fun showEmpty()

    fun finishActionMode()

    fun clearSelection()

    fun startActionMode()

    fun openCreateMaster()

    fun showError()

    fun showErrorMessage(errorMessage: String)
}
