package app.ui.extensions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Runs onRefresh on each pull. The result is Unit.
 */
fun SwipeRefreshLayout.setOnRefreshAction(onRefresh: () -> Unit) =
    setOnRefreshListener { onRefresh() }
