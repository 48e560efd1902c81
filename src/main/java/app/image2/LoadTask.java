/*
 * Handle returned by ImageLoader for stopping a load in progress.
 */
package app.image2;

public interface LoadTask {
    void cancel();
}
