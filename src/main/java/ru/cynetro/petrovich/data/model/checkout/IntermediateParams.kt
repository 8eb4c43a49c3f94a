package ru.cynetro.petrovich.data.model.checkout

/**
 * Используется в качестве промежуточного контейнера для параметров заказа
 */
interface IntermediateParams
