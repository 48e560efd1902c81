package app.shape

/**
 * What is known about where an image source's bytes come from, kept beside the source
 * (app.io2.Source.drawer).
 */
abstract class IndicatorShape
