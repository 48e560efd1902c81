/*
 * Holds the generated R.array.months id in one reassignable static int.
 */
package app.resources;

import com.renleria.puzzle.R;

public abstract class MonthArrayIds {
    public static int months = R.array.months;
}
