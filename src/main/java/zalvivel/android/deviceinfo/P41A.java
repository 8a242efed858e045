/*
 * Describes one handheld model to the rest of the program and drives its add-on modules by writing
 * GPIO pins. The constructor fills the inherited m_dev_msg record with code/name/value Function
 * entries, which TESAMPortName later searches. To open a module, most power methods first call
 * SwitchComPort to route the shared serial lines to it, then set the module's own power pin, then
 * pause 50 ms; closing skips both the routing and the pause. Pins are shared between modules: 97
 * serves TESAM, SecUnit and ESAM, and 91 serves RS485 and TTL. The 80/78 pair selects among IR,
 * fixed IR, RS485, TTL and scan, so whichever of these was opened last holds the routing.
 */
package zalvivel.android.deviceinfo;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.mediatek.engineermode.io.GPIO;

import java.util.ArrayList;
import java.util.List;

final class P41A extends DeviceInfo {

	/**
	 * Each constant selects one fixed pin pattern in SwitchComPort.
	 */
	private enum FunType {
		Identity, ISO7816, IR, FixIR, RS485, TTLCom, SecUnit, ESAM, Scan, RFID1356
	};

	/**
	 * 获取设备
	 */
	P41A() {
		// Fills the record only when none exists yet, so a record already held in m_dev_msg is
		// kept unchanged.
		if (m_dev_msg == null) {

			m_dev_msg = new AndroidDeviceInfo();
			m_dev_msg.setDeviceID("");
			m_dev_msg.setHardVersion(196608001);
			m_dev_msg.setSN("");
			m_dev_msg.setAssetNo("");
			m_dev_msg.setDeviceTypeID("");
			m_dev_msg.setDeviceTypeName("P43");
			m_dev_msg.setBatchNumberID("");
			m_dev_msg.setBatchNumberName("");
			m_dev_msg.setDateTimeOfProduction("");
			// Each entry is code, display name, value; this list has 19 entries and none has the
			// code TESAM, so TESAMPortName returns null for it.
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

			m_dev_msg.setFunctionsList(mfun);
		}
	}

	public Company Company() {
		return Company.Zalvivel;
	}

	public void RFID_Power(boolean bOpen) {

		RFID1356_Power(bOpen);
	}

	/**
	 * Opening first applies the RFID1356 routing, which already raises pin 20, then writes pin 20
	 * again; closing only drives pin 20 low and leaves pins 79 and 62 as they were.
	 */
	public void RFID1356_Power(boolean bOpen) {

		if (bOpen) {
			SwitchComPort(FunType.RFID1356);
		}

		GPIO.setGPIO(20, bOpen);
		// 等RFID开机稳定
		if (bOpen)
			Sleep(50);
	}

	public void RFID915M_Power(boolean bOpen) {

	}

	/**
	 * Shares power pin 97 with SecUnit_Power and ESAM_Power, so switching any of them off cuts
	 * power to the others as well.
	 */
	public void TESAM_Power(boolean bOpen) {

		if (bOpen) {
			SwitchComPort(FunType.RFID1356);
		}

		GPIO.setGPIO(97, bOpen);
		// 等开机稳定
		if (bOpen)
			Sleep(50);
	}

	public void TESAM_CS(boolean bOpen) {

		GPIO.setGPIO(65, bOpen);
	}

	public void NariTESAM_Power(boolean bOpen) {

	}

	public void NariTESAM_CS(boolean bOpen) {

	}

	public void NariPSAM1_Power(boolean bOpen) {

	}

	public void NariPSAM1_Reset() {

	}

	public void NariPSAM2_Power(boolean bOpen) {

	}

	public void NariPSAM2_Reset() {

	}

	public void Scan_Power(boolean bOpen) {

		if (bOpen) {
			SwitchComPort(FunType.Scan);
		}

		GPIO.setGPIO(19, bOpen);

		// 等开机稳定
		if (bOpen)
			Sleep(50);

	}

	public void Scan_Trig(boolean bOpen) {

		GPIO.setGPIO(94, bOpen);
	}

	/**
	 * Writes no power pin: opening only routes and waits, and closing does nothing.
	 */
	public void ISO7816_Power(boolean bOpen) {

		if (bOpen) {
			SwitchComPort(FunType.ISO7816);
		}

		// 等开机稳定
		if (bOpen)
			Sleep(50);
	}

	/**
	 * Drives pin 4 high, low, then high again with 50 ms gaps, so the line ends high after about
	 * 100 ms.
	 */
	public void ISO7816_Reset() {

		GPIO.setGPIO(4, true);
		Sleep(50);
		GPIO.setGPIO(4, false);
		Sleep(50);
		GPIO.setGPIO(4, true);
	}

	public boolean ISO7816_CardDetect() {

		return false;
	}

	public void SecUnit_Power(boolean bOpen) {

		if (bOpen) {
			SwitchComPort(FunType.SecUnit);
		}

		GPIO.setGPIO(97, bOpen);
		// 等开机稳定
		if (bOpen)
			Sleep(50);
	}

	/**
	 * Power-cycles the unit; the second call routes pin 95 low again and waits 50 ms before
	 * returning.
	 */
	public void SecUnit_Reset() {

		SecUnit_Power(false);
		SecUnit_Power(true);
	}

	public void ESAM_Reset() {

	}

	public void DSP_Power(boolean bOpen) {

	}

	public void NearInfraredPower(boolean bOpen) {

	}

	public void LED_FlashLight_Power(boolean bOpen) {

	}

	public void Open_Screen_BackLight(boolean bOpen) {

	}

	/**
	 * Takes the context from ActivityThread.currentApplication instead of a passed one; any
	 * exception, such as a null application or a null service, is swallowed and reported as false.
	 */
	public boolean Vibrator(int time_ms) {
		boolean bret = false;

		try {
			Application application = ActivityThread.currentApplication();
			Vibrator vibrator = (Vibrator) application
					.getSystemService(Context.VIBRATOR_SERVICE);

			vibrator.vibrate(time_ms);
			bret = true;
		} catch (Exception ex) {
		}

		return bret;
	}

	public boolean Beep(int time_ms) {
		return false;
	}

	public ScanType ScanType() {
		return null;
	}

	/**
	 * Fixed per model: 7 here against 15 on P43.
	 */
	public int getRS485DelayTime() {
		return 7;
	}

	/**
	 * Raises pin 91 before routing; a false argument writes no pin at all.
	 */
	public void RS485_Power(boolean bOpen) {

		if (bOpen) {
			GPIO.setGPIO(91, bOpen);
			SwitchComPort(FunType.RS485);
		}
		// 等 RS485 开机稳定
		if (bOpen)
			Sleep(50);
	}

	/**
	 * Blocks 100 ms after every write in either direction, so opening RS485 costs 100 ms inside
	 * SwitchComPort plus the 50 ms pause.
	 */
	public void RS485_SendEnable(boolean bOpen) {

		GPIO.setGPIO(3, bOpen);
		try {
			Sleep(100);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pins 79/62 and 80/78 act as shared selectors: IR writes 80=false and 78=false, FixIR writes
	 * 80=true and 78=false, so the two IR modes differ only in pin 80.
	 */
	private void SwitchComPort(FunType funType) {

		switch (funType) {
		case Identity:
			GPIO.setGPIO(79, false);
			GPIO.setGPIO(62, true);
			break;
		case ISO7816:
			GPIO.setGPIO(79, true);
			GPIO.setGPIO(62, false);
			break;
		case IR:
			GPIO.setGPIO(80, false);
			GPIO.setGPIO(78, false);
			break;
		case FixIR:
			GPIO.setGPIO(80, true);
			GPIO.setGPIO(78, false);
			break;
		// Pulls pin 3 low through RS485_SendEnable before switching, which adds that method's 100
		// ms wait.
		case RS485:
			RS485_SendEnable(false);
			GPIO.setGPIO(80, false);
			GPIO.setGPIO(78, true);
			break;
		case TTLCom:
			GPIO.setGPIO(80, false);
			GPIO.setGPIO(78, true);
			break;
		case ESAM:
			GPIO.setGPIO(95, true);
			break;
		case SecUnit:
			GPIO.setGPIO(95, false);
			break;
		case Scan:
			GPIO.setGPIO(80, true);
			GPIO.setGPIO(78, true);

			break;
		// Besides clearing 79 and 62, this case raises pin 20, the pin that RFID1356_Power writes.
		case RFID1356:
			GPIO.setGPIO(20, true);
			GPIO.setGPIO(79, false);
			GPIO.setGPIO(62, false);
			break;
		}
	}

	/**
	 * Forces pin 42, which IR_FixedPoint_Power drives, low before powering, so only one IR module
	 * is on; closing writes only pin 43.
	 */
	public void IR_Power(boolean bOpen) {

		if (bOpen) {
			GPIO.setGPIO(42, false);
			SwitchComPort(FunType.IR);
		}
		GPIO.setGPIO(43, bOpen);
		// 等 开机稳定后
		if (bOpen)
			Sleep(50);
	}

	/**
	 * Mirror of IR_Power: clears pin 43 first, then powers pin 42.
	 */
	public void IR_FixedPoint_Power(boolean bOpen) {
		if (bOpen) {
			GPIO.setGPIO(43, false);
			SwitchComPort(FunType.FixIR);
		}
		GPIO.setGPIO(42, bOpen);
		// 等 开机稳定后
		if (bOpen)
			Sleep(50);
	}

	public void RS232_Power(boolean bOpen) {

	}

	public void TTLComPort_Power(boolean bOpen) {
		if (bOpen) {
			GPIO.setGPIO(91, bOpen);
			SwitchComPort(FunType.TTLCom);
		}
		// 等 开机稳定后
		if (bOpen)
			Sleep(50);
	}

	public void RF433_Power(boolean bOpen) {

	}

	/**
	 * Linear, case-insensitive search on the code field; returns null when no entry matches.
	 */
	public String TESAMPortName() {
		for (Function m : m_dev_msg.getFunctionsList()) {
			if (m.getCode().equalsIgnoreCase("TESAM")) {
				return m.getValue();
			}
		}
		return null;
	}

	/**
	 * Shares pin 97 with SecUnit_Power; the two differ only in pin 95, high for ESAM and low for
	 * the secure unit.
	 */
	public void ESAM_Power(boolean bOpen) {
		if (bOpen) {
			SwitchComPort(FunType.ESAM);
		}
		GPIO.setGPIO(97, bOpen);
		if (bOpen) {
			Sleep(50);
		}
	}

	private void OpenMainPower(boolean bOpen) {

	}

	public void setVBUS(int on) {

	}

	public void SetPropertyNo(String propertyNo) {

	}
}
