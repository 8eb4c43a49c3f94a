package numbers

/** A remains amount as whole pieces: the fraction is dropped. */
fun Double.toIntAmount(): Int = toInt()
