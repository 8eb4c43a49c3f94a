package app.ui.extensions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The result is Unit.
 */
fun SwipeRefreshLayout.setOnRefreshAction(onRefresh: () -> Unit) =
    setOnRefreshListener { onRefresh() }
