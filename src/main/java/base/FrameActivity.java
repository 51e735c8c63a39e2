package base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Base of every screen. getLayoutId names the view that holds the screen's fragments; the
 * fragment switcher shows one fragment there at a time.
 */
public abstract class FrameActivity extends FragmentActivity {
    private FragmentSwitcher fragmentSwitcher;

    protected abstract int getLayoutId();

    public FragmentSwitcher getFragmentSwitcher() {
        if (fragmentSwitcher == null) {
            fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), getLayoutId());
        }
        return fragmentSwitcher;
    }

    /** Adds each fragment once to the container and shows only the current one. */
    public static class FragmentSwitcher {
        private final FragmentManager manager;
        private final int containerId;
        private Fragment current;

        FragmentSwitcher(FragmentManager manager, int containerId) {
            this.manager = manager;
            this.containerId = containerId;
        }

        public boolean switchTo(Fragment fragment) {
            if (fragment == current) {
                return false;
            }
            android.support.v4.app.FragmentTransaction transaction = manager.beginTransaction();
            if (current != null) {
                transaction.hide(current);
            }
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(containerId, fragment);
            }
            transaction.commitAllowingStateLoss();
            current = fragment;
            return true;
        }
    }
}
