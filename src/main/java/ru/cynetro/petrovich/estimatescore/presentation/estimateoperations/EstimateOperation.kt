/*
 * Labels each operation result with the action that produced it.
 */
package ru.cynetro.petrovich.estimatescore.presentation.estimateoperations

/**
 * Операции со сметами
 */
enum class EstimateOperation {
    CREATE,
    RENAME,
    CREATE_COPY,
    REMOVE
}
