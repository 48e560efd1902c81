package state;

/**
 * A state whose switch (app.host.IdleStateMapping) has one case, Idle, at ordinal 5. The code
 * names no other constant; the five before it only hold Idle's place and keep the ordinals the
 * mapping relies on.
 */
public enum State {
    Reserved0,
    Reserved1,
    Reserved2,
    Reserved3,
    Reserved4,
    Idle
}
