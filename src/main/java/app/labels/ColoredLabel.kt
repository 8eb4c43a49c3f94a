package app.labels

/**
 * Класс для метки
 * @property label-текст метки
 * @property color-цвет метки
 */
open class ColoredLabel(
    val sortOrder: Long,
    val label: String,
    private val color: String
) {
    /**
     * This is open so subclasses can return a color other than the stored one.
     */
    open fun getColor() = color
}
