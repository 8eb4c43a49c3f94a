/*
 * Lets list items compare identity and content, and produce change payloads.
 */
package app.diffutil

interface DiffItem<T> {
  fun isSameAs(other: T): Boolean
  fun hasSameContentAs(other: T): Boolean
  fun computeChangePayload(other: T): Any?
}
