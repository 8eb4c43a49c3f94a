package ru.cynetro.petrovich.catalog.domain

/**
 * Declares no members or supertype, so it carries no state or behaviour.
 */
class GetMarketingProductsWithFilteredByIdUseCase
