/*
 * Resets DeviceInfo's cache: it nulls the private sDeviceInfo by reflection and the
 * package-visible profile m_dev_msg, so the next CreateInstance reads the file or model afresh.
 */
package zalvivel.android.deviceinfo;

import java.lang.reflect.Field;

/** Lets a test choose another model: clears DeviceInfo's shared instance and profile. */
final class Devices {

	static void clear() throws Exception {
		Field instance = DeviceInfo.class.getDeclaredField("sDeviceInfo");
		instance.setAccessible(true);
		instance.set(null, null);
		DeviceInfo.m_dev_msg = null;
	}
}
