/*
 * Runs the README's usage: it gets a DeviceInfo, prints its identity, port numbers and
 * capabilities, switches infrared power and Bluetooth on, and prints the Bluetooth state. It
 * asserts nothing, so it fails only if a call throws.
 */
package zalvivel.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zalvivel.android.deviceinfo.DeviceInfo;

/** README's example, run under Robolectric by mvn -B test -Dtest=ReadmeExample. */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {

	@Test
	public void example() {
		DeviceInfo device = DeviceInfo.CreateInstance();
		System.out.println("Model: " + device.HHUTypeName() + " (" + device.HHUType() + ", version "
				+ Integer.toHexString(device.HardWare()) + "), SN '" + device.getSN() + "', " + device.Company());
		System.out.println("IR port " + device.IRPortName() + ", RS485 port " + device.RS485PortName()
				+ ", scan: " + device.HaveScan() + ", Bluetooth: " + device.HaveBlueTooth());
		device.IR_Power(true);
		device.BT_EnterConfig(true);
		System.out.println("IR on, Bluetooth on: " + device.BT_Status());
	}
}
