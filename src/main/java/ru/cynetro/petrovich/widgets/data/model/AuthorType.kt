/*
 * Two author kinds, parceled by AuthorFull through their constant names.
 */
package ru.cynetro.petrovich.widgets.data.model

enum class AuthorType {
    CONSUMER, USER
}
