package app.guide.ui2;

import app.sound.AnalysisPlatform;

/**
 * Both constants are fixed once, when this class is first loaded.
 */
public abstract class PuzzleConstants {
    public static final int defaultIndex;
    public static final long startTime;

    static {
        defaultIndex = 0;
        // Reading the instance makes sure AnalysisPlatform is initialized first
        Object instance = AnalysisPlatform.INSTANCE;
        // Read only after INSTANCE, so the platform is set up before the start time is taken.
        startTime = AnalysisPlatform.currentTime();
    }
}
