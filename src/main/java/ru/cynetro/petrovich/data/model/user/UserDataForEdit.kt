/*
 * Holds editable profile fields so that an edited copy can be compared with the starting copy.
 */
package ru.cynetro.petrovich.data.model.user

import app.numeric.stringOrEmpty

data class UserDataForEdit(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val login: String?,
        val newPassword: String?
)

/**
 * Returns true if any name, email or login field differs, or if the new data carries a non-empty
 * password after stringOrEmpty; the receiver's password is never checked.
 */
fun UserDataForEdit.isUpdated(newUserData: UserDataForEdit) = firstName != newUserData.firstName ||
        lastName != newUserData.lastName ||
        email != newUserData.email ||
        login != newUserData.login ||
        newUserData.newPassword.stringOrEmpty().isNotEmpty()
