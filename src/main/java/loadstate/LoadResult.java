package loadstate;

import behavior.BehaviorType;

/**
 * Common base for the init and load-more result types below.
 */
public abstract class LoadResult implements BehaviorType
{
}
