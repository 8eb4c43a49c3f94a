package common.mapper

import android.graphics.Color

class ColorParser {
  /**
   * Returns null instead of throwing when the input cannot be parsed.
   */
  fun parseColorOrNull(color: String?): Int? {
    return try {
      Color.parseColor(color.orEmpty())
    } catch (e: IllegalArgumentException) {
      null
    } catch (e: StringIndexOutOfBoundsException) { // Color.parseColor throws this if given invalid color
      null
    }
  }
}
