package telemetry.collect

import sink.Sink

/** Holds a [Sink] for each [TelemetrySink]; [collect] waits on each in turn and gives what each holds. */
class AnalysisPlatform(private val sinks: Map<TelemetrySink, Sink>) {
    suspend fun collect(): Map<TelemetrySink, Any?> {
        val collected = LinkedHashMap<TelemetrySink, Any?>()
        for ((key, sink) in sinks) collected[key] = sink.await()
        return collected
    }
}
