/*
 * Stores the promo data from paging in the view model's promoLiveData by setting value, which
 * LiveData permits only on the main thread.
 */
package ru.cynetro.petrovich.promos.presentation.promoproductsbygift

import app.promos.gift.PromoProductsByGiftViewModel
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByGiftData

class PromoProductsByGiftDataCallback(private val viewModel: PromoProductsByGiftViewModel) :
    (PromoWithProductsByGiftData) -> Unit {
    override fun invoke(data: PromoWithProductsByGiftData) {
        viewModel.promoLiveData.value = data
    }
}
