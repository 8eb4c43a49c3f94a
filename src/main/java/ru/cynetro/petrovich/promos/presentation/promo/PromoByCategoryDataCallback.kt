/*
 * Forwards each PromoWithProductsByCategoryData it receives to the view model's category LiveData
 * through postValue, which may be called from any thread.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByCategoryData

class PromoByCategoryDataCallback(private val viewModel: PromoViewModel) :
    (PromoWithProductsByCategoryData) -> Unit {
    override fun invoke(promoData: PromoWithProductsByCategoryData) {
        viewModel.mutablePromoByCategoryData.postValue(promoData)
    }
}
