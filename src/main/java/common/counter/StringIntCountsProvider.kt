/*
 * Declares one method that returns counts keyed by string, as a HashMap.
 */
package common.counter

interface StringIntCountsProvider {

    fun getCounts(): HashMap<String, Int>

}
