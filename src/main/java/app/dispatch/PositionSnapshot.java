/*
 * Marker interface that extends ValueSetBuilder without adding members; BannerContent implements
 * it.
 */
package app.dispatch;

public interface PositionSnapshot extends app.http.ValueSetBuilder {
}
