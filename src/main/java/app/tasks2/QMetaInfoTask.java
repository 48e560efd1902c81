/*
 * Runnable that passes its q1 owner and AdMetaInfo to q1.b when opcode is 0, or to q1.a for any
 * other opcode. Both values are fixed at construction.
 */
package app.tasks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.q1;

public final class QMetaInfoTask implements Runnable {
    public final int opcode;
    public final q1 owner;
    public final AdMetaInfo metaInfo;

    public QMetaInfoTask(q1 owner, AdMetaInfo metaInfo, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0 -> q1.b(owner, metaInfo);
            default -> q1.a(owner, metaInfo);
        }
    }
}
