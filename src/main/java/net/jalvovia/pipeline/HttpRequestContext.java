/*
 * Contract for a request context that is both a parameters holder and a coroutine scope, and
 * exposes its attributes, method, URL and coroutine context.
 */
package net.jalvovia.pipeline;

import kotlinx.coroutines.CoroutineScope;
import app.dispatch.JigsawComposables;
import app.dispatch.ParametersHolder;
import app.dispatch.PlayState;
import app.http.Attributes;

import kotlin.coroutines.CoroutineContext;

public interface HttpRequestContext extends ParametersHolder, CoroutineScope {
    Attributes getAttributes();

    @Override // app.coroutine.CoroutineScope
    CoroutineContext getCoroutineContext();

    JigsawComposables getMethod();

    PlayState getUrl();
}
