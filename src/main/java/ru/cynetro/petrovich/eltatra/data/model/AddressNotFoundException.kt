/*
 * Exception for an address that cannot be found; it carries no message or cause.
 */
package ru.cynetro.petrovich.eltatra.data.model

class AddressNotFoundException : IllegalStateException()
