/*
 * Implements several unrelated callback interfaces in one class, and the constructor's kind value
 * selects which branch each method runs. fromBundle rebuilds a TrackOverride, a SubtitleCue or an
 * AdPlaybackState from a Bundle. ic2ljr4 turns on crash handling with crash-report upload,
 * error-report sending, or periodic ANR checks. The remaining methods are simple validators, a
 * listener cast and a factory call. kind never changes after construction, so an instance follows
 * the same branch on every call, and the only shared state lives in the static handler and monitor
 * objects it touches.
 */
package crash.report

import ads.AdGroupData
import analysis.ExceptionScanner
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import anr.AnrMonitor
import anr.AnrWatcher
import bundling.BundleRestorer
import bundling.BundleSaveable
import com.facebook.internal.ao9l_2
import com.facebook.internal.fe085ar
import com.facebook.internal.j1922h1_2
import com.facebook.internal.oumyh4nn_2
import com.facebook.internal.u90xy1u_2
import com.facebook.iyndfz_2
import com.facebook.pdaagp_2
import com.facebook.t69296_2
import com.facebook.u4v8mx_2
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.firebase.abt.component.AbtRegistrar
import app.crash.CrashHandler as UncaughtCrashHandler
import errorreport.ErrorReport
import errors.ValidationException
import events.ListenerEvent
import instrument.ExceptionAnalysis
import instrument.ReportFiles
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import lookup.ComponentLookup
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import util.intarray.IntArrayView
import records.RecordLoader
import registry.ComponentProvider
import requests.RequestFactory
import app.crash2.CrashReporter as ShieldHandler
import subtitles.SubtitleCue
import trackgroup.TrackGroupData
import tracks.TrackOverride
import validation.ErrorSink
import validation.ListCheck
import validation.ValueCheck
import validation.Validators

/**
 * Shared implementation of several callbacks; [kind] selects which behaviour runs.
 */
class ReportTask(@JvmField val kind: Int) : ListenerEvent, oumyh4nn_2, ComponentProvider, BundleRestorer,
    ListCheck, ValueCheck, ErrorSink {

    private fun ignoreError(error: ValidationException) {}

    /**
     * Kind 19 builds a TrackOverride and kind 28 builds a SubtitleCue. Every other kind builds an
     * AdPlaybackState.
     */
    override fun fromBundle(bundle: Bundle): BundleSaveable {
        return when (kind) {
            19 -> {
                // Both the track group bundle and the track index array are required, because the
                // !! throws NullPointerException when either key is missing.
                val groupBundle = bundle.getBundle(TrackOverride.FIELD_TRACK_GROUP)!!
                val trackGroup = TrackGroupData.BUNDLE_RESTORER.fromBundle(groupBundle) as TrackGroupData
                val trackIndices = bundle.getIntArray(TrackOverride.FIELD_TRACKS)!!
                // An empty index array becomes an empty list, and otherwise the view covers the
                // whole array from 0 to size.
                TrackOverride(
                    trackGroup,
                    if (trackIndices.isEmpty()) Collections.emptyList<Int>()
                    else IntArrayView(trackIndices, 0, trackIndices.size)
                )
            }
            28 -> {
                val text = bundle.getCharSequence(SubtitleCue.FIELD_TEXT)
                val textAlignment = bundle.getSerializable(SubtitleCue.FIELD_TEXT_ALIGNMENT) as Layout.Alignment?
                val multiRowAlignment =
                    bundle.getSerializable(SubtitleCue.FIELD_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                val bitmap = bundle.getParcelable<Bitmap>(SubtitleCue.FIELD_BITMAP)
                val line: Float
                val lineType: Int
                // The line value and its type are read only as a pair. If either key is missing,
                // both fall back to their defaults.
                if (bundle.containsKey(SubtitleCue.FIELD_LINE) && bundle.containsKey(SubtitleCue.FIELD_LINE_TYPE)) {
                    line = bundle.getFloat(SubtitleCue.FIELD_LINE)
                    lineType = bundle.getInt(SubtitleCue.FIELD_LINE_TYPE)
                } else {
                    // The float default is -Float.MAX_VALUE and the int default is Int.MIN_VALUE,
                    // and the other optional cue fields below use the same pair of defaults.
                    line = -3.4028235E38f
                    lineType = Int.MIN_VALUE
                }
                val lineAnchor = if (bundle.containsKey(SubtitleCue.FIELD_LINE_ANCHOR))
                    bundle.getInt(SubtitleCue.FIELD_LINE_ANCHOR) else Int.MIN_VALUE
                val position = if (bundle.containsKey(SubtitleCue.FIELD_POSITION))
                    bundle.getFloat(SubtitleCue.FIELD_POSITION) else -3.4028235E38f
                val positionAnchor = if (bundle.containsKey(SubtitleCue.FIELD_POSITION_ANCHOR))
                    bundle.getInt(SubtitleCue.FIELD_POSITION_ANCHOR) else Int.MIN_VALUE
                val textSize: Float
                val textSizeType: Int
                // Text size and its type follow the same all-or-nothing rule as line and lineType.
                if (bundle.containsKey(SubtitleCue.FIELD_TEXT_SIZE) &&
                    bundle.containsKey(SubtitleCue.FIELD_TEXT_SIZE_TYPE)
                ) {
                    textSize = bundle.getFloat(SubtitleCue.FIELD_TEXT_SIZE)
                    textSizeType = bundle.getInt(SubtitleCue.FIELD_TEXT_SIZE_TYPE)
                } else {
                    textSize = -3.4028235E38f
                    textSizeType = Int.MIN_VALUE
                }
                val size = if (bundle.containsKey(SubtitleCue.FIELD_SIZE))
                    bundle.getFloat(SubtitleCue.FIELD_SIZE) else -3.4028235E38f
                val bitmapHeight = if (bundle.containsKey(SubtitleCue.FIELD_BITMAP_HEIGHT))
                    bundle.getFloat(SubtitleCue.FIELD_BITMAP_HEIGHT) else -3.4028235E38f
                val windowColor: Int
                val hasWindowColor: Boolean
                // hasWindowColor records whether the color key was present, so the flag read next
                // can be checked against it.
                if (bundle.containsKey(SubtitleCue.FIELD_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(SubtitleCue.FIELD_WINDOW_COLOR)
                    hasWindowColor = true
                } else {
                    windowColor = -16777216
                    hasWindowColor = false
                }
                // Example: when FIELD_WINDOW_COLOR_SET is true but no color key exists,
                // windowColorSet is false and windowColor keeps its default.
                val windowColorSet = bundle.getBoolean(SubtitleCue.FIELD_WINDOW_COLOR_SET, false) && hasWindowColor
                val verticalType = if (bundle.containsKey(SubtitleCue.FIELD_VERTICAL_TYPE))
                    bundle.getInt(SubtitleCue.FIELD_VERTICAL_TYPE) else Int.MIN_VALUE
                val shearDegrees = if (bundle.containsKey(SubtitleCue.FIELD_SHEAR_DEGREES))
                    // Shear defaults to 0 rather than the minimum-float default used for the other
                    // floats.
                    bundle.getFloat(SubtitleCue.FIELD_SHEAR_DEGREES) else 0.0f
                SubtitleCue(
                    text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
                    positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor,
                    verticalType, shearDegrees
                )
            }
            else -> {
                // A missing list produces zero ad groups. Otherwise each bundle is restored in
                // list order.
                val groupBundles = bundle.getParcelableArrayList<Bundle>(AdPlaybackState.pdaagp)
                val adGroups: Array<AdGroupData> = if (groupBundles == null) {
                    emptyArray()
                } else {
                    Array(groupBundles.size) { i ->
                        AdGroupData.BUNDLE_RESTORER.fromBundle(groupBundles[i]) as AdGroupData
                    }
                }
                val resumePositionUs = bundle.getLong(AdPlaybackState.iyndfz, 0L)
                // The duration default is Long.MIN_VALUE + 1, while the resume position defaults
                // to 0.
                val durationUs = bundle.getLong(AdPlaybackState.u4v8mx, -9223372036854775807L)
                val removedGroupCount = bundle.getInt(AdPlaybackState.jwg2xh, 0)
                AdPlaybackState(null, adGroups, resumePositionUs, durationUs, removedGroupCount)
            }
        }
    }

    /**
     * Every branch does nothing when enabled is false. Kind 9 installs crash handling, kind 10
     * sends stored error reports, and any other kind starts ANR watching.
     */
    override fun ic2ljr4(enabled: Boolean) {
        when (kind) {
            9 -> if (enabled) {
                // The lock and the null check together ensure that only one UncaughtCrashHandler
                // is installed, even across repeated or concurrent calls. It wraps whatever
                // default handler was set before.
                synchronized(UncaughtCrashHandler.lock) {
                    if (t69296_2.ic2ljr4()) {
                        ExceptionScanner.enable()
                    }
                    if (UncaughtCrashHandler.instance == null) {
                        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = UncaughtCrashHandler(defaultHandler)
                        UncaughtCrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                if (ao9l_2.mmncs3(u90xy1u_2.CrashShield)) {
                    ExceptionAnalysis.enabled = true
                    if (t69296_2.ic2ljr4() && !fe085ar.ht8lgn6()) {
                        val reportDir = ReportFiles.reportDir()
                        val files: Array<File> = if (reportDir == null) {
                            emptyArray()
                        } else {
                            // A null result from listFiles is treated as no files.
                            reportDir.listFiles(j1922h1_2(10)) ?: emptyArray()
                        }
                        val requests = ArrayList<pdaagp_2>()
                        for (file in files) {
                            val record = RecordLoader.load(file)
                            // Each valid record becomes a POST carrying its text under
                            // "crash_shield".
                            if (record.isValid()) {
                                val json = JSONObject()
                                try {
                                    json.put("crash_shield", record.toString())
                                    val url = String.format("%s/instruments", com.facebook.oumyh4nn_2.mmncs3())
                                    requests.add(
                                        RequestFactory.newPostRequest(
                                            null, url, json, com.facebook.ic2ljr4_2(record, 3)
                                        )
                                    )
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        // The batch is built and run on the executor only when at least one
                        // request exists.
                        if (requests.isNotEmpty()) {
                            val batch = u4v8mx_2(requests)
                            fe085ar.vjsm(batch)
                            iyndfz_2(batch).executeOnExecutor(com.facebook.oumyh4nn_2.tupbc())
                        }
                    }
                    // ShieldHandler is enabled only when the CrashShield check passes, and only
                    // after any upload has been queued.
                    ShieldHandler.enabled = true
                }
                ao9l_2.mmncs3(u90xy1u_2.ThreadCheck)
            }
            10 -> if (enabled) {
                if (t69296_2.ic2ljr4() && !fe085ar.ht8lgn6()) {
                    val reportDir = ReportFiles.reportDir()
                    val files: Array<File> = if (reportDir == null) {
                        emptyArray()
                    } else {
                        reportDir.listFiles(j1922h1_2(3))
                    }
                    val reports = ArrayList<ErrorReport>()
                    for (file in files) {
                        val report = ErrorReport()
                        val name = file.name
                        report.filename = name
                        val json = ReportFiles.readReport(name)
                        if (json != null) {
                            report.timestamp = json.optLong("timestamp", 0L)
                            report.errorMessage = json.optString("error_message", null)
                        }
                        // When the JSON loads, optLong always sets a timestamp. In practice a
                        // report is kept only if its JSON was read and it has an error_message.
                        if (report.errorMessage != null && report.timestamp != null) {
                            reports.add(report)
                        }
                    }
                    // Reports are sorted by ErrorReport's own ordering, and then at most the first
                    // 1000 are sent. For example, 1500 valid reports send sorted entries 0 through
                    // 999.
                    reports.sort()
                    val array = JSONArray()
                    var i = 0
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    ReportFiles.sendReports("error_reports", array, com.facebook.ic2ljr4_2(reports, 2))
                }
            }
            else -> if (enabled) {
                AnrMonitor.enabled
                val monitorClass = AnrMonitor::class.java
                // The lock on AnrMonitor's class, together with getAndSet below, makes startup run
                // at most once.
                synchronized(monitorClass) {
                    if (!ShieldHandler.isCrashing(monitorClass)) {
                        try {
                            // getAndSet(true) returns the previous value, so only the first caller
                            // to find the flag false goes on.
                            if (!AnrMonitor.enabled.getAndSet(true)) {
                                if (t69296_2.ic2ljr4()) {
                                    AnrMonitor.processReports()
                                }
                                AnrWatcher.detectorState
                                if (!ShieldHandler.isCrashing(AnrWatcher::class.java)) {
                                    try {
                                        // checkTask runs immediately and then 500 ms after each
                                        // previous run finishes.
                                        AnrWatcher.scheduler.scheduleWithFixedDelay(
                                            AnrWatcher.checkTask, 0L, 500L, TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        // A failure while scheduling is passed to ShieldHandler
                                        // for AnrWatcher. It does not propagate to the outer
                                        // catch.
                                        ShieldHandler.handleThrowable(AnrWatcher::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Any other failure during startup is reported against AnrMonitor
                            // instead of being thrown.
                            ShieldHandler.handleThrowable(monitorClass, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * The only effect is the cast, which throws if listener is null or is not a Listener.
     */
    override fun invoke(listener: Any?) {
        listener as Listener
    }

    /**
     * Accepts every list regardless of kind.
     */
    override fun isValid(list: List<*>): Boolean {
        Validators.passThrough
        return true
    }

    /**
     * Kinds 20 and 21 accept any value, although kind 21 first casts the value to String?. Every
     * other kind requires a non-empty String and throws on a null or non-String value.
     */
    override fun accepts(value: Any?): Boolean {
        return when (kind) {
            20 -> {
                Validators.passThrough
                true
            }
            21 -> {
                value as String?
                Validators.passThrough
                true
            }
            25 -> !(value as String).isEmpty()
            else -> (value as String).length > 0
        }
    }

    /**
     * Delegates to AbtRegistrar.tdp0 for every kind.
     */
    override fun create(container: ComponentLookup): Any {
        return AbtRegistrar.tdp0(container)
    }

    /**
     * Only kind 23 rethrows the error, and all other kinds ignore it.
     */
    override fun onError(error: ValidationException) {
        when (kind) {
            23 -> throw error
            else -> return
        }
    }
}
