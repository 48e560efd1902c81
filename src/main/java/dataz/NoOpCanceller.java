/*
 * LoadTask whose cancel call does nothing and holds no state.
 */
package dataz;

import app.image2.LoadTask;

public final class NoOpCanceller implements LoadTask {
    @Override
    public final void cancel() {
        // no-op
    }
}
