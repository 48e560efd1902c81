package io.bidmachine.rendering.utils;

/**
 * Empty abstract type, used as the ignored extra parameter of NetworkRequestTask's public
 * constructor.
 */
public abstract class BridgeTag {
}
