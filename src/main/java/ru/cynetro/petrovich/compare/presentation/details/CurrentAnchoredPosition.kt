/*
 * Lists three anchor sides: LEFT, NONE and RIGHT.
 */
package ru.cynetro.petrovich.compare.presentation.details

enum class CurrentAnchoredPosition { LEFT, NONE, RIGHT }
