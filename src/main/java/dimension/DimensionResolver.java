package dimension;

import app.debug.LoadContinuation;

/**
 * Callers get an untyped result and must cast it themselves.
 */
public interface DimensionResolver
{
    Object resolve(LoadContinuation loadContinuation);
}
