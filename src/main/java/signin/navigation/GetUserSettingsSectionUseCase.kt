package signin.navigation

/** Where the email-or-login sign-in leads inside its own flow; it opens everything through its directions. */
class GetUserSettingsSectionUseCase
