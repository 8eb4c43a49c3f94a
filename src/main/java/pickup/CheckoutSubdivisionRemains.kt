package pickup

import java.time.LocalDate
import java.time.LocalDateTime
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

/**
 * Остатки товара в подразделении
 * @property description Описание информации по остатку в подразделении
 * @property subdivision Информация о подразделении
 * @property reserveDaysCount Количество дней резервации
 * @property canBeSupplied Хранит информацию о возможности поставки
 * @property supplyDate Дата ожидаемой поставки
 * @property requestDate Дата запроса остатков
 * @property missingProductCount Количество недостающего товара
 * @property missingProductList Список недостающих товаров
 * @property additionalSubdivisionGuidList Список Guid дополнительных подразделений
 * @property isWindowService Параметр показывает нужно ли использовать сервис "Купить в окно"
 * @property isGatheringService Параметр показывает нужно ли использовать сервис "Сборка на точке"
 * @property isEnough Наличие достаточного количества запрашиваемых товаров
 */
data class CheckoutSubdivisionRemains(
    val description: String,
    val subdivision: Subdivision2,
    val reserveDaysCount: Int,
    val canBeSupplied: Boolean,
    val supplyDate: LocalDateTime?,
    val requestDate: LocalDate,
    val missingProductCount: Int,
    val missingProductList: List<CheckoutSubdivisionMissingProduct>,
    val additionalSubdivisionGuidList: List<String>,
    val isWindowService: Boolean,
    val isGatheringService: Boolean,
    val isEnough: Boolean
) : LocatedItem {
    /**
     * Taken from the nested subdivision, so every record for the same subdivision has the same
     * point.
     */
    override val geoPoint: GeoPoint
        get() = subdivision.coordinates

    /**
     * This is the subdivision Guid, so it is not unique per record. Data-class equality still
     * compares all constructor fields, so two records with the same id can differ.
     */
    override val id: String
        get() = subdivision.subdivisionGuid
}
