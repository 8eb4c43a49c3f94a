/*
 * Exposes two shared constants, built once by j9.e_2.g from getFirst and getLast.
 */
package app.typemapping

object AccessorNames {

    @JvmField
    val firstIdentifier: j9.e_2 = j9.e_2.g("getFirst")

    @JvmField
    val lastIdentifier: j9.e_2 = j9.e_2.g("getLast")
}
