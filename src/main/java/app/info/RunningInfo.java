/*
 * Holds install and usage timestamps and counts calendar days from install to now in UTC. Both
 * counters read the current clock on each call, split both instants into year and day-of-year, and
 * add the lengths of any whole years in between. Equality and hashing use only the install time,
 * so two instances with different flags or open and check times still compare equal.
 */
package app.info;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class RunningInfo {

    public final long installTime;
    /**
     * Mutable fields that equals, hashCode and toString all ignore.
     */
    public boolean migrated;
    public long lastOpenTime;
    public long lastCheckTime;

    public RunningInfo(final long installTime) {
        this.installTime = installTime;
        // Both times start at -1 here; nothing in this class changes them afterwards.
        lastOpenTime = -1;
        lastCheckTime = -1;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof RunningInfo)) return false;

        RunningInfo runningInfo = (RunningInfo) other;
        return installTime == runningInfo.installTime;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(installTime);
    }

    @Override
    public final String toString() {
        return "RunningInfo(installTime=" + installTime + ")";
    }

    /**
     * Compares UTC calendar dates, not elapsed 24-hour spans, so an install one minute before UTC
     * midnight counts as one day old a minute after it.
     */
    public final int daysSinceInstall() {
        final long installTime = this.installTime;
        long currentTime = System.currentTimeMillis();

        final Calendar installCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        installCal.setTimeInMillis(installTime);
        final Calendar currentCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        currentCal.setTimeInMillis(currentTime);

        // Calendar field 6 is DAY_OF_YEAR and field 1 is YEAR.
        int installDayOfYear = installCal.get(6);
        int currentDayOfYear = currentCal.get(6);
        int installYear = installCal.get(1);
        int currentYear = currentCal.get(1);

        // Example: install on day 365 of a non-leap year, now on day 2 of the next year; the loop
        // adds 365 once and returns 2 - 365 + 365 = 2.
        if (installYear != currentYear) {
            int days = 0;
            int year = installYear;

            while (true) {
                if (year >= currentYear) {
                    return currentDayOfYear - installDayOfYear + days;
                }

                // Gregorian rule: divisible by 4 but not by 100, or divisible by 400, so 2000 gets
                // 366 days and 1900 gets 365.
                boolean leapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
                int diff = leapYear ? 366 : 365;
                days += diff;
                year++;
            }
        } else {
            return currentDayOfYear - installDayOfYear;
        }
    }

    // Counts the install day as day 1; returns 0 when the dates cannot be normalized
    public final int installDayCount() {
        final long installTime = this.installTime;
        long currentTime = System.currentTimeMillis();

        try {
            // Formatting through yyyy-MM-dd and parsing back drops the time of day, so only the
            // date part feeds the day-of-year arithmetic below.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            Calendar installCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            installCal.setTimeInMillis(installTime);
            Date installDate = dateFormat.parse(dateFormat.format(installCal.getTime()));
            // If parsing gave no date, the calendar keeps the raw timestamp.
            if (installDate != null) {
                installCal.setTime(installDate);
            }

            Calendar todayCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            todayCal.setTimeInMillis(currentTime);
            Date todayDate = dateFormat.parse(dateFormat.format(todayCal.getTime()));
            if (todayDate != null) {
                todayCal.setTime(todayDate);
            }

            int installDayOfYear = installCal.get(6);
            int todayDayOfYear = todayCal.get(6);
            int installYear = installCal.get(1);
            int todayYear = todayCal.get(1);

            if (installYear != todayYear) {
                int days = 0;
                int year = installYear;

                while (true) {
                    if (year >= todayYear) {
                        return (todayDayOfYear - installDayOfYear + days) + 1;
                    }

                    boolean leapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
                    int diff = leapYear ? 366 : 365;
                    days += diff;
                    year++;
                }
            } else {
                // An install earlier the same day gives 0 + 1 = 1.
                return (todayDayOfYear - installDayOfYear) + 1;
            }
        } catch (Throwable ignored) {
            return 0;
        }
    }
}
