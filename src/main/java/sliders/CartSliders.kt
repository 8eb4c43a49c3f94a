package sliders

/** The two slider discounts of a cart: the points one and the amount one (negative for a markup). */
typealias CartSliders = Pair<Double, Double>
