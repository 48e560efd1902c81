/*
 * Empty abstract base type with no members or behavior of its own.
 */
package image.fetch;

public abstract class FetcherBase {
}
