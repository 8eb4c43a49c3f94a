/*
 * Holds four animation resource ids, all starting at -1.
 */
package app.navigation

class AnimationResIds {
    var enterAnim: Int = -1

    var exitAnim: Int = -1

    val popEnterAnim: Int = -1

    val popExitAnim: Int = -1
}
