package zalvivel.android.serialport;

/**
 * Told by a serial port when data has arrived.
 */
public interface OnDataReceivedListener {

	/**
	 * @param sender the port that received the data
	 */
	void OnDataReceived(Object sender);
}
