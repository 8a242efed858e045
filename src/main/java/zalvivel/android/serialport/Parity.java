/*
 * Maps each parity to the jSerialComm constant that SerialPort.Open passes on.
 */
package zalvivel.android.serialport;

/**
 * Serial port parity.
 */
public enum Parity {
	None(com.fazecast.jSerialComm.SerialPort.NO_PARITY);

	final int value;

	Parity(int value) {
		this.value = value;
	}
}
