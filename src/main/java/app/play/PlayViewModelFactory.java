package app.play;

/** What a TypedWrapper wraps; no code in the tree builds one or calls a member of it. */
public final class PlayViewModelFactory {
}
