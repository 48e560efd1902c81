package app.dispatch;

/**
 * The HTTP method of a request (net.jalvovia.pipeline.HttpRequestContext.getMethod).
 */
public final class JigsawComposables {
}
