package app.data;

import com.pelletia.jiuwei.bean.TransitionMessage;

/**
 * Wraps a listener together with a bit set of the flags it accepts.
 */
class FlagListener implements TransitionListener {
    long	flags;
    TransitionListener	listener;

    public FlagListener(TransitionListener listener) {
        this.listener = listener;
    }

    public void addFlags(int...flag) {
        for (int i = 0, n = flag.length; i < n; i++) {
            // Example: flags 1 and 3 give 0b1010 = 10. A long shift uses the low 6 bits of the
            // distance, so flag 100 takes bit 36, apart from flags 1 to 6.
            long _flag = 1L << flag[i];
            flags |= _flag;
        }
    }

    public boolean hasFlag(int flag) {
        // Tests the same bit that addFlags sets for this flag.
        return ((flags >> flag) & 1) == 1;
    }

    @Override
    public void onTransition(TransitionMessage message) {
        listener.onTransition(message);
    }
}
