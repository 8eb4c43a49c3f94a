package ru.cynetro.petrovich.ui.chrometabresolver

/** The pass-through screen that opens a link. */
interface ChromeTabResolverView {
    fun openUrl(url: String)
}
