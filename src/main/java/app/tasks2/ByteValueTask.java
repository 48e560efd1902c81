/*
 * Runnable that passes its byte to ec.a, with the target cast to ec, when opcode is 0, and to
 * n0.a, with the target cast to o0, otherwise.
 */
package app.tasks2;

import com.inmobi.media.ec;
import com.inmobi.media.n0;
import com.inmobi.media.o0;

public final class ByteValueTask implements Runnable {
    public final int opcode;
    public final Object target;
    public final byte value;

    public ByteValueTask(Object target, byte value, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0 -> ec.a((ec) target, value);
            default -> n0.a((o0) target, value);
        }
    }
}
