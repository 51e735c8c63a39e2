package app.data;

import com.pelletia.jiuwei.bean.TransitionMessage;

/**
 * Wraps a listener together with a bit set of the flags it accepts.
 */
class FlagListener implements TransitionListener {
    int	flags;
    TransitionListener	listener;

    public FlagListener(TransitionListener listener) {
        this.listener = listener;
    }

    public void addFlags(int...flag) {
        for (int i = 0, n = flag.length; i < n; i++) {
            // Example: flags 1 and 3 give 0b1010 = 10. Java uses only the low 5 bits of the shift
            // distance.
            int _flag = 1 << flag[i];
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
