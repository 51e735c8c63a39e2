/*
 * Publish-subscribe hub. Listeners register with one or more flag numbers, and dispatch delivers a
 * TransitionMessage on the main thread to each listener whose flags include the message's flag.
 * Each listener is wrapped once in a FlagListener held in a shared list. A repeated registration
 * adds flags to the existing wrapper instead of adding a second entry. All access to the list
 * synchronizes on the list itself.
 */
package app.data;

import com.pelletia.jiuwei.bean.TransitionMessage;

import java.util.LinkedList;
import java.util.List;

import app.common.LogUtil;
import app.common.ScreenUtils;
import app.core.AppContext;

public class TransitionManager {
	public static final int FLAG_1 = 1;
	public static final int FLAG_2 = 2;
	public static final int FLAG_3 = 3;
	public static final int FLAG_4 = 4;
	public static final int FLAG_5 = 5;
    public static final int FLAG_6 = 6;
	public static final int FLAG_100 = 100;

	public static final String KEY_ACTION = "action";
	public static final String KEY_VALUE = "value";
	public static final String KEY_PARA = "para";

	private static final String	TAG		= "TransitionManager";
	private static TransitionManager instance = new TransitionManager();

	private List<FlagListener>	listeners	= new LinkedList<FlagListener>();

	public static TransitionManager getInstance() {
		return instance;
	}

	private TransitionManager() {
	}

	/**
	 * Flags accumulate: registering a listener with 1 and later with 3 leaves it receiving both.
	 * findWrapper matches by identity, so equal but distinct listener objects get separate
	 * entries.
	 */
	public void addListener(TransitionListener listener, int... flag) {
		synchronized (listeners) {
			FlagListener wrapper = findWrapper(listener);
			if (wrapper == null) {
				wrapper = new FlagListener(listener);
				listeners.add(wrapper);
			}

			long old = wrapper.flags;
			wrapper.addFlags(flag);

			LogUtil.debug(TAG, "addTransitionListener listener: %s, oldFlag: %d, newflag: %d",
			        listener.getClass().getCanonicalName(), old, wrapper.flags);
		}
	}

	/**
	 * Removes the whole registration with all its flags. Returns false when the listener was never
	 * added.
	 */
	public boolean removeListener(TransitionListener listener) {
		synchronized (listeners) {
			FlagListener wrapper = findWrapper(listener);
			if (wrapper != null) {
				return listeners.remove(wrapper);
			}
		}
		return false;
	}

	public void dispatch(final TransitionMessage message) {
		// Off the main thread, delivery is posted to the main handler. Listeners therefore run on
		// the main thread, and a background caller returns before they are notified.
		if (ScreenUtils.isMainThread()) {
			notifyListeners(message);
		} else {
			AppContext.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					notifyListeners(message);
				}
			});
		}
	}

	private void notifyListeners(TransitionMessage message) {
		synchronized (listeners) {
			int flag = message.getFlag();
			// Iterating by index from the end lets a listener remove itself during onTransition
			// without skipping anyone. A removal shifts only the later indices, which were already
			// visited.
			for (int i = listeners.size() - 1; i >= 0; i--) {
				FlagListener listener = listeners.get(i);
				if (listener.hasFlag(flag)) {
					listener.onTransition(message);
				}
			}
		}
	}

	private FlagListener findWrapper(TransitionListener listener) {
		// Java locks are reentrant, so calls from addListener and removeListener, which already
		// hold this lock, proceed without blocking.
		synchronized (listeners) {
			for (FlagListener item : listeners) {
				if (item.listener == listener) {
					return item;
				}
			}
			return null;
		}
	}

}
