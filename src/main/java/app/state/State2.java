/*
 * Abstract class implementing core.State without adding any members or code of its own.
 */
package app.state;

import core.State;

public abstract class State2 implements State {
}
