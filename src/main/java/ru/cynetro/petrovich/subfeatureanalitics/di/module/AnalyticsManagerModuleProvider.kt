/*
 * Declares an abstract class with no members, constructor parameters or behaviour.
 */
package ru.cynetro.petrovich.subfeatureanalitics.di.module

abstract class AnalyticsManagerModuleProvider
