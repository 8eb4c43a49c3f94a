package app.di

/**
 * Хранит маппер интервалов обратного звонка.
 */
class RequestCallIntervalHolder(val requestCallIntervalMapper: RequestCallIntervalMapper)
