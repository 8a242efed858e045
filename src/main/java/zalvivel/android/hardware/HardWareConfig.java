package zalvivel.android.hardware;

/**
 * Hardware settings that callers set before using a device.
 */
public class HardWareConfig {

	/** true: scan through the scanner library (com.cepri.dev.Scanner); false: over the serial port */
	public static boolean IsUseNewLibrary = false;
}
