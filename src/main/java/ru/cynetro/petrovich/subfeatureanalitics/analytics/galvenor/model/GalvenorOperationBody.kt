package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

/**
 * DTO для представления тела операции в Galvenor
 *
 * @param customer Информация о клиенте
 * @param viewProduct Информация о продукте, на который посмотрел клиент
 * @param viewProductCategory Информация о категории продукта, на который посмотрел клиент
 * @param productList Список [GalvenorCartProduct]
 * @param addProductToList Информация для операции `AddProductToList`
 * @param removeProductFromList Информация для операции `RemoveProductFromList`
 */
data class GalvenorOperationBody(
    val customer: Customer? = null,
    val viewProduct: ProductData? = null,
    val viewProductCategory: ViewCategory? = null,
    val productList: List<GalvenorCartProduct>? = null,
    val addProductToList: ProductData? = null,
    val removeProductFromList: ProductData? = null
)
