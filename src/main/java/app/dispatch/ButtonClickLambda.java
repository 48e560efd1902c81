package app.dispatch;

/**
 * The content type of an outgoing body (app.source.SourceBase.fallback; null when not known).
 */
public final class ButtonClickLambda {
}
