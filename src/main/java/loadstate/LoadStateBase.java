package loadstate;

import behavior.BannerAdWrapper;

/**
 * Adds no members; everything comes from BannerAdWrapper.
 */
public abstract class LoadStateBase implements BannerAdWrapper
{
}
