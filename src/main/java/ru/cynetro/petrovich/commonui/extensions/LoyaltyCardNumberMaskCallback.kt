/*
 * Holds a lambda that takes a String, ignores it, and does nothing.
 */
package ru.cynetro.petrovich.commonui.extensions

val LoyaltyCardNumberMaskCallback = { _: String -> }
