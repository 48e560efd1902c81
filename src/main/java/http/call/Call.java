package http.call;

import net.jalvovia.pipeline.HttpRequestContext;

/**
 * One request/response exchange: the request a response answers (http.support.PipelineSupport.requestOf).
 */
public interface Call {
    HttpRequestContext getRequest();
}
