package app.imagecache;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

/**
 * Opens its latch on the first outcome of a task (success, failure or cancellation), so a thread
 * can wait for the task (kind 3, app.storage2.LazyTaskHolder.await2).
 */
public final class LatchListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int kind;
    public final CountDownLatch latch = new CountDownLatch(1);

    public LatchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception e) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
