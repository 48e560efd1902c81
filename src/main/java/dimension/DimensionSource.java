/*
 * Subtype of DimensionResolver that adds no members of its own.
 */
package dimension;

public interface DimensionSource extends DimensionResolver {

}
