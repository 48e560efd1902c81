/*
 * Holds one shared attribute key, named for a request body's type.
 */
package net.jalvovia.pipeline;

import app.http.AttributeKey;

public abstract class HttpAttributes {
    public static final AttributeKey bodyTypeKey = new AttributeKey("BodyTypeAttributeKey");
}
