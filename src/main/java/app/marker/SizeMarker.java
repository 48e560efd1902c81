/*
 * Declares an empty marker annotation that runtime reflection cannot see.
 */
package app.marker;

public @interface SizeMarker {}
