/*
 * Three user kinds, each carrying a lowercase string value.
 */
package ru.cynetro.petrovich.commoncore.data.model

enum class UserType(val value: String) {
    FIZ("fiz"),
    UR("ur"),
    B2B("b2b")
}
