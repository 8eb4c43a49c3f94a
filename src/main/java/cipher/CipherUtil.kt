package cipher

/**
 * A module instance that PetrovichApplication hands to AppComponentImpl.
 */
class CipherUtil
