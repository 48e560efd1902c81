package org.chromium.net;

import java.util.Comparator;

/**
 * Orders {@link CronetProvider} instances: the fallback provider comes last, the others are
 * ordered by descending version.
 */
public final class tdp0_2 implements Comparator {

    @Override
    public final int compare(Object o, Object o1) {
        CronetProvider lhs = (CronetProvider) o;
        CronetProvider rhs = (CronetProvider) o1;
        // The fallback provider sorts after every other provider.
        if ("Fallback-Cronet-Provider".equals(lhs.getName())) {
            return 1;
        }

        if ("Fallback-Cronet-Provider".equals(rhs.getName())) {
            return -1;
        }

        // The version comparison is negated so higher versions come first.
        return -CronetEngine.Builder.compareVersions(lhs.getVersion(), rhs.getVersion());
    }

}
