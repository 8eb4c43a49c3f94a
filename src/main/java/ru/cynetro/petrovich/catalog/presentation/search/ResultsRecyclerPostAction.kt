/*
 * Scrolls the search results list back to its first item, deferred through post.
 */
package ru.cynetro.petrovich.catalog.presentation.search

class ResultsRecyclerPostAction(
    private val fragment: CatalogSearchFragment
) : Function0<Unit> {
    override fun invoke() {
        val recyclerView = fragment.binding.recyclerView
        // Posting queues the scroll on the view's message queue instead of running it immediately.
        recyclerView.post {
            recyclerView.scrollToPosition(0)
        }
    }
}
