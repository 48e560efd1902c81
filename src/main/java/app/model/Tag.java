package app.model;

/** Empty tag interface. */
public interface Tag {
}
