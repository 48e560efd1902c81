/*
 * Lists two actions, ABORT_TRANSACTION and SKIP_ELEMENT, as enum constants.
 */
package parser.errors;

public enum ParseAction {
    ABORT_TRANSACTION,
    SKIP_ELEMENT
}
