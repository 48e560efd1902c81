/*
 * Declares no methods or constants; implementing it adds only a type.
 */
package material.card;

public interface CardDelegate {
}
