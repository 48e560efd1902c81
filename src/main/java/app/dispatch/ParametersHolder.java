package app.dispatch;

/**
 * An HTTP message: what a request context (net.jalvovia.pipeline.HttpRequestContext) carries
 * besides its attributes, method and url.
 */
public interface ParametersHolder {
}
