/*
 * Describes one handheld model and drives its peripherals through GPIO lines. The constructor
 * fills the shared m_dev_msg profile with a fixed type name, hardware version and function list,
 * but only while that profile is still null. When opening, most power methods follow the same
 * order: route the shared serial port with SwitchComPort, drive the module's enable pin, then wait
 * 50 ms for the module to settle. Closing skips both the routing and the wait. Several modules
 * share pins: 97 is driven by ESAM, TESAM, security-unit and, on some types, scanner power, so
 * opening or closing one can change another.
 */
package zalvivel.android.deviceinfo;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class P43A extends DeviceInfo {
	P43A() {
		// Any profile already stored in m_dev_msg is kept; the type name, version and function
		// list below are filled in only when it is still null.
		if (null == m_dev_msg) {
			m_dev_msg = new AndroidDeviceInfo();
			this.m_dev_msg.setDeviceID("");
			this.m_dev_msg.setHardVersion(196608001);
			this.m_dev_msg.setSN("");
			this.m_dev_msg.setAssetNo("");
			this.m_dev_msg.setDeviceTypeID("");
			this.m_dev_msg.setDeviceTypeName("P43");
			this.m_dev_msg.setBatchNumberID("");
			this.m_dev_msg.setBatchNumberName("");
			this.m_dev_msg.setDateTimeOfProduction("");
			// TESAMPortName reads getCode and getValue from these entries, and none of the codes
			// in this list is TESAM.
			List<Function> mfun = new ArrayList<Function>();
			mfun.add(new Function("gps", "GPS串口", "安卓标准"));
			mfun.add(new Function("LedLight", "LED闪光灯", "安卓标准"));
			mfun.add(new Function("NFC", "NFC", "1"));
			mfun.add(new Function("RS485", "RS485串口", "2"));
			mfun.add(new Function("wifi", "WIFI启用", "1"));
			mfun.add(new Function("MainPCBVer", "主板", "P41_MB_V1"));
			mfun.add(new Function("RAM", "内存", "2G"));
			mfun.add(new Function("ExpandPCBVer", "副板", "P41_V13"));
			mfun.add(new Function("FLash", "存储", "16G"));
			mfun.add(new Function("Secure", "安全单元串口", "1"));
			mfun.add(new Function("AndroidScreen", "安卓触摸屏", "1"));
			mfun.add(new Function("Camera", "摄像头", "安卓标准"));
			mfun.add(new Function("OSType", "操作系统", "Android5.1"));

			mfun.add(new Function("Laser_Irda", "激光红外串口", "2"));
			mfun.add(new Function("irda", "红外串口", "2"));
			mfun.add(new Function("bt", "蓝牙串口", "安卓标准"));
			mfun.add(new Function("audio", "音频", "1"));
			mfun.add(new Function("Scan", "scan", "2"));
			mfun.add(new Function("ISO7816", "读卡器", "3"));
			this.m_dev_msg.setFunctionsList(mfun);
		}
	}

	public Company Company() {
		return Company.Zalvivel;
	}

	@Override
	public boolean Beep(int time_ms) {
		return false;
	}

	@Override
	public boolean Vibrator(int time_ms) {
		boolean bret = false;
		try {
			// The application comes from ActivityThread rather than a passed Context; if it is
			// null or the service lookup fails, the exception is caught and false is returned.
			Application application = ActivityThread.currentApplication();
			Vibrator vibrator = (Vibrator) application
					.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(time_ms);
			bret = true;
		} catch (Exception e) {
			// 振动失败时返回false
		}
		return bret;
	}

	// *******DSP模块********

	@Override
	public void DSP_Power(boolean bOpen) {
	}

	// *******ESAM_ID模块********
	public void ESAM_Power(boolean bOpen) {
		// 切换串口
		if (bOpen)
			SwitchComPort(FunType.ESAM);

		// Pin 97 is also driven by TESAM_Power, SecUnit_Power and Scan_Power, so turning ESAM off
		// here drops it for those modules too.
		com.mediatek.engineermode.io.GPIO.setGPIO(97, bOpen);

		if (bOpen)
			Sleep(50);
	}

	public void ESAM_Reset() {
	}

	// **********红外***********
	@Override
	public void IR_Power(boolean bOpen) {
		// 切换串口
		if (bOpen)
			com.mediatek.engineermode.io.GPIO.setGPIO(42, false);

		if (bOpen)
			SwitchComPort(FunType.IR);

		// Before this pin is raised, pin 42, the pin IR_FixedPoint_Power drives, is forced low, so
		// opening either IR path disables the other.
		com.mediatek.engineermode.io.GPIO.setGPIO(43, bOpen);

		if (bOpen)
			Sleep(50);
	}

	@Override
	public ScanType ScanType() {
		return null;
	}

	@Override
	public void Scan_Power(boolean bOpen) {
		// 切换串口
		if (bOpen) {
			// On types 11 and 12, pin 97 is also raised, and this happens only on the open path.
			SwitchComPort(FunType.Scan);
			// HHU类型11、12需额外打开GPIO 97
			if (HHUTypeVer() == 11 || HHUTypeVer() == 12)
				com.mediatek.engineermode.io.GPIO.setGPIO(97, bOpen);
		}
		com.mediatek.engineermode.io.GPIO.setGPIO(19, bOpen);
		if (bOpen)
			Sleep(50);
	}

	@Override
	public void Scan_Trig(boolean bOpen) {
		// No routing or delay happens here; the port reaches the scanner only after Scan_Power has
		// set pins 80 and 78 high.
		com.mediatek.engineermode.io.GPIO.setGPIO(94, bOpen);
	}

	// *********近红外*******
	@Override
	public void NearInfraredPower(boolean bOpen) {
	}

	@Override
	public void RF433_Power(boolean bOpen) {
	}

	@Override
	public void IR_FixedPoint_Power(boolean bOpen) {
		// This mirrors IR_Power: pin 43 is forced low before pin 42 is raised, and routing sets 80
		// high and 78 low.
		if (bOpen) {
			com.mediatek.engineermode.io.GPIO.setGPIO(43, false);
			SwitchComPort(FunType.FixIR);
		}
		com.mediatek.engineermode.io.GPIO.setGPIO(42, bOpen);
		if (bOpen)
			Sleep(50);
	}

	@Override
	public void RFID1356_Power(boolean bOpen) {
		// 切换串口
		if (bOpen)
			SwitchComPort(FunType.RFID1356);

		com.mediatek.engineermode.io.GPIO.setGPIO(20, bOpen);

		if (bOpen)
			Sleep(50);
	}

	@Override
	public void RFID915M_Power(boolean bOpen) {
	}

	public void RS485_Power(boolean bOpen) {
		// 切换串口
		if (bOpen) {
			// Pin 91 goes high before routing. The RS485 route calls RS485_SendEnable(false),
			// which adds 100 ms, so an open waits about 150 ms in total; closing leaves all pins
			// unchanged.
			com.mediatek.engineermode.io.GPIO.setGPIO(91, bOpen);
			SwitchComPort(FunType.RS485);
		}
		if (bOpen)
			Sleep(50);
	}

	public void RS485_SendEnable(boolean bOpen) {
		com.mediatek.engineermode.io.GPIO.setGPIO(3, bOpen);
		try {
			// The 100 ms pause follows every send-enable change, including the one made inside
			// SwitchComPort during RS485 routing.
			Sleep(100);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void Open_Screen_BackLight(boolean bOpen) {
	}

	// ****************** RFID *********
	@Override
	public void RFID_Power(boolean bOpen) {
		// This delegates to RFID1356_Power, so both methods share pin 20 and the RFID1356 route.
		RFID1356_Power(bOpen);
	}

	// LED FRASH
	@Override
	public void LED_FlashLight_Power(boolean bOpen) {
	}

	@Override
	public void NariTESAM_CS(boolean bOpen) {
	}

	@Override
	public void NariPSAM1_Power(boolean bOpen) {
	}

	@Override
	public void NariPSAM1_Reset() {
	}

	@Override
	public void NariPSAM2_Power(boolean bOpen) {
	}

	@Override
	public void NariPSAM2_Reset() {
	}

	@Override
	public void TESAM_Power(boolean bOpen) {
		// 切换串口
		if (bOpen)
			SwitchComPort(FunType.RFID1356);
		// The TESAM route uses the RFID1356 case, which also raises pin 20 and clears pins 79 and
		// 62.
		com.mediatek.engineermode.io.GPIO.setGPIO(97, bOpen);
		if (bOpen)
			Sleep(50);
	}

	@Override
	public void TESAM_CS(boolean bOpen) {
		com.mediatek.engineermode.io.GPIO.setGPIO(65, bOpen);
	}

	@Override
	public String TESAMPortName() {
		// 在功能列表中查找TESAM项的值
		Iterator<Function> iterator = m_dev_msg.getFunctionsList().iterator();
		while (iterator.hasNext()) {
			Function m = iterator.next();
			if (m.getCode().equalsIgnoreCase("TESAM"))
				return m.getValue();
		}
		return null;
	}

	@Override
	public void RS232_Power(boolean bOpen) {
	}

	@Override
	public void NariTESAM_Power(boolean bOpen) {
	}

	@Override
	public int getRS485DelayTime() {
		return 7;
	}

	private static enum FunType {
		RFID1356, Scan, IR, FixIR, Identity, ESAM, ISO7816, SecUnit, RS485, TTLCom,
	};

	// 切换串口
	private void SwitchComPort(FunType funType) {
		// Pins 80 and 78 pick the serial path: both low for IR, both high for Scan, 80 high and 78
		// low for FixIR, 80 low and 78 high for RS485 or TTLCom. Pins 79 and 62 choose among
		// RFID1356, Identity and ISO7816, and pin 95 is high for ESAM and low for SecUnit.
		switch (funType) {
		case RFID1356:
			com.mediatek.engineermode.io.GPIO.setGPIO(20, true);
			com.mediatek.engineermode.io.GPIO.setGPIO(79, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(62, false);
			break;
		case Identity:
			com.mediatek.engineermode.io.GPIO.setGPIO(79, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(62, true);
			break;
		case IR:
			com.mediatek.engineermode.io.GPIO.setGPIO(80, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(78, false);
			break;
		case Scan:
			com.mediatek.engineermode.io.GPIO.setGPIO(80, true);
			com.mediatek.engineermode.io.GPIO.setGPIO(78, true);
			break;
		case FixIR:
			com.mediatek.engineermode.io.GPIO.setGPIO(80, true);
			com.mediatek.engineermode.io.GPIO.setGPIO(78, false);
			break;
		case ESAM:
			com.mediatek.engineermode.io.GPIO.setGPIO(95, true);
			break;
		case ISO7816:
			com.mediatek.engineermode.io.GPIO.setGPIO(79, true);
			com.mediatek.engineermode.io.GPIO.setGPIO(62, false);
			break;
		case SecUnit:
			com.mediatek.engineermode.io.GPIO.setGPIO(95, false);
			break;
		case RS485:
			// Sending is disabled before the route changes, so the new path starts with pin 3 low;
			// this step costs the 100 ms pause inside RS485_SendEnable.
			RS485_SendEnable(false);
			com.mediatek.engineermode.io.GPIO.setGPIO(80, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(78, true);
			break;
		case TTLCom:
			com.mediatek.engineermode.io.GPIO.setGPIO(80, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(78, true);
			break;
		}
	}

	@Override
	public boolean ISO7816_CardDetect() {
		return false;
	}

	@Override
	public void setVBUS(int on) {
		GPIO.setVBUS(on);

	}

	@Override
	public void ISO7816_Power(boolean bOpen) {
		// Only routing happens here; no enable pin is driven, and closing does nothing.
		if (bOpen)
			SwitchComPort(FunType.ISO7816);
		if (bOpen)
			Sleep(50);
	}

	@Override
	public void ISO7816_Reset() {
		// Pin 4 is pulsed high, low, high with 50 ms steps, taking about 100 ms, and is left high.
		com.mediatek.engineermode.io.GPIO.setGPIO(4, true);
		Sleep(50);
		com.mediatek.engineermode.io.GPIO.setGPIO(4, false);
		Sleep(50);
		com.mediatek.engineermode.io.GPIO.setGPIO(4, true);
	}

	@Override
	public void SecUnit_Power(boolean bOpen) {
		if (bOpen)
			SwitchComPort(FunType.SecUnit);
		com.mediatek.engineermode.io.GPIO.setGPIO(97, bOpen);

		if (bOpen)
			Sleep(50);
	}

	public void SecUnit_Reset() {
		// The reset is a power cycle: off drops pin 97 with no delay, and on reroutes pin 95 low,
		// raises 97 and waits 50 ms.
		SecUnit_Power(false);
		SecUnit_Power(true);
	}

	@Override
	public void TTLComPort_Power(boolean bOpen) {
		if (bOpen) {
			// This uses the same sequence as RS485_Power, but the TTLCom route skips the
			// send-enable step, so only the 50 ms wait applies.
			com.mediatek.engineermode.io.GPIO.setGPIO(91, bOpen);
			SwitchComPort(FunType.TTLCom);
		}
		if (bOpen)
			Sleep(50);
	}

	@Override
	public void SetPropertyNo(String propertyNo) {
	}

	private void OpenMainPower(boolean bOpen) {
	}
}
