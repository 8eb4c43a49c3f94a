/*
 * Fun interface, so any lambda returning a nullable Boolean can implement it.
 */
package app.usecases

fun interface BooleanCommand {
    fun execute(): Boolean?
}
