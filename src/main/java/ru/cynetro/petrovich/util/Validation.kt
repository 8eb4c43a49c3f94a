package ru.cynetro.petrovich.util

import android.util.Patterns

fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

/** A Russian phone number: 11 digits whatever the mask around them. */
fun isValidPhone(phone: String): Boolean = phone.count { it.isDigit() } == 11
