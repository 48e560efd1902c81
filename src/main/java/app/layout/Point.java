/*
 * Immutable pair of integer coordinates, horizontal then vertical, fixed at construction with no
 * range checks.
 */
package app.layout;

public final class Point {
  public final int horizontalAddress;

  public final int verticalAddress;

  public Point(int horizontalAddress, int verticalAddress) {
    this.horizontalAddress = horizontalAddress;
    this.verticalAddress   = verticalAddress;
  }
}
