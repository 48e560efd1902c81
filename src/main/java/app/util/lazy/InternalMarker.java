/*
 * Annotation type with no elements, kept at the default class retention.
 */
package app.util.lazy;

public @interface InternalMarker {
}
