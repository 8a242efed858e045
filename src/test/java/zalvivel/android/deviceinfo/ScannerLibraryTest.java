/*
 * Sets HardWareConfig.IsUseNewLibrary so that P41 scans through com.cepri.dev.Scanner, whose codes
 * queue stands in for what the scanner reads. tearDown restores the static flag, which would
 * otherwise switch later tests to the library, and empties the queue.
 */
package zalvivel.android.deviceinfo;

import static org.junit.Assert.assertEquals;

import com.cepri.dev.Scanner;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import zalvivel.android.hardware.HardWareConfig;

/** P41 scans through the scanner library when HardWareConfig.IsUseNewLibrary is set. */
@RunWith(RobolectricTestRunner.class)
public class ScannerLibraryTest {

	@Before
	public void setUp() throws Exception {
		Devices.clear();
		HardWareConfig.IsUseNewLibrary = true;
	}

	@After
	public void tearDown() throws Exception {
		HardWareConfig.IsUseNewLibrary = false;
		Scanner.codes.clear();
		Devices.clear();
	}

	@Test
	public void scansTheLibrarysCodeUntilClosed() throws Exception {
		ShadowBuild.setModel("MST-701");
		DeviceInfo device = DeviceInfo.CreateInstance();

		device.Scan_Power(true);
		// Queued after Scan_Power, as the next code the scanner reads; the UTF-8 bytes of Chinese
		// text must come back unchanged.
		Scanner.codes.add("条码-6901234567892".getBytes(StandardCharsets.UTF_8));
		assertEquals("条码-6901234567892", device.Scan_Code());

		device.ScanClose();
		// The queue is empty by now, so the stub's decode returns -1 whether or not ScanClose
		// deinitialised it, and Scan_Code is expected to give an empty string rather than throw.
		assertEquals("", device.Scan_Code());
	}
}
