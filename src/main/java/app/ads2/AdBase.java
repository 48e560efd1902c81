/*
 * Shared base of ad holders with a volatile destroyed flag.
 */
package app.ads2;

public abstract class AdBase {

    public volatile boolean destroyed;
}
