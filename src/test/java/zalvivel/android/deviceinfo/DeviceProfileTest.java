/*
 * Covers how CreateInstance picks its profile. The profile comes from the DES-encrypted
 * /.test/.DevInfo.sys when that file decrypts, and from the Build model when it doesn't. An
 * unknown type number gives P41. setUp and tearDown make and remove the file's folder and clear
 * the shared instance, so no test sees another's device.
 */
package zalvivel.android.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The profile from the encrypted device-info file, or the model's built-in one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceProfileTest {

	/**
	 * tearDown deletes this file first and then its folder, because a folder is only deleted once
	 * it is empty.
	 */
	private final File file = new File("/.test/.DevInfo.sys");

	@Before
	public void setUp() throws Exception {
		Devices.clear();
		file.getParentFile().mkdirs();
	}

	@After
	public void tearDown() throws Exception {
		file.delete();
		file.getParentFile().delete();
		Devices.clear();
	}

	@Test
	public void loadsTheEncryptedFile() throws Exception {
		String xml = "<AndroidDeviceInfo><DeviceID>D-7</DeviceID><HardVersion>50</HardVersion>"
				+ "<SN>SN-0042</SN><IMEI>860000000000001</IMEI><DeviceTypeID>BB80002</DeviceTypeID>"
				+ "<DeviceTypeName></DeviceTypeName>"
				+ "<Functions><Code>scan</Code><Name>扫描</Name><Value>2</Value></Functions>"
				+ "<Functions><Code>ESAM</Code><Name>ESAM</Name><Value>10</Value></Functions>"
				+ "</AndroidDeviceInfo>";
		// Uses the same transformation and AndroidDesc.KEY that AndroidDesc.decryptStream decrypts
		// with, so the written file round-trips.
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AndroidDesc.KEY, "DES"));
		Files.write(file.toPath(), cipher.doFinal(xml.getBytes(StandardCharsets.UTF_8)));

		DeviceInfo device = DeviceInfo.CreateInstance();

		assertEquals(P43A.class, device.getClass());
		// 0x10CD0002 splits into 0x10CD (4301) and 2; AndroidServicesTest builds P43A from 4301 <<
		// 16, and 2 is the HHUTypeVer checked next.
		assertEquals(0x10CD0002, device.HardWare());
		assertEquals(2, device.HHUTypeVer());
		assertEquals("MST-707", device.HHUTypeName());
		assertEquals("SN-0042", device.getSN());
		assertEquals("860000000000001", device.getIMEI());
		assertEquals(2, device.ScanPortName());
		// 16 equals the ESAM entry's Value 10 read in hexadecimal; the scan entry's 2 is the same
		// in either base.
		assertEquals(16, device.ESAMPortName());
		// The file lists only scan and ESAM functions, and a function it leaves out is expected to
		// report false.
		assertFalse(device.HaveGPRS());
	}

	@Test
	public void fileThatDoesNotDecryptLeavesTheModelToDecide() throws Exception {
		// These 13 plain bytes aren't a multiple of DES's 8-byte block, so decryption fails and
		// the model set next decides the profile.
		Files.write(file.toPath(), "not encrypted".getBytes(StandardCharsets.UTF_8));
		ShadowBuild.setModel("HandHeld-1");

		DeviceInfo device = DeviceInfo.CreateInstance();

		assertEquals(P44.class, device.getClass());
		assertEquals(196608001, device.HardWare());
		assertTrue(device.HaveScan());
	}

	@Test
	public void unknownTypeGivesP41WhoseTypeIsP41() throws Exception {
		// No model test uses 4200; it is expected to fall back to P41, and HHUType is checked to
		// be P41 too.
		DeviceInfo device = DeviceInfo.CreateInstance(4200 << 16);

		assertEquals(P41.class, device.getClass());
		assertEquals(HHUTypeEnum.P41, device.HHUType());
	}
}
