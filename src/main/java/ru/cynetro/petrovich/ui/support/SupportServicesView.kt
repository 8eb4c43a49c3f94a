/*
 * The support screen's one call from its presenter: open a link.
 */
package ru.cynetro.petrovich.ui.support

interface SupportServicesView {
    fun openUrl(url: String)
}
