/*
 * Compares the submitted form values with the cached profile and sends only the changes that are
 * needed. It then tracks an analytics event describing which fields changed. The profile must
 * already be cached, for example by getProfile, before this is called.
 */
package ru.cynetro.petrovich.profile.presentation.editprofile

import profile.model.Subscription
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.profile.domain.UpdateMobilePushUseCase
import ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase
import ru.cynetro.petrovich.profile.domain.ValidateEditProfileFieldsUseCase
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile.FbAmProfileEditChangeEvent
import profile.editprofile.EditProfileViewModel

suspend fun EditProfileViewModel.validateFieldsAndUpdateProfile(
    phone: String,
    name: String,
    surname: String,
    email: String,
    birthday: String,
    allowPush: Boolean
): Profile {
    // Throws IllegalStateException if profile was never cached.
    val currentProfile = requireNotNull(profile)
    val oldProfilePhone = phoneHelper.parseOrNull(currentProfile.phone)
    val newProfilePhone = phoneHelper.parseOrNull(phone)

    val isNameChanged = currentProfile.firstName != name
    val isSurnameChanged = currentProfile.lastName != surname
    val isEmailChanged = currentProfile.login != email
    // Phones are compared by parsed full number, so two spellings of the same number count as
    // unchanged; if neither parses, null equals null and the phone is unchanged.
    val isPhoneChanged = oldProfilePhone?.getFullNumber() != newProfilePhone?.getFullNumber()
    val isBirthDateChanged = currentProfile.email != birthday
    val isPushChanged = currentProfile.subscription.allowMobilePush != allowPush

    // Если ничего не изменилось, возвращаем исходный профиль
    if (newProfilePhone?.getFullNumber().isNullOrBlank()
        .not() && !isNameChanged && !isSurnameChanged && !isEmailChanged && !isPhoneChanged && !isBirthDateChanged && !isPushChanged
    ) {
        // Reached only when the new phone parses to a non-blank number. An unparseable phone with
        // nothing else changed falls through to the copy branch below, and an all-false analytics
        // event is still sent.
        return currentProfile
    }

    // The use case's return value, not the requested flag, becomes actualAllowPush, which only the
    // copy branch uses.
    val actualAllowPush = if (isPushChanged) {
        updateMobilePushUseCase.execute(UpdateMobilePushUseCase.Params(allowPush))
    } else {
        allowPush
    }

    return if (isNameChanged || isSurnameChanged || isEmailChanged || isPhoneChanged || isBirthDateChanged) {
        // The validation result is discarded, so validation can stop the update only by throwing.
        validateEditProfileFieldsUseCase.execute(
            ValidateEditProfileFieldsUseCase.Params(
                name,
                surname,
                email,
                birthday
            )
        )
        // newProfilePhone may be null here, and pendingPhone comes from the view model's own
        // state.
        updateProfileUseCase.execute(
            UpdateProfileUseCase.Params(
                name,
                surname,
                birthday,
                email,
                newProfilePhone,
                pendingPhone
            )
        )
    } else {
        // Covers a push-only change or no change at all: the cached profile is copied with the new
        // subscription and no profile request is made.
        Profile.withSubscription(currentProfile, Subscription(actualAllowPush))
    }.also {
        // Fires on every path except the early return.
        analyticsManager.trackEvent(
            FbAmProfileEditChangeEvent(
                isFirstNameChange = isNameChanged,
                isLastNameChange = isSurnameChanged,
                isLoginChange = isEmailChanged,
                isPhoneChange = isPhoneChanged,
                isEmailChange = isBirthDateChanged,
                isPushChange = isPushChanged
            )
        )
    }
}
