package app.validation4

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardData
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardDetail

class LoyaltyCardInfo {
    var title: String? = null
    var detail: LoyaltyCardDetail? = null

    /**
     * из [LoyaltyCardData] извлекает название программы лояльности, а также данные клиента
     *
     * @param data информация о программе лояльности
     */
    fun bindData(data: LoyaltyCardData) {
        // ветки выбираются по порядковому номеру значения LoyaltyType
        when (data.loyalty.type.ordinal) {
            // The branch depends on declaration order, so reordering LoyaltyType changes which
            // title is used.
            0 -> {
                title = "brave_union"
            }
            1 -> {
                // Null when the data has no card.
                title = data.card?.typeTitle
            }
            else -> {
                title = "empty"
            }
        }
        detail = data.card
    }
}
