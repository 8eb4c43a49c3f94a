/*
 * Adds a suspending extension that passes a collector straight to flowCollect.
 */
package kotlinx.coroutines.flow.internal

import flow.Collector

internal suspend fun ChannelFlowOperator<Any?, Any?>.collectWithContextUndispatched2(collector : Collector) { flowCollect(collector) }
