/*
 * With the Build model set to MST-701, CreateInstance is expected to give P41 and its built-in
 * profile: identity, 17 functions, RS485 on port 3, no scanner, no TESAM port and no RS485 delay.
 */
package zalvivel.android.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** Identity and capabilities of a built-in profile. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

	@Before
	public void setUp() throws Exception {
		Devices.clear();
	}

	@Test
	public void builtInProfileOfP41() {
		// Robolectric resets ShadowBuild's model between tests, so this setting holds for this
		// test only.
		ShadowBuild.setModel("MST-701");
		DeviceInfo device = DeviceInfo.CreateInstance();

		assertEquals(P41.class, device.getClass());
		assertEquals("MST-701", device.HHUTypeName());
		assertEquals(1, device.HHUTypeVer());
		assertEquals(Company.Zalvivel, device.Company());
		assertEquals(17, device.getFunctionsList().size());
		assertTrue(device.HaveRS485());
		assertEquals(3, device.RS485PortName());
		assertFalse(device.HaveScan());
		// A missing scanner reports port 0, while a missing TESAM port reports null, so the two
		// are checked with different asserts.
		assertEquals(0, device.ScanPortName());
		assertNull(device.TESAMPortName());
		assertEquals(0, device.getRS485DelayTime());
	}
}
