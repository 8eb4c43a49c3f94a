package ru.cynetro.petrovich.profile.presentation.editprofile

import profile.model.Subscription
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.profile.domain.UpdateMobilePushUseCase
import ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase
import ru.cynetro.petrovich.profile.domain.ValidateEditProfileFieldsUseCase
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile.FbAmProfileEditChangeEvent
import profile.editprofile.EditProfileViewModel

/**
 * Push is sent through its own use case, the other fields are validated and saved together, and
 * the resulting profile is returned.
 */
suspend fun EditProfileViewModel.validateFieldsAndUpdateProfile(
    phone: String,
    name: String,
    surname: String,
    email: String,
    birthday: String,
    allowPush: Boolean
): Profile {
    val currentProfile = initialProfile
    // Phones are compared by parsed full number, so two formats of the same number count as
    // unchanged.
    val oldProfilePhone = phoneParser.parseOrNull(currentProfile.phone)
    val newProfilePhone = phoneParser.parseOrNull(phone)

    val isNameChanged = currentProfile.firstName != name
    val isSurnameChanged = currentProfile.lastName != surname
    val isEmailChanged = currentProfile.login != email
    val isPhoneChanged = oldProfilePhone?.fullNumber != newProfilePhone?.fullNumber
    val isBirthDateChanged = currentProfile.email != birthday
    val isPushChanged = currentProfile.subscription.allowMobilePush != allowPush

    // Если ничего не изменилось, возвращаем исходный профиль
    if (newProfilePhone?.fullNumber.isNullOrBlank()
        .not() && !isNameChanged && !isSurnameChanged && !isEmailChanged && !isPhoneChanged && !isBirthDateChanged && !isPushChanged
    ) {
        // Reached only when the new phone has a non-blank full number. Otherwise the flow
        // continues even if no field changed.
        return currentProfile
    }

    // The value returned by the use case replaces the requested flag.
    val actualAllowPush = if (isPushChanged) {
        updateMobilePushUseCase.execute(UpdateMobilePushUseCase.MobilePushParams(allowPush))
    } else {
        allowPush
    }

    return if (isNameChanged || isSurnameChanged || isEmailChanged || isPhoneChanged || isBirthDateChanged) {
        // Its return value is ignored, so only a thrown error stops the update that follows.
        validateFieldsUseCase.execute(
            ValidateEditProfileFieldsUseCase.EditProfileParams(
                name,
                surname,
                email,
                birthday
            )
        )
        updateProfileUseCase.execute(
            UpdateProfileUseCase.ProfileUpdateParams(
                name,
                surname,
                birthday,
                email,
                newProfilePhone,
                oldPhone
            )
        )
    } else {
        // Push-only change: no profile request is made, and the cached profile gets the new flag.
        initialProfile.withSubscription(Subscription(actualAllowPush))
    }.also {
        // Tracked for both branches, but not on the early return.
        analyticsManager.trackEvent(
            FbAmProfileEditChangeEvent(
                changedName = isNameChanged,
                changedSurname = isSurnameChanged,
                changedEmail = isEmailChanged,
                changedPhone = isPhoneChanged,
                changedBirthDate = isBirthDateChanged,
                changedPush = isPushChanged
            )
        )
    }
}
