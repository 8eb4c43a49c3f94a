/*
 * Turns the settings storage's products and services maps into term items, with products placed
 * before services.
 */
package ru.cynetro.petrovich.catalog.domain

import app.catalog.model.TermItem

internal fun buildTermsItems(data: GetTermsItemsUseCase): List<TermItem> =
    data.settingsStorage.run {
        val servicesInfo = services.map { TermItem.ServiceItem(it.key, it.value) }
        val productsInfo = products.map { TermItem.ProductItem(it.key, it.value) }
        productsInfo + servicesInfo
    }
