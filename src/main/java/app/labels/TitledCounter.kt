package app.labels

/**
 * Интерфейс для метки счетчика продукта
 */
interface TitledCounter {
    /**
     * Значение счетчика
     */
    val size: Int

    /**
     * Название счетчика
     */
    val title: String
}
