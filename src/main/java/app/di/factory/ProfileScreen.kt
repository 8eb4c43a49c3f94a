package app.di.factory

/** Where the questions screen leads; its actions are built by the screen and its view model. */
class ProfileScreen
