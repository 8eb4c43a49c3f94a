package app.estimate.api

/**
 * The application module instance that PetrovichApplication hands to AppComponentImpl.
 */
class AppModule
