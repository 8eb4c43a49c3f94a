package ru.cynetro.petrovich.commoncore.data.model.subdivisions

/**
 * Обозначение уровня загруженности в разрезе времени
 */
enum class SubdivisionLoad {
    /**
     * SubdivisionTimeLoad parcels these by name, so renaming a constant breaks reading.
     */
    LOW, NORMAL, HIGH
}
