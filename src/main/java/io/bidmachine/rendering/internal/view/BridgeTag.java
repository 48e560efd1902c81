package io.bidmachine.rendering.internal.view;

/**
 * Empty abstract type, used as the ignored extra parameter of ProgressUpdateTask's public
 * constructor.
 */
public abstract class BridgeTag {
}
