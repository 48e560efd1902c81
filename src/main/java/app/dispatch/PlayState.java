package app.dispatch;

/**
 * The url of a request (net.jalvovia.pipeline.HttpRequestContext.getUrl).
 */
public final class PlayState {
}
