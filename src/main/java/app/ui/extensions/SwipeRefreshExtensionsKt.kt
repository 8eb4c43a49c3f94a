package app.ui.extensions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.DispatchHandler

/**
 * onRefresh is wrapped in DispatchHandler rather than passed directly. The result is Unit.
 */
fun SwipeRefreshLayout.setOnRefreshAction(onRefresh: () -> Unit) =
    setOnRefreshListener(DispatchHandler(onRefresh, 17))
