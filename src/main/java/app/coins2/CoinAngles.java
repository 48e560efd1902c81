/*
 * Four consecutive 90-degree ranges spanning 0 to 360, picked in turn by coin index.
 */
package app.coins2;

public abstract class CoinAngles {
    public static final int[][] angleRanges = {
            {0, 90},
            {90, 180},
            {180, 270},
            {270, 360}
    };
}
