package ru.cynetro.petrovich.data.model;

/**
 * Пустая модель для корректного распаривания результата того или иного запроса
 */
public class EmptyModel {
}
