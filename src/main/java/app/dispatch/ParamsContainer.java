package app.dispatch;

/**
 * The header fields an outgoing body brings with it (app.source.SourceBase.defaultPolicy).
 */
public interface ParamsContainer {
}
