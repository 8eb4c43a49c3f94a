package providers.reusable

/** The company input's ways on; it only goes back (the view model's navigateBack). */
class CartInputCompanyInDestinations
