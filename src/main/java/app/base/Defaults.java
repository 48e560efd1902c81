/*
 * Both constructors do nothing; the int argument is ignored.
 */
package app.base;

public class Defaults {

  public Defaults() {}

  public Defaults(int i) {}
}
