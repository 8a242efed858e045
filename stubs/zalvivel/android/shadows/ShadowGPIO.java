package zalvivel.android.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow standing in for the native library dev, a device's driver, behind
 * zalvivel.android.deviceinfo.GPIO. It keeps the VBUS value.
 */
@Implements(className = "zalvivel.android.deviceinfo.GPIO", isInAndroidSdk = false)
public class ShadowGPIO {

	/** The last value given to setVBUS. */
	public static int vbus;

	@Implementation
	protected static int setVBUS(int on) {
		vbus = on;
		return 0;
	}
}
