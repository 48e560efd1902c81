// Stand-in for Firebase's Timestamp (com.google.firebase.Timestamp), which is not served here:
// a point in time as seconds and nanoseconds since the epoch. Only the members the app calls.
package com.google.firebase;

public final class Timestamp {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanoseconds() {
        return nanoseconds;
    }
}
