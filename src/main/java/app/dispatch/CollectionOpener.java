/*
 * Holds a fixed list of two HTTP header names: Transfer-Encoding and Upgrade.
 */
package app.dispatch;

import java.util.List;

public abstract class CollectionOpener {
  public static final List hopByHopHeaders = kotlin.collections.CollectionsKt.listOf(new String[]{"Transfer-Encoding", "Upgrade"});
}
