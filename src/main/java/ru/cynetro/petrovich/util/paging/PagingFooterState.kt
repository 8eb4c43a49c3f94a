package ru.cynetro.petrovich.util.paging

/** The footer of a paged list: nothing more to load, the next page loading, or its error (with a retry). */
sealed class PagingFooterState {
    object Hidden : PagingFooterState()
    object Loading : PagingFooterState()
    class Error(val message: String) : PagingFooterState()
}
