package matrix;

/** The result of encoding a barcode: a width by height grid of set or unset modules. */
public final class EncodedMatrix {
    public final int width;
    public final int height;
    private final boolean[] bits;

    public EncodedMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }
}
