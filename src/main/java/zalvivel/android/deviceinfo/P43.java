/*
 * Describes a second handheld model with the same record layout as P41A, but with far fewer
 * methods that touch hardware. The constructor fills m_dev_msg once. Scan_Trig writes pin 127
 * directly. RS485_Power routes pins 128 and 78 through SwitchComPort, then raises pin 42 through
 * OpenMainPower. Vibrator and TESAMPortName work as they do in P41A.
 */
package zalvivel.android.deviceinfo;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.mediatek.engineermode.io.GPIO;

import java.util.ArrayList;
import java.util.List;

final class P43 extends DeviceInfo {

	private enum FunType {
		IR, FixIR, RS485, Scan, SecUnit
	};

	P43() {
		// Skips setup when m_dev_msg is already set; this list has 18 entries, the RS485 entry has
		// the value 3, and there is no ISO7816 entry.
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
			List<Function> mfun = new ArrayList<Function>();
			mfun.add(new Function("gps", "GPS串口", "安卓标准"));
			mfun.add(new Function("LedLight", "LED闪光灯", "安卓标准"));
			mfun.add(new Function("NFC", "NFC", "1"));
			mfun.add(new Function("RS485", "RS485串口", "3"));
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

			m_dev_msg.setFunctionsList(mfun);
		}
	}

	public Company Company() {
		return Company.Zalvivel;
	}

	public void RFID_Power(boolean bOpen) {

	}

	public void RFID1356_Power(boolean bOpen) {

	}

	public void RFID915M_Power(boolean bOpen) {

	}

	public void TESAM_Power(boolean bOpen) {

	}

	public void TESAM_CS(boolean bOpen) {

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

	}

	/**
	 * Writes pin 127 with no routing or power step, since Scan_Power here writes nothing.
	 */
	public void Scan_Trig(boolean bOpen) {

		GPIO.setGPIO(127, bOpen);
	}

	public void RS232_Power(boolean bOpen) {

	}

	public void TTLComPort_Power(boolean bOpen) {

	}

	public void ISO7816_Power(boolean bOpen) {

	}

	public void ISO7816_Reset() {

	}

	public boolean ISO7816_CardDetect() {
		return false;
	}

	public void SecUnit_Power(boolean bOpen) {

	}

	public void SecUnit_Reset() {

	}

	public void ESAM_Power(boolean bOpen) {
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
	 * Any failure, including a null application or service, yields false; true is returned as soon
	 * as vibrate has been requested.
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
	 * Fixed per model: 15 here against 7 on P41A.
	 */
	public int getRS485DelayTime() {
		return 15;
	}

	/**
	 * Opening routes, powers pin 42, then waits 50 ms; a false argument writes no pin.
	 */
	public void RS485_Power(boolean bOpen) {
		if (bOpen) {
			SwitchComPort(FunType.RS485);
			OpenMainPower(true);
			// 等 RS485 开机稳定
			Sleep(50);
		}
	}

	public void RS485_SendEnable(boolean bOpen) {

	}

	/**
	 * Pins 101 and 102 select Scan (both high), FixIR (only 101 high) or IR (both low); RS485
	 * clears 128 and 78 instead. SecUnit has no case and writes nothing.
	 */
	private void SwitchComPort(FunType funType) {

		switch (funType) {
		case Scan:
			GPIO.setGPIO(101, true);
			GPIO.setGPIO(102, true);
			break;
		case RS485:
			GPIO.setGPIO(128, false);
			GPIO.setGPIO(78, false);
			break;
		case IR:
			GPIO.setGPIO(101, false);
			GPIO.setGPIO(102, false);
			break;
		case FixIR:
			GPIO.setGPIO(101, true);
			GPIO.setGPIO(102, false);
			break;
		}
	}

	public void IR_Power(boolean bOpen) {

	}

	public void IR_FixedPoint_Power(boolean bOpen) {

	}

	public void RF433_Power(boolean bOpen) {

	}

	/**
	 * Drives pin 42 to the given level; RS485_Power calls it with true after routing.
	 */
	private void OpenMainPower(boolean bOpen) {
		GPIO.setGPIO(42, bOpen);
	}

	/**
	 * Case-insensitive match on the code; this list has no TESAM entry, so the result is null
	 * unless m_dev_msg holds a different list.
	 */
	public String TESAMPortName() {
		for (Function m : m_dev_msg.getFunctionsList()) {
			if (m.getCode().equalsIgnoreCase("TESAM")) {
				return m.getValue();
			}
		}
		return null;
	}

	public void setVBUS(int on) {

	}

	public void SetPropertyNo(String propertyNo) {

	}
}
