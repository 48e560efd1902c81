/*
 * Immutable width and height pair with value equality: two instances match when both dimensions
 * are equal, and the hash agrees with that.
 */
package video.resolution;

public final class DivVideoResolution {
    public final int height;
    public final int width;

    public DivVideoResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DivVideoResolution)) {
            return false;
        }
        DivVideoResolution divVideoResolution = (DivVideoResolution) obj;
        return this.width == divVideoResolution.width && this.height == divVideoResolution.height;
    }

    public final int hashCode() {
        // Computes 31 times width plus height; for example, 1920 by 1080 hashes to 59520 + 1080 =
        // 60600.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DivVideoResolution(width=");
        sb.append(this.width);
        sb.append(", height=");
        return android.support.v4.media.tupbc_2.gqptn(sb, this.height, ')');
    }
}
