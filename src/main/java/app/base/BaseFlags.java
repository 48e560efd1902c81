/*
 * Abstract class that adds no members to PixelMath, so subclasses inherit its behavior unchanged.
 */
package app.base;

public abstract class BaseFlags extends PixelMath {
}
