package analysis;

/** The platform that appset.wrapper.AppSetWrapper wraps; no code in the tree calls a member of it. */
public class AnalysisPlatform {
}
