/*
 * Marker interface with no members, implemented by GalleryState and PagerState2.
 */
package ui.state;

public interface LazyLayoutState {}
