/*
 * Receiver for TransitionMessage objects that TransitionManager dispatches to listeners registered
 * for the message's flag.
 */
package app.data;

import com.pelletia.jiuwei.bean.TransitionMessage;

public interface TransitionListener {
	public void onTransition(TransitionMessage message);
}
