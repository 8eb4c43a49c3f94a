package ru.cynetro.petrovich.data.model.loyalty

enum class CouponType {
    ACTIVE, AVAILABLE, UNAVAILABLE;
}
