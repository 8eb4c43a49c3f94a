/*
 * Tells the receiver of the title result which action the entered title is for.
 */
package ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle

enum class CreateEstimateTitleMode {
    CREATE,
    RENAME,
    CREATE_COPY
}
