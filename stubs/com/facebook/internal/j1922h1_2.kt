// Stand-in for the Facebook SDK's filters of its report files (the SDK is served, but not under the
// names and members the app calls): kind 10 keeps the crash-shield reports, any other kind the
// error reports.
package com.facebook.internal

import instrument.ReportFiles
import java.io.File
import java.io.FilenameFilter

class j1922h1_2(@JvmField val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        val prefix = if (kind == 10) ReportFiles.CRASH_SHIELD_PREFIX else ReportFiles.ERROR_REPORT_PREFIX
        return name.startsWith(prefix) && name.endsWith(".json")
    }
}
