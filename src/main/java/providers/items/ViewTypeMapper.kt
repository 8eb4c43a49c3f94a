package providers.items

/**
 * Has no state and no members, so any instance is interchangeable.
 */
class ViewTypeMapper
