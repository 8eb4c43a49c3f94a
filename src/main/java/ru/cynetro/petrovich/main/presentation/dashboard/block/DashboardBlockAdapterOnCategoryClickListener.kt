/*
 * A no-op callback that receives a category id and ignores it.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

object DashboardBlockAdapterOnCategoryClickListener: (Long) -> Unit {
    override fun invoke(categoryId: Long) {
    }

}
