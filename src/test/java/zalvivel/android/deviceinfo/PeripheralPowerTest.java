/*
 * Checks the GPIO levels each model drives for power and serial routing, read from the stubs:
 * ShadowEmGpio for P43A and P41, the uartdemo SerialPort stub for P44, and ShadowGPIO's vbus for
 * P47. setUp clears the shared device and both level maps, so each test compares only its own
 * writes.
 */
package zalvivel.android.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.uartdemo.SerialPort;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import zalvivel.android.shadows.ShadowEmGpio;
import zalvivel.android.shadows.ShadowGPIO;

/** Each model switches power and serial routing through its GPIO lines. */
@RunWith(RobolectricTestRunner.class)
public class PeripheralPowerTest {

	@Before
	public void setUp() throws Exception {
		Devices.clear();
		ShadowEmGpio.levels.clear();
		SerialPort.levels.clear();
	}

	/**
	 * Builds the expected map from pin-and-level pairs; for example, pins(42, false, 43, true)
	 * gives {42=false, 43=true}.
	 */
	private static Map<Integer, Boolean> pins(Object... pinsAndLevels) {
		Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
		for (int i = 0; i < pinsAndLevels.length; i += 2) {
			map.put((Integer) pinsAndLevels[i], (Boolean) pinsAndLevels[i + 1]);
		}
		return map;
	}

	@Test
	public void p43aRoutesInfraredThenFixedPoint() {
		ShadowBuild.setModel("MST-4");
		DeviceInfo device = DeviceInfo.CreateInstance();
		assertEquals(P43A.class, device.getClass());

		device.IR_Power(true);
		// assertEquals compares the whole map, so a pin that was set but isn't listed also fails
		// the test.
		assertEquals(pins(42, false, 80, false, 78, false, 43, true), ShadowEmGpio.levels);

		device.IR_FixedPoint_Power(true);
		// The same four pins now hold the fixed-point levels, so the second call replaces the
		// infrared routing on those pins rather than adding new ones.
		assertEquals(pins(42, true, 80, true, 78, false, 43, false), ShadowEmGpio.levels);
	}

	@Test
	public void p41DrivesTheMediatekGpio() {
		ShadowBuild.setModel("MST-701");
		DeviceInfo device = DeviceInfo.CreateInstance();

		device.SecUnit_Power(true);
		assertEquals(pins(96, true, 42, false, 44, true, 127, true, 97, true), ShadowEmGpio.levels);
	}

	@Test
	public void p44RoutesRs485ThroughItsDriver() {
		ShadowBuild.setModel("HandHeld-1");
		// The supply is set off first, because setUp doesn't reset power3v3; the later assertion
		// then shows that the RS485 calls turned it on.
		SerialPort.power3v3off();
		DeviceInfo device = DeviceInfo.CreateInstance();
		assertEquals(P44.class, device.getClass());

		device.RS485_Power(true);
		device.RS485_SendEnable(true);
		assertTrue(SerialPort.power3v3);
		assertEquals(pins(86, true, 107, false, 31, true), SerialPort.levels);
	}

	@Test
	public void p47SwitchesVbus() {
		DeviceInfo device = DeviceInfo.CreateInstance(4700 << 16);
		assertEquals(P47.class, device.getClass());

		// Both values are checked because setUp doesn't clear ShadowGPIO.vbus; reading 0 after
		// setVBUS(0) shows the argument is passed through.
		device.setVBUS(1);
		assertEquals(1, ShadowGPIO.vbus);
		device.setVBUS(0);
		assertEquals(0, ShadowGPIO.vbus);
	}
}
