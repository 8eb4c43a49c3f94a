package app.estimate.api

/** A provider that makes its object on each get (the checkout cart's in-destinations provider). */
interface ObjectFactory {
    fun get(): Any
}
