package app.typed;

/** Something that tells its kind by a fixed number (see TypedWrapper). */
public interface Typed {
    int getType();
}
