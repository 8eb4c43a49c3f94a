package ru.cynetro.petrovich.ui.promos.promodetail.gifts

import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.promo.PromoGift

/** What a promo's gift rows hand on: a gift picked (to see its products), its product opened or put in favorites. */
interface PromoGiftListener {
    fun onGiftSelected(promoGift: PromoGift) {}

    fun openProduct(gift: Product)

    fun addGiftToFavorites(gift: Product)
}
