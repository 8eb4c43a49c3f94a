package splash

/**
 * The splash's in-app router that SplashViewModel is built with; the splash leaves through
 * SplashOutDestinations.
 */
class SplashRouter
