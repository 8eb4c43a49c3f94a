/*
 * One named analytics value; the value may be null.
 */
package ru.cynetro.petrovich.analytics.model

data class AnalyticsProperty(val name: String, val value: String?)
