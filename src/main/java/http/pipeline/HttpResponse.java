/*
 * Abstract response view exposing the call, body content, headers, trailers, status and request
 * time; it is also a CoroutineScope and DialogDismissEffect, and only toString is implemented
 * here.
 */
package http.pipeline;

import app.dispatch.DialogDismissEffect;
import app.dispatch.HttpStatus;
import app.dispatch.ItemHolder;

import kotlinx.coroutines.CoroutineScope;

import http.call.Call;

import http.headers.Headers;

import http.support.PipelineSupport;

import io.ktor.utils.io.gqptn;

public abstract class HttpResponse implements DialogDismissEffect, CoroutineScope {
    public abstract Call getCall();

    public abstract gqptn getContent();

    public abstract Headers getHeaders();

    public abstract ItemHolder getRequestTime();

    public abstract HttpStatus getStatus();

    public abstract Headers getTrailers();

    @Override
    public final String toString() {
        return "HttpResponse[" + PipelineSupport.requestOf(this).getUrl() + ", " + getStatus() + ']';
    }
}
