package ru.cynetro.petrovich.data.remote.requestsparams

/** The query of a promo's gift products: no parameters beyond the promo and product in the path. */
class GetPromoGiftProductsQueryBuilder : QueryBuilder() {

    override fun build(): Map<String, String> = hashMapOf()
}
