// Stand-in for the ExoPlayer player listener (not served here): what player events are handed to.
// The app calls no member of it.
package crash.report

interface Listener
