/*
 * Checks that BT_Status follows BT_EnterConfig, and that each model's Vibrator call reaches the
 * application's vibrator service, read back through Robolectric's shadow. setUp clears the shared
 * DeviceInfo so that each test builds its own.
 */
package zalvivel.android.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bluetooth and the vibrator. */
@RunWith(RobolectricTestRunner.class)
public class AndroidServicesTest {

	@Before
	public void setUp() throws Exception {
		Devices.clear();
	}

	@Test
	public void bluetoothOnAndOff() {
		DeviceInfo device = DeviceInfo.CreateInstance();

		device.BT_EnterConfig(true);
		assertTrue(device.BT_Status());
		device.BT_EnterConfig(false);
		assertFalse(device.BT_Status());
	}

	@Test
	public void vibratesThroughTheAppsVibrator() throws Exception {
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication()
				.getSystemService(Context.VIBRATOR_SERVICE);
		Class<?>[] types = { P41.class, P41A.class, P43.class, P43A.class, P47.class };
		int[] serials = { 3000, 4101, 4300, 4301, 4700 };
		for (int i = 0; i < types.length; i++) {
			// Cleared on every pass; otherwise CreateInstance could hand back the previous pass's
			// model instead of building the next one.
			Devices.clear();
			// The number goes into the upper 16 bits; for example, 4101 << 16 is 268763136.
			DeviceInfo device = DeviceInfo.CreateInstance(serials[i] << 16);
			assertEquals(types[i], device.getClass());

			// The duration changes on each pass, from 100 to 104, so getMilliseconds proves that
			// this model's call reached the service and not an earlier one.
			assertTrue(device.Vibrator(100 + i));
			assertTrue(shadowOf(vibrator).isVibrating());
			assertEquals(100 + i, shadowOf(vibrator).getMilliseconds());
		}
	}
}
