/*
 * Stores the port settings in fields until Open. Open builds the path from PortPrefix and the
 * number, applies the settings through jSerialComm and keeps the opened port. Byte counts and
 * reads go to the port kept by Open, and Close drops it. Data events reach OnDataReceived with
 * this wrapper as the sender.
 */
package zalvivel.android.serialport;

import com.fazecast.jSerialComm.SerialPortDataListener;
import com.fazecast.jSerialComm.SerialPortEvent;

import java.io.IOException;

/**
 * A serial port of the device. Port number n is the device path PortPrefix + n; the tty work is
 * done by jSerialComm.
 */
public class SerialPort {

	/** Device path of the ports without their number. */
	public static String PortPrefix = "/dev/ttyMT";

	/** Called when data has arrived. */
	public OnDataReceivedListener OnDataReceived;

	/**
	 * This number is appended to PortPrefix; for example, 2 with the default prefix gives
	 * /dev/ttyMT2.
	 */
	private int portName;
	/**
	 * These defaults (9600 baud, 8 data bits, no parity, one stop bit) are used for any setting
	 * not set before Open.
	 */
	private int baudRate = 9600;
	private int dataBits = 8;
	private Parity parity = Parity.None;
	private StopBits stopBits = StopBits.One;
	private com.fazecast.jSerialComm.SerialPort port;

	/**
	 * Returns a new port on each call, never a shared one.
	 */
	public static SerialPort getInstance() {
		return new SerialPort();
	}

	/**
	 * The setters only store values; Open is the only place they reach the device, so a change
	 * made while the port is open has no effect until it is reopened.
	 */
	public void setPortName(int portName) {
		this.portName = portName;
	}

	public void setBaudRate(int baudRate) {
		this.baudRate = baudRate;
	}

	public void setDataBits(int dataBits) {
		this.dataBits = dataBits;
	}

	public void setParity(Parity parity) {
		this.parity = parity;
	}

	public void setStopBits(StopBits stopBits) {
		this.stopBits = stopBits;
	}

	public boolean getIsOpen() {
		return port != null && port.isOpen();
	}

	/**
	 * Opens the port with the set parameters. Arriving data calls OnDataReceived with this port.
	 */
	public void Open() throws IOException {
		String path = PortPrefix + portName;
		com.fazecast.jSerialComm.SerialPort serial = com.fazecast.jSerialComm.SerialPort.getCommPort(path);
		serial.setComPortParameters(baudRate, dataBits, stopBits.value, parity.value);
		if (!serial.openPort()) {
			throw new IOException("Can't open " + path);
		}
		// jSerialComm calls this listener on its own event thread, not on the thread that called
		// Open.
		serial.addDataListener(new SerialPortDataListener() {

			@Override
			public int getListeningEvents() {
				return com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_DATA_AVAILABLE;
			}

			@Override
			public void serialEvent(SerialPortEvent event) {
				// The field is read at each event, so a listener can be set or replaced after
				// Open; with none set, the data stays unread in the port.
				if (OnDataReceived != null) {
					OnDataReceived.OnDataReceived(SerialPort.this);
				}
			}
		});
		// port is assigned only after a successful open, so a failed Open leaves getIsOpen as it
		// was.
		port = serial;
	}

	public void Close() {
		if (port != null) {
			port.closePort();
			// Nulling port makes getIsOpen report false and lets Close be called again without
			// effect.
			port = null;
		}
	}

	/** The number of received bytes not read yet. */
	public int getBytesToRead() {
		return port.bytesAvailable();
	}

	/**
	 * Reads the received bytes into buffer, at most its length. Returns the count read, or -1 on
	 * error.
	 */
	public int Read(byte[] buffer) {
		// Asks for buffer.length bytes; jSerialComm returns the number it actually read, which can
		// be fewer.
		return port.readBytes(buffer, buffer.length);
	}
}
