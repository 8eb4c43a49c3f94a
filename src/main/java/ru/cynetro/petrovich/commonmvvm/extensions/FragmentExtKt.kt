/*
 * Helpers that run on a fragment: they build a loading dialog, size a bottom sheet from window
 * insets and screen height, report a parsed error to analytics before showing it in a snackbar,
 * and open a normalized URL in a Custom Tab, handing that URL to a callback if launching fails.
 */
package ru.cynetro.petrovich.commonmvvm.extensions

import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.Insets
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.dialog.LoadingDialog
import app.network.error.BaseError
import app.network.error.ServerError
import app.numeric.normalizeUrl
import ru.cynetro.petrovich.commonmvvm.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbar
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common.FbAmServerErrorEvent
import app.screen.getScreenHeight

/**
 * Создание экземпляра [LoadingDialog].
 */
fun Fragment.createLoadingDialog(): LoadingDialog {
    return LoadingDialog(requireContext(), null)
}

/**
 * Sizing runs inside the insets listener, so it is recomputed whenever insets arrive; the sheet
 * behavior is changed only when the fragment's dialog is a BottomSheetDialog.
 */
fun BottomSheetDialogFragment.handleBottomSheetHeight(
    rootView: ViewGroup,
    withSearchBotton: Boolean = false,
    needAdditionalPeekHeight: Boolean = true,
    needAdditionalPeekHeightFix: Boolean = false
) {
    rootView.applyInsetsPadding { _, insets, _ ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        val screenHeight = activity.getScreenHeight()
        // Example: screen 2400, status bar top 100 and cutout top 0 give 2300.
        val bottomSheetHeight = screenHeight - systemBars.top + displayCutout.top
        val peekHeightAdditionalBottomInsets = if (withSearchBotton) 0 else resources.getDimensionPixelOffset(R.dimen.search_botton_height)
        // Continuing: with bottom bar 50 and a 150 px search dimension (withSearchBotton false),
        // peek height is 2300 + 50 - 150 = 2200; with withSearchBotton true it is 2350.
        val peekHeight = bottomSheetHeight + systemBars.bottom - peekHeightAdditionalBottomInsets
        (dialog as? BottomSheetDialog)?.run {
            behavior?.run {
                // The two flags act independently, so peek height and max height may be set
                // together, alone or not at all.
                if (needAdditionalPeekHeight)
                    this.peekHeight = peekHeight
                if (needAdditionalPeekHeightFix)
                    maxHeight = peekHeight
            }
        }
        // Новые отступы содержат только системные панели без верхнего отступа
        WindowInsetsCompat.Builder()
            .setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(systemBars.left, 0, systemBars.right, systemBars.bottom)
            )
            .build()
    }
}

fun Fragment.showParsedErrorSnackbar(
    parsedError: BaseError,
    gravity: Int = 0,
    backgroundColor: Int = 3,
    anchorId: Int? = null,
    action: () -> Unit = {}
) {
    // Analytics fires only for a BaseFragment with a non-null screen name and a ServerError; a
    // missing status code is sent as an empty string.
    if (this is BaseFragment) {
        getAnalyticsScreenName()?.let { screenName ->
            if (parsedError is ServerError) {
                analyticsManager.trackEvent(
                    FbAmServerErrorEvent(screenName, parsedError.statusCode?.toString() ?: "", parsedError.message)
                )
            }
        }
    }
    // The snackbar is shown in every case; server errors use snackbarMessage instead of message.
    showErrorSnackbar(
        if (parsedError is ServerError) parsedError.snackbarMessage else parsedError.message,
        null,
        gravity,
        backgroundColor,
        anchorId,
        action = action
    )
}

internal fun BaseFragment.openExternalLink(url: String?, `catch`: (String) -> Unit) {
    val normalizedUrl = normalizeUrl(url, "shop.example", true, false, true, true)
    try {
        CustomTabsIntent.Builder()
            .build()
            .apply { intent.data = normalizedUrl.toUri() }
            .run { startActivity(intent) }
    } catch (error: Throwable) {
        `catch`(normalizedUrl)
    }
}
