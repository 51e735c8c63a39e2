package app.socket;

/**
 * Receives the arguments of one chat-socket event, on the main thread.
 */
public interface SocketEventListener {
	public void onEvent(Object... args);
}
