package http.pipeline

import com.google.gson.internal.idq2

/**
 * Runs a response through the receive, state and after steps of its [ResponsePhases]: each step
 * hands the subject to the interceptors added for that phase, in the order they were added, each
 * one getting what the one before returned.
 */
class ButtonContentLambda(val phases: ResponsePhases) {
    private val interceptors = HashMap<idq2, MutableList<suspend (Any?) -> Any?>>()
    private var subject: Any? = null

    fun intercept(phase: idq2, block: suspend (Any?) -> Any?) {
        require(phase in phases.phases) { "Phase $phase was not registered for this pipeline" }
        interceptors.getOrPut(phase) { ArrayList() }.add(block)
    }

    private suspend fun run(phase: idq2, start: Any?): Any? {
        var current = start
        for (block in interceptors[phase].orEmpty()) current = block(current)
        subject = current
        return current
    }

    suspend fun receive(subject: Any?): Any? = run(ResponsePhases.RECEIVE, subject)

    suspend fun state(subject: Any?): Any? = run(ResponsePhases.STATE, subject)

    suspend fun after(): Any? = run(ResponsePhases.AFTER, subject)
}
