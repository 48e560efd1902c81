package app.dispatch;

/**
 * Shared header values.
 */
public final class ParamsDefaults {
    /** No header fields at all: what a body has unless it says otherwise. */
    public static final ParamsContainer DEFAULT = new ParamsContainer() {
    };

    private ParamsDefaults() {
    }
}
