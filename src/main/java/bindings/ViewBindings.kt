package bindings

/**
 * A module instance that PetrovichApplication hands to AppComponentImpl; the number tells the
 * merged modules apart.
 */
class ViewBindings(val id: Int = 0)
