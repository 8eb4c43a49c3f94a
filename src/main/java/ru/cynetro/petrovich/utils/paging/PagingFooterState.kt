package ru.cynetro.petrovich.utils.paging

/** The foot of a paged list: nothing more to show, the next page loading, or its load failed. */
enum class PagingFooterState {
    IDLE, LOADING, ERROR
}
