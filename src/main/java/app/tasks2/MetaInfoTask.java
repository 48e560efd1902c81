/*
 * Runnable that passes its D1 owner and AdMetaInfo to D1.ic2ljr4 when opcode is 0, or to D1.mmncs3
 * for any other opcode. Both values are fixed at construction.
 */
package app.tasks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.D1;

public final class MetaInfoTask implements Runnable {
    public final int opcode;
    public final D1 owner;
    public final AdMetaInfo metaInfo;

    public MetaInfoTask(D1 owner, AdMetaInfo metaInfo, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0 -> D1.ic2ljr4(owner, metaInfo);
            default -> D1.mmncs3(owner, metaInfo);
        }
    }
}
