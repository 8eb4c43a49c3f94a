package app.ui.host

import android.content.Context

/**
 * Базовый интерфейс обработчика действий.
 */
interface ActionHandler {
    /**
     * Has no default body, unlike isReady, so every implementation must define it, along with
     * attach, setCallbacks and release.
     */
    fun onCreate()

    fun attach(context: Context)

    /**
     * Показывает состояние обработчика действий.
     * Если его недостаточно - можно переопределить в конкретной реализации.
     */
    fun isReady(): Boolean = true

    /**
     * Основной метод, в котором принимаются все необходимые колбэки
     */
    fun setCallbacks(onSuccess: () -> Unit, onValue: (String) -> Unit, onError: (String) -> Unit)

    /**
     * Действие вызывается для освобождения каких-то ресурсов
     */
    fun release()
}
