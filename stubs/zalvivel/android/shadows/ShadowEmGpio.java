package zalvivel.android.shadows;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow standing in for the native library em_gpio_jni, a device's GPIO driver. It
 * keeps each pin's level.
 */
@Implements(className = "com.mediatek.engineermode.io.EmGpio", isInAndroidSdk = false)
public class ShadowEmGpio {

	/** The level of each pin set so far, true for high. */
	public static final Map<Integer, Boolean> levels = new HashMap<Integer, Boolean>();

	@Implementation
	protected static boolean setGpioDataHigh(int gpioIndex) {
		levels.put(gpioIndex, true);
		return true;
	}

	@Implementation
	protected static boolean setGpioDataLow(int gpioIndex) {
		levels.put(gpioIndex, false);
		return true;
	}

	@Implementation
	protected static boolean setGpioOutput(int gpioIndex) {
		return true;
	}

	@Implementation
	protected static boolean gpioInit() {
		return true;
	}

	@Implementation
	protected static boolean gpioUnInit() {
		return true;
	}
}
