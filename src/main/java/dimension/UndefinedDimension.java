package dimension;

import app.firestore.AppContextHolder;

public final class UndefinedDimension extends AppContextHolder {
    /**
     * One shared instance; the class has no state to tell instances apart.
     */
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    public final String toString() {
        return "Dimension.Undefined";
    }
}
