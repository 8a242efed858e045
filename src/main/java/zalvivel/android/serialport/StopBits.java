/*
 * Maps each stop-bit setting to the jSerialComm constant that SerialPort.Open passes on.
 */
package zalvivel.android.serialport;

/**
 * Serial port stop bits.
 */
public enum StopBits {
	One(com.fazecast.jSerialComm.SerialPort.ONE_STOP_BIT);

	final int value;

	StopBits(int value) {
		this.value = value;
	}
}
