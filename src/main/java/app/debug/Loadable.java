package app.debug;

/** Empty marker interface. */
public interface Loadable {
}
