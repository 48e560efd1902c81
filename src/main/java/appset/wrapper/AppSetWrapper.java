/*
 * Wraps an analysis.AnalysisPlatform by handing it to the platform.AnalysisPlatform constructor.
 */
package appset.wrapper;

import platform.AnalysisPlatform;

public final class AppSetWrapper extends AnalysisPlatform {
    public AppSetWrapper(analysis.AnalysisPlatform platform) {
        super(platform);
    }
}
