/*
 * Pairs a fixed profile body string with a mutable state string that starts as "0".
 */
package ru.cynetro.petrovich.profile.data.db.entity

class ProfileEntity(
    val body: String
) {
    var state: String = "0"
}
