package app.ui

/** The cart's company list's ways on; the list itself only goes back to the cart (the view model's navigateBack). */
class RenbeVexDestination
