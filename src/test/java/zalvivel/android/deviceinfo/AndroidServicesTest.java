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
import org.robolectric.shadows.ShadowBuild;

/** Jobs 7 and 8: Bluetooth and the vibrator. */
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
	public void vibratesThroughTheAppsVibrator() {
		ShadowBuild.setModel("newmobi6735_66t_v_l1");
		DeviceInfo device = DeviceInfo.CreateInstance();
		assertEquals(P43A.class, device.getClass());

		assertTrue(device.Vibrator(120));
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication()
				.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(120, shadowOf(vibrator).getMilliseconds());
	}
}
