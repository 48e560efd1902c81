/*
 * Enumerates two app event kinds: mobile installs and custom app events.
 */
package analytics.events;

public enum AppEventType {
    MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS
}
