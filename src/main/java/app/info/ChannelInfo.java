/*
 * Value type whose instances are all equal to each other, sharing one fixed hash code and one
 * fixed text form that names channel gp.
 */
package app.info;

public final class ChannelInfo {

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelInfo)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return 3305;
    }

    @Override
    public final String toString() {
        return "ChannelInfo(channel=gp)";
    }
}
