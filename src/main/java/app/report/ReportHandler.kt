package app.report

/**
 * Sends the stored reports; CrashReporter keeps it switched off after it crashed (see
 * ReportUploadCallback).
 */
class ReportHandler
