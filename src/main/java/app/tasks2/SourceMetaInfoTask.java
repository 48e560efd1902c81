/*
 * Runnable that passes its y5 owner and AdMetaInfo to y5.idq2 when opcode is 0, or to y5.mmncs3
 * for any other opcode. Both values are fixed at construction.
 */
package app.tasks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5;

public final class SourceMetaInfoTask implements Runnable {
    public final int opcode;
    public final y5 owner;
    public final AdMetaInfo metaInfo;

    public SourceMetaInfoTask(y5 owner, AdMetaInfo metaInfo, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0 -> y5.idq2(owner, metaInfo);
            default -> y5.mmncs3(owner, metaInfo);
        }
    }
}
