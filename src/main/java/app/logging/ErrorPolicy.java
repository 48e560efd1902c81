/*
 * Error handling choice: discard on error, or recover from it.
 */
package app.logging;

public enum ErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover
}
