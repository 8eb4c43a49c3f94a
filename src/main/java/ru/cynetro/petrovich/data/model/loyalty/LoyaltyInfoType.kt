package ru.cynetro.petrovich.data.model.loyalty

enum class LoyaltyInfoType {
    ALL, UB, CLUB, TO_UB, TO_CLUB;
}
