/*
 * Value-set builder that passes its count straight to ValueSetBuilderBase and adds nothing else.
 */
package app.dispatch;

public final class BannerContent extends app.http.ValueSetBuilderBase implements PositionSnapshot {
  public BannerContent(int count) {
    super(count);
  }
}
