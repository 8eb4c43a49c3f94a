package pickup

import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

/**
 * Подразделение
 * @property subdivisionGuid Guid подразделения
 * @property name Название подразделения
 * @property address Адрес подразделения
 * @property workTimeList График работы подразделения
 * @property metroNearest Ближайшая станция метрополитена
 * @property phone Контакты подразделения
 * @property coordinates Координаты подразделения
 */
class Subdivision2(
    val subdivisionGuid: String,
    val name: String,
    val address: String,
    val workTimeList: List<String>,
    val metroNearest: List<TitledOrderedItem>,
    val phone: String,
    val coordinates: GeoPoint
)
