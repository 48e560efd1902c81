/*
 * Runnable that passes its D5 owner, boolean flag and string to D5.b when opcode is 0, or to D5.a
 * for any other opcode. Both branches hand over the same fields in the same order; only the static
 * method called differs.
 */
package app.tasks2;

import com.inmobi.media.D5;

public final class StringFlagTask implements Runnable {
    public final int opcode;
    public final D5 owner;
    public final boolean flag;
    public final String text;

    public StringFlagTask(D5 owner, boolean flag, String text, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0 -> {
                boolean flag = this.flag;
                String text = this.text;
                D5.b(owner, flag, text);
            }
            default -> {
                boolean flag = this.flag;
                String text = this.text;
                D5.a(owner, flag, text);
            }
        }
    }
}
