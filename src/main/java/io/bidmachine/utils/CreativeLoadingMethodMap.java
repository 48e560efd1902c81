/*
 * Maps CreativeLoadingMethod ordinals to switch case numbers: Stream to 1, PartialLoad to 2, and
 * every other constant to 0.
 */
package io.bidmachine.utils;

import io.bidmachine.protobuf.CreativeLoadingMethod;

public abstract class CreativeLoadingMethodMap {
    // switch lookup table for CreativeLoadingMethod
    static final int[] $SwitchMap$io$bidmachine$protobuf$CreativeLoadingMethod = new int[CreativeLoadingMethod.values().length];

    static {
        // Each entry has its own NoSuchFieldError guard, so a constant missing at run time leaves
        // its slot at 0 without failing class initialization.
        try {
            $SwitchMap$io$bidmachine$protobuf$CreativeLoadingMethod[CreativeLoadingMethod.Stream.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$bidmachine$protobuf$CreativeLoadingMethod[CreativeLoadingMethod.PartialLoad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
