package sdk;

/**
 * Facts about this build that crash reports carry.
 */
public final class SdkInfo {
    /** The platform name written into app.diagnostics.CrashReport. */
    public static final String PLATFORM = "android";

    private SdkInfo() {
    }
}
