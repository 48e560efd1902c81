/*
 * Empty abstract type accepted by MediaParserDataReader's public constructor.
 */
package app.media;

public abstract class MediaParserHost {
}
