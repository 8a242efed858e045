/*
 * Loads the dev native library when the class initializes and exposes a native VBUS switch.
 */
package zalvivel.android.deviceinfo;

public class GPIO {
	private static final String TAG = "GPIO";
	static {
		System.loadLibrary("dev");
	}
	public static native int setVBUS(int on);
}
