/*
 * Shows each counter click on screen at once but reports the new amount only after clicks pause
 * for RELOAD_DELAY milliseconds. The companion bind resets a handler's delta and base to the bound
 * amount and sets increment and decrement listeners on the two buttons. scheduleUpdate recomputes
 * base plus delta, refreshes the view, and replaces any pending timer with one that calls
 * onAmountChanged.
 */
package ru.cynetro.petrovich.cartcore.presentation.view

import com.google.android.material.button.MaterialButton

import app.cart.counter.DecrementClickListener
import app.cart.counter.IncrementClickListener
import app.numeric.doubleOrZero

import java.util.Timer
import java.util.TimerTask

internal const val MAX_AMOUNT = 1E6
private const val INITIAL_DELTA = 0.0
private const val RELOAD_DELAY = 500L

/**
 * Базовый обработчик нажатий на счетчик. Производит обновление представления счетчика в реальном времени,
 * но отправляет изменение количества товара только после паузы.
 */
abstract class CountClickHandler {

  /**
   * Change built up from clicks since the last report; the amount shown is baseAmount plus delta.
   */
  var delta = 0.0
  var baseAmount = 0.0
  var maxAmount = 0.0

  var pendingTask: TimerTask? = null

  private var pendingTimer: Timer? = null

  var minimumIsZero = true

  var isInternetAvailable: () -> Boolean = { true }

  abstract fun onAmountChanged(amount: Double, base: Double)

  abstract fun updateView(amount: Double, incEnabled: Boolean, decEnabled: Boolean)

  abstract fun getInternetAvailable(): () -> Boolean

  fun scheduleUpdate() {
    // A sum of zero or less reaches doubleOrZero as null; e.g. base 3 and delta -1 give 2, which
    // with maxAmount 1E6 and minimumIsZero true enables both buttons.
    val current = (baseAmount + delta).takeIf { it > 0.0 }.doubleOrZero()
    updateView(current, current < maxAmount, if (minimumIsZero) current > 0.0 else current > 1.0)
    // Cancelling the previous task and timer means only the last click of a burst inside 500 ms
    // reaches onAmountChanged.
    pendingTask?.cancel()
    pendingTimer?.cancel()
    val timer = Timer()
    pendingTimer = timer
    object : TimerTask() {
      /**
       * Runs on the Timer's own background thread, not the main thread.
       */
      override fun run() {
        onAmountChanged(current, baseAmount)
        delta = 0.0
        timer.cancel()
      }
    }.apply {
      timer.schedule(this, RELOAD_DELAY)
      pendingTask = this
    }
  }

  companion object {

    fun bind(
      handler: ProductCartCounterClickHandler,
      incButton: MaterialButton,
      decButton: MaterialButton,
      amount: Double,
      increment: Double,
      onMaxAvailableAmountIncClick: () -> Unit
    ) {
      handler.delta = INITIAL_DELTA
      handler.baseAmount = amount
      handler.maxAmount = MAX_AMOUNT
      handler.minimumIsZero = true

      incButton.setOnClickListener(IncrementClickListener(handler, amount, MAX_AMOUNT, increment, onMaxAvailableAmountIncClick))
      decButton.setOnClickListener(DecrementClickListener(handler, amount, handler.minimumIsZero, increment))
    }

  }
}
