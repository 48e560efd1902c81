package app.util.lazy;

/** How a lazy value guards its initialization between threads. */
public enum LockMode {
    /** One lock: the initializer runs at most once. */
    SYNCHRONIZED,
    /** No lock: the initializer may run on several threads; the first published value wins. */
    PUBLICATION,
    /** No guard at all: for use from a single thread. */
    NONE
}
