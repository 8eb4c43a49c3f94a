package profile.companies

/**
 * Has no members and takes no constructor arguments, so instances carry no state.
 */
class CompaniesPlaceholder
