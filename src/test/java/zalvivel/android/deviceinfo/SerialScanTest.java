/*
 * Runs the serial scan path end to end. socat links a pty pair into a temp folder, and PortPrefix
 * is pointed there so that P43A's scan port 2 opens dir/ttyS2. A helper thread writes the
 * scanner's reply to the peer end while Scan_Code reads. The tests cover a CR LF line, checksummed
 * frames, a character split across reads, a bad checksum and no data. tearDown closes the scan
 * port before stopping socat and restores the static PortPrefix.
 */
package zalvivel.android.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import zalvivel.android.serialport.SerialPort;

/** A barcode over the serial port, with a socat pty pair as the scanner's line. */
@RunWith(RobolectricTestRunner.class)
public class SerialScanTest {

	private File dir;
	private Process socat;
	private DeviceInfo device;

	@Before
	public void setUp() throws Exception {
		Devices.clear();
		dir = Files.createTempDirectory("scan").toFile();
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + dir + "/ttyS2",
				"pty,raw,echo=0,link=" + dir + "/peer").start();
		// socat makes the links asynchronously, so this polls up to 100 times at 50 ms, about 5 s
		// in all; setUp carries on whether or not they appeared.
		for (int i = 0; i < 100 && !(new File(dir, "ttyS2").exists() && new File(dir, "peer").exists()); i++) {
			Thread.sleep(50);
		}
		// With dir at, say, /tmp/scan123, port 2 becomes /tmp/scan123/ttyS2, the socat link.
		SerialPort.PortPrefix = dir + "/ttyS";
		ShadowBuild.setModel("MST-4");
		device = DeviceInfo.CreateInstance();
		assertEquals(2, device.ScanPortName());
	}

	@After
	public void tearDown() throws Exception {
		device.ScanClose();
		socat.destroy();
		socat.waitFor();
		SerialPort.PortPrefix = "/dev/ttyMT";
		new File(dir, "ttyS2").delete();
		new File(dir, "peer").delete();
		dir.delete();
		Devices.clear();
	}

	/** Scans while the scanner answers shortly after the scan starts, sending the parts apart. */
	private String scan(int timeOut, final byte[]... reply) throws Exception {
		// Each part waits 300 ms before it is written, so Scan_Code has already begun and the
		// parts arrive as separate reads, at about 300 and 600 ms for two parts.
		Thread scanner = new Thread(new Runnable() {
			@Override
			public void run() {
				try (FileOutputStream peer = new FileOutputStream(new File(dir, "peer"))) {
					for (byte[] part : reply) {
						Thread.sleep(300);
						peer.write(part);
					}
				} catch (Exception e) {
					// run can't throw checked exceptions; this ends only the writer thread and
					// doesn't by itself fail the test.
					throw new RuntimeException(e);
				}
			}
		});
		scanner.start();
		try {
			return device.Scan_Code(timeOut);
		} finally {
			// Joining in finally waits for every write even when Scan_Code throws, so a late part
			// can't land in the next scan.
			scanner.join();
		}
	}

	private static byte[] bytes(int... values) {
		byte[] data = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			// The cast keeps the low 8 bits, so 0xF3 becomes the byte -13.
			data[i] = (byte) values[i];
		}
		return data;
	}

	@Test
	public void lineAndCciFrameGiveTheCode() throws Exception {
		// These scans share one open port, so bytes left over from one would show up in the next
		// result.
		assertEquals("6901234567892", scan(5000, "6901234567892\r\n".getBytes(StandardCharsets.UTF_8)));
		assertEquals("AB", scan(5000, bytes(0x07, 0xF3, 0x00, 0x01, 0x02, 0x41, 0x42, 0xFE, 0x80)));
		// The checksum F3 A9 is also the start of a UTF-8 character.
		assertEquals("智能电能表10", scan(5000, bytes(0x16, 0xF3, 0x00, 0x01, 0x02, 0xE6, 0x99, 0xBA, 0xE8,
				0x83, 0xBD, 0xE7, 0x94, 0xB5, 0xE8, 0x83, 0xBD, 0xE8, 0xA1, 0xA8, 0x31, 0x30, 0xF3, 0xA9)));
		// A line whose first character arrives in two reads.
		assertEquals("条码", scan(5000, bytes(0xE6, 0x9D), bytes(0xA1, 0xE7, 0xA0, 0x81, 0x0D, 0x0A)));
	}

	@Test
	public void frameWithWrongChecksumComesBackWholeAfterTheTimeout() throws Exception {
		byte[] frame = bytes(0x07, 0xF3, 0x00, 0x01, 0x02, 0x41, 0x42, 0xFE, 0x81);
		// This frame differs from the good one only in its last byte; after the 1000 ms timeout
		// the raw bytes are expected back decoded as UTF-8, not an error.
		assertEquals(new String(frame, StandardCharsets.UTF_8), scan(1000, frame));
	}

	@Test
	public void nothingReadThrowsAndScanCloseClosesThePort() throws Exception {
		try {
			// An empty part writes nothing, so no data arrives within the 1000 ms timeout.
			scan(1000, new byte[0]);
			fail("no data, no exception");
		} catch (Exception e) {
			assertEquals("未扫描到数据", e.getMessage());
		}
		// m_ScanPort is private, so it is read by reflection; the port must stay open after the
		// failed scan until ScanClose.
		Field field = DeviceInfo.class.getDeclaredField("m_ScanPort");
		field.setAccessible(true);
		SerialPort port = (SerialPort) field.get(device);
		assertTrue(port.getIsOpen());

		device.ScanClose();
		assertFalse(port.getIsOpen());
	}
}
