package signin

/** Where the sign-in screen leads inside its own flow; it opens everything through SignInOutDestinations. */
class ArchDestinations
