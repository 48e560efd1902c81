// Stand-in for the ExoPlayer player listener
// (ExoPlayer is served, but the app names this type in a package of its own): what player events are handed to.
// The app calls no member of it.
package crash.report

interface Listener
