/*
 * Declares fourteen constants, parcelled by name and coloured by OrderStatus.
 */
package ru.cynetro.petrovich.orderscore.data.model

enum class OrderStatusCode {
    N,
    K,
    W,
    H,
    T,
    R,
    V,
    E,
    G,
    F,
    X,
    J,
    I,
    O;
}
