package app.stats;

/**
 * The stats object app.ads.ButtonRecomposeLambda carries; nothing reads its members.
 */
public interface StatsProvider {
}
