/*
 * Immutable holder of seven strings, a StatsProvider and a count, all public final fields set once
 * in the constructor.
 */
package app.ads;

import app.stats.StatsProvider;

public final class ButtonRecomposeLambda {
  public final String                id;
  public final String                title;
  public final String                label;
  public final String                subtitle;
  /**
   * Only the reference is final; the StatsProvider it points to can still change.
   */
  public final StatsProvider stats;
  public final String                icon;
  public final String                tooltip;
  public final String                description;
  public final int                   count;

  /**
   * Stores every argument as given, with no null or range checks, so any string may be null and
   * count may be negative.
   */
  public ButtonRecomposeLambda(
      String          id,
      String          title,
      String          label,
      String          subtitle,
      StatsProvider stats,
      String          icon,
      String          tooltip,
      String          description,
      int             count) {
    this.id          = id;
    this.title       = title;
    this.label       = label;
    this.subtitle    = subtitle;
    this.stats       = stats;
    this.icon        = icon;
    this.tooltip     = tooltip;
    this.description = description;
    this.count       = count;
  }
}
