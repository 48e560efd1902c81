/*
 * One class serves several jobs, and the constructor used decides which one: date and time-zone
 * reporting, a logger factory that hands out named QueueTask workers sharing one queue, a DNS
 * resolver, asynchronous JSON POSTs on a thread pool, and a holder for a NetworkReceiver. The
 * fields shutdown, context and state mean something different in each mode. Each method casts
 * context and state to the types its own constructor stored there. Calling a method on an instance
 * built by a different constructor therefore fails with a ClassCastException or returns null.
 */
package app.util

import android.content.Context
import android.os.Handler
import app.dns.FixedHostDns
import app.dns.ProviderDns
import app.http.DnsStep
import com.applovin.impl.ms365p12_2
import com.yandex.div.core.view2.Div2View
import com.yandex.div.internal.widget.EllipsizedTextView
import connectivity.NetworkCallback
import connectivity.NetworkReceiver
import hosts.DnsSource
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.UnknownHostException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection
import logging.TaskQueueListener
import okhttp3.Dns
import org.slf4j.ILoggerFactory
import player.thread.TaskThread
import resolver.DnsFallback
import timeinfo.PieceState
import timeinfo.TimeInfoProvider

class NetworkHub : ILoggerFactory, Dns, TimeInfoProvider {
    /**
     * Its meaning depends on the mode: it enables timezoneOffsetHours, picks the DNS chain order,
     * stops postAsync once set, and gates stopListening.
     */
    var shutdown = false
    val context: Any?
    var state: Any? = null

    /**
     * A null date becomes the current time. Setting the flag to true is what lets
     * timezoneOffsetHours return a value.
     */
    constructor(date: Date?, timeZone: TimeZone?) {
        shutdown = true
        state = date ?: Date()
        context = timeZone
    }

    constructor(textView: EllipsizedTextView) {
        context = textView
    }

    constructor(dnsSource: DnsSource? = null, fallback: DnsFallback? = null) {
        context = dnsSource
        state = fallback
        shutdown = false
    }


    constructor(div2View: Div2View) {
        context = div2View
        state = ArrayList<Any>()
    }

    /**
     * Keeps the application context rather than the caller's context, so the hub does not hold on
     * to a shorter-lived context.
     */
    constructor(context: Context, handler: Handler, callback: NetworkCallback) {
        this.context = context.applicationContext
        state = NetworkReceiver(this, handler, callback)
    }

    /**
     * All QueueTask workers made by getLogger share this one queue.
     */
    constructor() {
        shutdown = false
        context = HashMap<String, QueueTask>()
        state = LinkedBlockingQueue<Any>()
    }

    /**
     * The shutdown hook is a kind-2 TaskThread. At JVM exit it sets shutdown and stops this
     * two-thread pool.
     */
    constructor(context: Context) {
        state = Executors.newFixedThreadPool(2)
        this.context = context
        shutdown = false
        Runtime.getRuntime().addShutdownHook(TaskThread(this))
    }

    /**
     * The offset is taken at the stored date, so daylight saving applies. Milliseconds are divided
     * down to hours, for example 19800000 becomes 5.5. Returns null unless the date constructor
     * was used with a non-null zone.
     */
    override val timezoneOffsetHours: Double?
        get() = if (shutdown && context != null) {
            (context as TimeZone).getOffset((state as Date).time
            ).toDouble() / 3600000.0
        } else null

    override val formatTimestamp: String?
        get() {
            val date = state as Date?
            val format: DateFormat
            try {
                // If the formatter cannot be built, the getter returns null.
                format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
            } catch (e1: Exception) {
                return null
            }
            val timeZone = this.context as TimeZone?
            try {
                // A null zone leaves the formatter on the device's default zone.
                if (timeZone != null) {
                    format.timeZone = timeZone
                }
                val str = format.format(date)
                // Falls back to another formatter when the output does not have the expected shape
                return if (!Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}")
                        .matcher(str).find()
                ) {
                    // find() matches anywhere in the string, so output that merely contains the
                    // expected shape is still returned as is.
                    PieceState.formatFallback(date, timeZone)
                } else str
            } catch (e1: Exception) {
                return null
            }
        }

    /**
     * Synchronized so that concurrent calls with the same key get one shared worker. Each worker
     * captures the flag value at the moment it is created.
     */
    @Synchronized
    override fun getLogger(key: String): TaskQueueListener {
        var worker = (this.context as HashMap<String, QueueTask>)[key]
        if (worker == null) {
            worker = QueueTask(key, this@NetworkHub.state as LinkedBlockingQueue<Any>, this@NetworkHub.shutdown)
            (context as HashMap<String, QueueTask>)[key] = worker
        }
        return worker
    }

    @Throws(MalformedURLException::class, UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // A new chain is built on every lookup. Provider 2 is always asked first, and FixedHostDns
        // is added last only when a DnsSource was given.
        val dnsType2: DnsStep = ProviderDns(2)
        val dnsType1: DnsStep = ProviderDns(1)
        val dnsType0: DnsStep = ProviderDns(0)
        val source = this.context as DnsSource?
        val fixedId: FixedHostDns? =
            if (source != null) { FixedHostDns(source) } else null
        // The flag decides whether provider 0 is asked before provider 1
        if (shutdown) {
            dnsType2.nextProviderAsk = dnsType0
            dnsType0.nextProviderAsk = dnsType1
            dnsType1.nextProviderAsk = fixedId
        } else {
            dnsType2.nextProviderAsk = dnsType1
            dnsType1.nextProviderAsk = dnsType0
            dnsType0.nextProviderAsk = fixedId
        }
        // Resolution starts at provider 2, with the DnsFallback passed in from state.
        return dnsType2.resolve(hostname,
            this@NetworkHub.state as DnsFallback?
        )
    }

    fun postAsync(url: String?, apiKey: String?, payload: String?) {
        // The task is built even when the hub is already shut down. It is then simply not
        // submitted.
        val task = ms365p12_2(this@NetworkHub, url, apiKey, payload, 20)
        synchronized(this) {
            // If execute throws a RuntimeException, such as a rejection after the pool has shut
            // down, it is swallowed and the post is dropped without notice.
            try {
                if (!this@NetworkHub.shutdown) {
                    (this@NetworkHub.state as ExecutorService).execute(task)
                }
            } catch (e: InternalError) {
                e.localizedMessage.contains("shutdown")
            } catch (th: RuntimeException) {
            }
        }
    }

    fun stopListening() {
        // Clears the flag after unregistering, so a repeated call does nothing.
        if (shutdown) {
            (context as Context).unregisterReceiver(state as NetworkReceiver)
            shutdown = false
        }
    }

    companion object {
        var instance: NetworkHub? = null

        fun configureJsonPost(connection: HttpsURLConnection, apiKey: String?): Boolean {
            return try {
                // All properties must be set before connect(). Passing 0 to chunked mode selects
                // the default chunk size. A failure returns false instead of throwing.
                connection.readTimeout = 10 * 1000
                connection.connectTimeout = 10 * 1000
                connection.doInput = true
                connection.doOutput = true
                connection.setChunkedStreamingMode(0)
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("x-api-key", apiKey)
                connection.connect()
                true
            } catch (e: IOException) {
                false
            }
        }

        fun closeQuietly(
            bufferedInput: BufferedInputStream?,
            bufferedOutput: BufferedOutputStream?,
            connection: HttpsURLConnection?
        ) {
            // Closes output, then input, then disconnects. Each step catches its own errors, so
            // one failure does not skip the rest, and null arguments are skipped.
            if (bufferedOutput != null) {
                try {
                    bufferedOutput.close()
                } catch (e: RuntimeException) {
                } catch (e: IOException) {
                }
            }
            if (bufferedInput != null) {
                try {
                    bufferedInput.close()
                } catch (e: RuntimeException) {
                } catch (e: IOException) {
                }
            }
            try {
                connection?.disconnect()
            } catch (e: RuntimeException) { }
        }
    }
}
