/*
 * Process-wide singleton holding one int, which reads 0 until setValue is called; neither accessor
 * is synchronized.
 */
package app.data;

public class StatusHolder {
	private static StatusHolder instance;
	private int value;

	public static StatusHolder getInstance() {
		if (instance == null) {
			instance = new StatusHolder();
		}
		return instance;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
