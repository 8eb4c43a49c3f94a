/*
 * Two flags, both false by default, for empty profile and loyalty phones.
 */
package profile.model

data class ProfileNeedShowAddPhone(
    val isProfileEmptyPhone: Boolean = false,
    val isLoyaltyEmptyPhone: Boolean = false
)
