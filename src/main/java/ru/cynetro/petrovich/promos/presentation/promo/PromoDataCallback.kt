/*
 * Posts every PromoData it is invoked with into the view model's mutablePromoData LiveData.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import ru.cynetro.petrovich.promos.data.model.PromoData

class PromoDataCallback(private val viewModel: PromoViewModel) : (PromoData) -> Unit {
    override fun invoke(promoData: PromoData) {
        viewModel.mutablePromoData.postValue(promoData)
    }
}
