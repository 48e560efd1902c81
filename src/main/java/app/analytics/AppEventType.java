/*
 * Two app event kinds, each carrying a string value that toString returns, here identical to the
 * constant's name.
 */
package app.analytics;

public enum AppEventType {
    MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
    CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");

    public final String value;

    AppEventType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
