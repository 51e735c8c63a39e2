package app.socket;

import java.net.URISyntaxException;

import io.socket.client.IO;

/**
 * Builds a chat-socket client for a server address such as AppPrefs.nodejsPath.
 */
public class SocketFactory {

	/**
	 * Each client gets its own connection, so two rooms never share one.
	 */
	public static SocketClient create(String address) throws URISyntaxException {
		IO.Options options = new IO.Options();
		options.forceNew = true;
		return new SocketClient(IO.socket(address, options));
	}
}
