package components;

/**
 * The same container as component.ComponentContainer, under the name some factories import.
 */
public interface ComponentContainer extends component.ComponentContainer {
}
