package platform;

/** A wrapper of an analysis.AnalysisPlatform, kept in platform (the base of AppSetWrapper). */
public abstract class AnalysisPlatform {
    public final analysis.AnalysisPlatform platform;

    protected AnalysisPlatform(analysis.AnalysisPlatform platform) {
        this.platform = platform;
    }
}
