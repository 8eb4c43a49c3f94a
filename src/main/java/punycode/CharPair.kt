package punycode

/**
 * Функция отвечающая за объединение двух символов в единое целое
 */
fun combineChars(index: Int, text: String): Int {
    // Requires index + 1 < text.length. Example: "ab" at index 0 gives (97 shl 7) + 98 = 12514.
    return (text[index].toInt() shl 0x7) + text[index + 1].toInt()
}
