package ru.cynetro.petrovich.estimatescore.presentation.estimateoperations

import app.estimate.model.Estimate
import app.estimate.model.ShortEstimate
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.estimatescore.data.model.SimpleEstimate

/** The estimate an operation result carries, from each form the estimates repository answers with. */
fun Estimate.toSimple() = SimpleEstimate(id, title, countProducts, created)

fun ListedEstimate.toSimple() = SimpleEstimate(id, title, countProducts, created)

/** A rename answers with the short form, which has no product count or creation time. */
fun ShortEstimate.toSimple() = SimpleEstimate(estimateId, title, 0, 0)
