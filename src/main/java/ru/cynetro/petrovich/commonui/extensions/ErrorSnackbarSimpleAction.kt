/*
 * Holds a shared no-argument lambda with an empty body that does nothing.
 */
package ru.cynetro.petrovich.commonui.extensions

val ErrorSnackbarSimpleAction = {}
