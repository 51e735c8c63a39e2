package app.socket;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import app.core.AppContext;

/**
 * A socket.io chat client. Events emitted before the connection is up are buffered and sent once
 * it is; listeners are called on the main thread, since they touch views.
 */
public class SocketClient {
	private final Socket socket;

	SocketClient(Socket socket) {
		this.socket = socket;
	}

	public SocketClient on(String event, final SocketEventListener listener) {
		socket.on(event, new Emitter.Listener() {
			@Override
			public void call(final Object... args) {
				AppContext.getInstance().getMainHandler().post(new Runnable() {
					@Override
					public void run() {
						listener.onEvent(args);
					}
				});
			}
		});
		return this;
	}

	public void connect() {
		socket.connect();
	}

	public void disconnect() {
		socket.disconnect();
	}

	public void emit(String event, Object... args) {
		socket.emit(event, args);
	}

	/** Same as emit: sends the event with its arguments. */
	public void send(String event, Object... args) {
		emit(event, args);
	}
}
