/*
 * Describes one handheld model to the shared DeviceInfo layer and drives its peripherals by
 * writing GPIO pins through the engineer-mode GPIO class. The constructor fills the inherited
 * m_dev_msg with a fixed identity and a list of Function entries, which TESAMPortName later
 * searches. On an open request, most power methods call SwitchComPort to route the shared serial
 * lines to their peripheral, set a power pin and end with a 50 ms wait. Close requests skip both
 * the routing and the wait. Many overrides are empty or return fixed values.
 */
package zalvivel.android.deviceinfo;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;

final class P47 extends DeviceInfo {

	/**
	 * Keys the pin pattern that SwitchComPort writes, one value per peripheral that shares the
	 * serial lines.
	 */
	private enum FunType {
		ESAM, FixIR, Identity, IR, ISO7816, RFID1356, RS485, Scan, SecUnit, TTLCom
	}

	P47() {
		// Builds the description only while the inherited m_dev_msg is unset, so a value that is
		// already filled is kept unchanged.
		if (m_dev_msg == null) {
			m_dev_msg = new AndroidDeviceInfo();

			m_dev_msg.setDeviceID("");
			m_dev_msg.setHardVersion(196608001);
			m_dev_msg.setSN("");
			m_dev_msg.setAssetNo("");
			m_dev_msg.setDeviceTypeID("");
			m_dev_msg.setDeviceTypeName("P43");
			// 批次信息
			m_dev_msg.setBatchNumberID("");
			m_dev_msg.setBatchNumberName("");
			m_dev_msg.setDateTimeOfProduction("");

			// Each Function holds a code, a display name and a value. TESAMPortName matches on the
			// code and returns the value.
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

	@Override
	public Company Company() {
		return Company.Zalvivel;
	}

	@Override
	public void DSP_Power(boolean bOpen) {

	}

	/**
	 * ESAM电源
	 * 
	 * @param bOpen
	 *            open/close true:开;false:关
	 */
	@Override
	public void ESAM_Power(boolean bOpen) {
		// The lines are routed before power is raised, and only when opening. Closing leaves the
		// routing as it was last set.
		if (bOpen) {
			SwitchComPort(FunType.ESAM);
		}

		// ---------电源电路控制
		com.mediatek.engineermode.io.GPIO.setGPIO(97, bOpen);
		if (bOpen) {
			// On open, the call returns only after a 50 ms wait following power-on. On close it
			// returns at once.
			Sleep(50);
		}
	}

	/**
	 * ESAM reset
	 */
	@Override
	public void ESAM_Reset() {

	}

	/**
	 * 固定激光头电源
	 * 
	 * @param bOpen
	 *            true:开;false:关
	 */
	@Override
	public void IR_FixedPoint_Power(boolean bOpen) {
		// ---------通讯电路控制
		if (bOpen) {
			// Pin 43 is the supply that IR_Power drives, so opening the fixed head cuts the plain
			// IR head first. IR_Power does the reverse with pin 42, so at most one head stays
			// powered.
			com.mediatek.engineermode.io.GPIO.setGPIO(43, false);
			SwitchComPort(FunType.FixIR);
		}

		// ---------电源电路控制
		com.mediatek.engineermode.io.GPIO.setGPIO(42, bOpen);
		if (bOpen) {
			Sleep(50);
		}
	}

	/**
	 * 红外头电源
	 * 
	 * @param bOpen
	 *            true:开;false:关
	 */

	@Override
	public void IR_Power(boolean bOpen) {
		// ---------通讯电路控制
		if (bOpen) {
			com.mediatek.engineermode.io.GPIO.setGPIO(42, false);
			SwitchComPort(FunType.IR);
		}

		// ---------电源电路控制
		com.mediatek.engineermode.io.GPIO.setGPIO(43, bOpen);
		if (bOpen) {
			Sleep(50);
		}
	}

	@Override
	public boolean ISO7816_CardDetect() {
		return false;
	}

	/**
	 * ISO7816电源
	 * 
	 * @param bOpen
	 *            open/close true:开；false:关
	 */
	@Override
	public void ISO7816_Power(boolean bOpen) {
		// This method only routes the lines. It sets no power pin, so closing does nothing.
		if (bOpen) {
			SwitchComPort(FunType.ISO7816);

		}
		if (bOpen) {
			Sleep(50);
		}
	}

	/**
	 * ISO7816复位
	 */
	@Override
	public void ISO7816_Reset() {
		// Drives pin 4 high, low, high with 50 ms steps and leaves it high. The low pulse lasts
		// about 50 ms, and the whole call takes about 100 ms.
		com.mediatek.engineermode.io.GPIO.setGPIO(4, true);
		Sleep(50);
		com.mediatek.engineermode.io.GPIO.setGPIO(4, false);
		Sleep(50);
		com.mediatek.engineermode.io.GPIO.setGPIO(4, true);
	}

	@Override
	public void LED_FlashLight_Power(boolean bOpen) {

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
	public void NariTESAM_CS(boolean bOpen) {

	}

	@Override
	public void NariTESAM_Power(boolean bOpen) {

	}

	@Override
	public void NearInfraredPower(boolean bOpen) {

	}

	@Override
	public void Open_Screen_BackLight(boolean bOpen) {

	}

	@Override
	public void RF433_Power(boolean bOpen) {

	}

	@Override
	public void RFID_Power(boolean bOpen) {
		// Both method names reach the same routing and the same pin 20 power line.
		RFID1356_Power(bOpen);
	}

	/**
	 * 射频1356电源
	 * 
	 * @param bOpen
	 *            open/close;true:开;false:关
	 */

	@Override
	public void RFID1356_Power(boolean bOpen) {
		if (bOpen) {
			// The RFID1356 case in SwitchComPort already raises pin 20, so an open writes it
			// twice. A close drops it only at the next line.
			SwitchComPort(FunType.RFID1356);
		}
		com.mediatek.engineermode.io.GPIO.setGPIO(20, bOpen);
		if (bOpen) {
			Sleep(50);
		}
	}

	@Override
	public void RFID915M_Power(boolean bOpen) {

	}

	@Override
	public void RS232_Power(boolean bOpen) {
	}

	@Override
	public void RS485_Power(boolean bOpen) {
		// --------电源电路控制
		com.mediatek.engineermode.io.GPIO.setGPIO(3, bOpen);
		if (bOpen) {
			SwitchComPort(FunType.RS485);
			Sleep(50);

		}
	}

	@Override
	public void RS485_SendEnable(boolean bOpen) {
	}

	@Override
	public void Scan_Power(boolean bOpen) {
		// GPIO设置
		if (bOpen) {
			SwitchComPort(FunType.Scan);
			// HHUTypeVer comes from DeviceInfo. Only for the values 11 and 12 is pin 97 also
			// raised, and a close never lowers it here.
			if ((HHUTypeVer() == 11) || (HHUTypeVer() == 12)) {
				com.mediatek.engineermode.io.GPIO.setGPIO(97, bOpen);
			}
		}
		com.mediatek.engineermode.io.GPIO.setGPIO(19, bOpen);
		if (bOpen) {
			Sleep(50);
		}
	}

	@Override
	public void Scan_Trig(boolean bOpen) {
		com.mediatek.engineermode.io.GPIO.setGPIO(94, bOpen);
	}

	@Override
	public ScanType ScanType() {
		return null;
	}

	/**
	 * 安全串口电源
	 * 
	 * @param bOpen
	 *            open/close;true:开;false:关
	 */
	@Override
	public void SecUnit_Power(boolean bOpen) {
		if (bOpen) {
			SwitchComPort(FunType.SecUnit);
		}
		// Pin 97 is also driven by ESAM_Power and TESAM_Power, so closing any one of these removes
		// power from the others.
		com.mediatek.engineermode.io.GPIO.setGPIO(97, bOpen);
		if (bOpen) {
			Sleep(50);
		}
	}

	/**
	 * 安全单元复位
	 */
	@Override
	public void SecUnit_Reset() {
		// Reset is a power cycle with no pause while off. The open half reroutes the lines and
		// waits 50 ms.
		SecUnit_Power(false);
		SecUnit_Power(true);
	}

	@Override
	public void SetPropertyNo(String propertyNo) {

	}

	@Override
	public void setVBUS(int on) {
		GPIO.setVBUS(on);
	}

	/**
	 * TESAM卡片选择
	 * 
	 * @param bOpen
	 *            open/close;true:开;false:关
	 */
	@Override
	public void TESAM_CS(boolean bOpen) {
		com.mediatek.engineermode.io.GPIO.setGPIO(65, bOpen);
	}

	/**
	 * TESAM电源
	 * 
	 * @param bOpen
	 *            open/close;true:开;false:关
	 */

	@Override
	public void TESAM_Power(boolean bOpen) {
		if (bOpen) {
			SwitchComPort(FunType.RFID1356);
		}
		com.mediatek.engineermode.io.GPIO.setGPIO(97, bOpen);
		if (bOpen) {
			Sleep(50);
		}
	}

	@Override
	public String TESAMPortName() {
		// Searches by code, ignoring case. The constructor's list has no TESAM code, so this
		// returns null unless the list is replaced.
		for (Function m : this.m_dev_msg.getFunctionsList()) {
			if (m.getCode().equalsIgnoreCase("TESAM")) {
				return m.getValue();
			}
		}
		return null;
	}

	/**
	 * TTL串口电源
	 * 
	 * @param bOpen
	 *            open/close;true:开;false:关
	 */
	@Override
	public void TTLComPort_Power(boolean bOpen) {
		if (bOpen) {
			// Pin 91 is raised only on open and never lowered here, so a close leaves it high.
			com.mediatek.engineermode.io.GPIO.setGPIO(91, bOpen);
			SwitchComPort(FunType.TTLCom);
		}
		if (bOpen) {
			Sleep(50);
		}
	}

	@Override
	public boolean Vibrator(int time_ms) {
		// Returns true only if the vibrator call finishes without an exception. Any exception is
		// swallowed and yields false, including one thrown when there is no current application.
		boolean bret = false;
		try {
			Application application = ActivityThread.currentApplication();
			Vibrator vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(time_ms);
			bret = true;
		} catch (Exception e) {

		}
		return bret;
	}

	private void OpenMainPower(boolean bOpen) {
	}

	/**
	 * 串口切换
	 * 
	 * @param funType
	 *            :需要打开的串口
	 */

	private void SwitchComPort(FunType funType) {
		// Most cases write a fixed level pair to pins 80 and 78: FixIR true/false, IR false/false,
		// RS485 and TTLCom false/true, Scan true/true. ISO7816, RFID1356 and Identity use pins 79
		// and 62 instead, and ESAM and SecUnit set pin 95 high and low.
		switch (funType) {
		case ESAM:
			com.mediatek.engineermode.io.GPIO.setGPIO(95, true);
			break;

		case FixIR:
			com.mediatek.engineermode.io.GPIO.setGPIO(80, true);
			com.mediatek.engineermode.io.GPIO.setGPIO(78, false);
			break;

		case Identity:
			com.mediatek.engineermode.io.GPIO.setGPIO(79, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(62, true);
			break;

		case IR:
			com.mediatek.engineermode.io.GPIO.setGPIO(80, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(78, false);
			break;

		case ISO7816:
			com.mediatek.engineermode.io.GPIO.setGPIO(79, true);
			com.mediatek.engineermode.io.GPIO.setGPIO(62, false);
			break;

		case RFID1356:
			com.mediatek.engineermode.io.GPIO.setGPIO(20, true);
			com.mediatek.engineermode.io.GPIO.setGPIO(79, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(62, false);
			break;

		case RS485:
			RS485_SendEnable(false);
			com.mediatek.engineermode.io.GPIO.setGPIO(80, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(78, true);
			break;

		case Scan:
			com.mediatek.engineermode.io.GPIO.setGPIO(80, true);
			com.mediatek.engineermode.io.GPIO.setGPIO(78, true);
			break;

		case SecUnit:
			com.mediatek.engineermode.io.GPIO.setGPIO(95, false);
			break;

		case TTLCom:
			com.mediatek.engineermode.io.GPIO.setGPIO(80, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(78, true);
			break;
		}
	}

	@Override
	public int getRS485DelayTime() {
		return 7;
	}

	/**
	 * 蜂鸣器
	 */
	@Override
	public boolean Beep(int time_ms) {
		return false;
	}

}
