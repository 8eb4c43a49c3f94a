/*
 * Lists the five actions the full estimate menu can return.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate

enum class ActionFullOnEstimate {
    ADD_TO_CART,
    RENAME,
    CREATE_COPY,
    SHARE,
    DOWNLOAD_AS_XLS
}
