package app.input;

/**
 * The three navigation keys app.navigation.NavigationMapping switches on, by ordinal (2, 1 and 0
 * go to its cases 1, 2 and 3). The code names none of them; the constants only keep those
 * ordinals.
 */
public enum NavigationKey {
    Key0,
    Key1,
    Key2
}
