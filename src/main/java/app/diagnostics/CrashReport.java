/*
 * Serializable snapshot of platform, device, package, app version and creation time, filled in by
 * the constructor. recordException can later add an exception message and stack trace text. Both
 * steps catch RuntimeException, so a report may be only partly filled.
 */
package app.diagnostics;

import android.content.Context;
import android.os.Build;

import sdk.SdkInfo;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

public final class CrashReport implements Serializable {
    public String platform;
    public String osName;
    public int sdkVersion;
    public String packageName = "";
    public String manufacturer = "";
    public String model = "";
    public long timestamp;
    public int versionCode;
    public String versionName;
    public String buildTag = "";

    public String stackTrace = "";

    public CrashReport(Context context, int versionCode, String versionName) {
        // Fields are assigned in this order. If one throws, the earlier ones keep their values and
        // the later ones stay at their defaults.
        try {
            this.platform = SdkInfo.PLATFORM;
            this.osName = "Android";
            this.sdkVersion = Build.VERSION.SDK_INT;
            this.manufacturer = Build.MANUFACTURER;
            this.model = Build.MODEL;
            this.timestamp = System.currentTimeMillis();
            // A null context gives "unknown" instead of a NullPointerException.
            this.packageName = context == null ? "unknown" : context.getPackageName();
            this.versionCode = versionCode;
            this.versionName = versionName;
        } catch (RuntimeException ignored) {
        }
    }

    public void recordException(Exception e) {
        // A null exception leaves stackTrace as the empty string.
        if (e != null) {
            try {
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                String report = errors.toString();
                // For a 5000-character trace and the message "boom", n = (2042 - 4) / 2 = 1019.
                // The result is 4 + 3 + 1019 + 3 + 1019 = 2048 characters, and the total can never
                // exceed 2048. A null message counts as "null". If the message is over 2042
                // characters, n goes negative, substring throws, and stackTrace stays as it was.
                if (report.length() > 2048) {
                    // keep the start and the end of the trace, leaving room for the message
                    int n = (2042 - String.valueOf(e.getMessage()).length()) / 2;
                    String startReport = report.substring(0, n);
                    String endReport = report.substring(report.length() - n);

                    this.stackTrace = e.getMessage() + "..." +
                            startReport + "..." + endReport;
                } else {
                    this.stackTrace = e.getMessage() + "\n" + report;
                }
            } catch (RuntimeException ignored) {
            }
        }
    }
}
