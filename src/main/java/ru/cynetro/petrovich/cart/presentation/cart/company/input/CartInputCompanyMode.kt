package ru.cynetro.petrovich.cart.presentation.cart.company.input

/**
 * Режим ввода компании
 */
enum class CartInputCompanyMode {
    /**
     * Наполняемые поля получены из поиска
     */
    SEARCH,
    /**
     * Пользователь вручную вводит значения в каждое поле
     */
    MANUAL,
}
