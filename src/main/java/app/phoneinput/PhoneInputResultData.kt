/*
 * Carries the sign-in mode and the checked phone on to the SMS code step.
 */
package app.phoneinput

import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode

data class PhoneInputResultData(val signInMode: SignInMode, val phone: Phone)
