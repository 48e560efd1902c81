// Stand-in for the Facebook SDK's callback of a report upload (the SDK is served, but not under the
// names and members the app calls): once the upload succeeded, the sent reports are deleted (kind 3
// one crash-shield record, kind 2 a list of error reports); after an error they stay to be sent
// again.
package com.facebook

import errorreport.ErrorReport
import instrument.ReportFiles
import records.Record

class ic2ljr4_2(@JvmField val sent: Any?, @JvmField val kind: Int) : ao9l_2 {
    override fun tdp0(response: jwg2xh) {
        if (response.ic2ljr4 != null) return
        when (kind) {
            3 -> (sent as Record).clear()
            else -> (sent as List<*>).forEach { ReportFiles.deleteReport((it as ErrorReport).filename) }
        }
    }
}
