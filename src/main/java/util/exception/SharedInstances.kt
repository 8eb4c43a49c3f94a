/*
 * Keeps one Random, built once when this object is first used.
 */
package util.exception

import random.Random

object SharedInstances {
    val defaultInstance: Random = Random(0)
}
