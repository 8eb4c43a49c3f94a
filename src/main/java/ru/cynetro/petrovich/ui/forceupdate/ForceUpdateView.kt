/*
 * The calls of the screen shown when the app must be updated.
 */
package ru.cynetro.petrovich.ui.forceupdate

interface ForceUpdateView {
    fun openAppMarket()
    fun openSite()
}
