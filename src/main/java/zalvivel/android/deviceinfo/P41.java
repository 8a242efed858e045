/*
 * Describes the P41 handheld by filling the inherited m_dev_msg record with fixed values, and
 * switches its peripherals through com.mediatek.engineermode.io.GPIO. Most open paths follow one
 * order: route the shared serial line with select pins 128 and 78, set main power on pin 96, raise
 * the peripheral's own enable pin, then call Sleep(50). Because IR, fixed-point IR, RS485 and the
 * scanner all share pins 128 and 78, the last one opened decides the routing. Many overrides are
 * empty or return fixed values.
 */
package zalvivel.android.deviceinfo;

import android.app.ActivityThread;
import android.app.Application;
import android.app.Service;
import android.os.Vibrator;

import com.cepri.dev.Scanner;

import java.util.ArrayList;
import java.util.List;

import zalvivel.android.hardware.HardWareConfig;

final class P41 extends DeviceInfo {

	P41() {
		// Defaults are written only while m_dev_msg is null, so a record that is already set is
		// kept as it is.
		if (m_dev_msg == null) {
			m_dev_msg = new AndroidDeviceInfo();
			m_dev_msg.setDeviceID("");
			m_dev_msg.setHardVersion(196608001);
			m_dev_msg.setSN("");
			m_dev_msg.setAssetNo("");
			m_dev_msg.setDeviceTypeID("");
			m_dev_msg.setDeviceTypeName("MST-701");
			m_dev_msg.setBatchNumberID("");
			m_dev_msg.setBatchNumberName("");
			m_dev_msg.setDateTimeOfProduction("");
			// Each entry holds a code, a display name and a value. TESAMPortName searches these
			// codes, and with the list built here, which has no TESAM code, it returns null.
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
			mfun.add(new Function("Secure", "安全单元串口", "2"));
			mfun.add(new Function("AndroidScreen", "安卓触摸屏", "1"));
			mfun.add(new Function("Camera", "摄像头", "安卓标准"));
			mfun.add(new Function("OSType", "操作系统", "Android5.1"));
			mfun.add(new Function("Laser_Irda", "激光红外串口", "3"));
			mfun.add(new Function("irda", "红外串口", "3"));
			mfun.add(new Function("bt", "蓝牙串口", "安卓标准"));
			mfun.add(new Function("audio", "音频", "1"));
			m_dev_msg.setFunctionsList(mfun);
		}
	}

	@Override
	public Company Company() {
		return Company.Zalvivel;
	}

	@Override
	public ScanType ScanType() {
		return null;
	}

	@Override
	public String TESAMPortName() {
		// Matching ignores case and returns the value of the first matching code.
		for (Function m : m_dev_msg.getFunctionsList()) {
			if (m.getCode().equalsIgnoreCase("TESAM")) {
				return m.getValue();
			}
		}
		return null;
	}

	@Override
	public int getRS485DelayTime() {
		return 0;
	}

	/**
	 * Does nothing on this model; the native setVBUS in this package's GPIO class is not called.
	 */
	@Override
	public void setVBUS(int on) {
	}

	/**
	 * This private enum shadows the package-level FunType inside this class, and SwitchComPort
	 * takes this one.
	 */
	private enum FunType {
		/** 两线式定点互感器 **/
		FixIR,

		/** 红外接口 **/
		IR,

		/** RS485接口 **/
		RS485,

		/** 扫描 **/
		Scan,

		/** 安全单元 */
		SecUnit
	}

	/**
	 * Sets the routing pins: FixIR and IR set 128 low and 78 high, RS485 sets both low, and Scan
	 * sets both high. SecUnit drives pins 42 low and 44 high instead and leaves 128 and 78
	 * unchanged.
	 */
	private void SwitchComPort(FunType funType) {
		switch (funType) {
		case FixIR:
		case IR:
			com.mediatek.engineermode.io.GPIO.setGPIO(128, false);

			com.mediatek.engineermode.io.GPIO.setGPIO(78, true);

			break;
		case RS485:
			com.mediatek.engineermode.io.GPIO.setGPIO(128, false);

			com.mediatek.engineermode.io.GPIO.setGPIO(78, false);
			break;
		case Scan:
			com.mediatek.engineermode.io.GPIO.setGPIO(128, true);

			com.mediatek.engineermode.io.GPIO.setGPIO(78, true);
			break;
		case SecUnit:
			com.mediatek.engineermode.io.GPIO.setGPIO(42, false);

			com.mediatek.engineermode.io.GPIO.setGPIO(44, true);
			break;
		}
	}

	/**
	 * Every caller passes true, and no close path clears pin 96, so main power stays on once any
	 * peripheral has been opened.
	 */
	private void OpenMainPower(boolean bOpen) {
		com.mediatek.engineermode.io.GPIO.setGPIO(96, bOpen);
	}

	/**
	 * Opening sets pin 99 low before pin 100 high, so the plain IR line is off while fixed-point
	 * IR is on. Closing lowers only pin 100 and leaves routing and main power as they are.
	 */
	@Override
	public void IR_FixedPoint_Power(boolean bOpen) {
		if (bOpen) {
			SwitchComPort(FunType.FixIR);
			OpenMainPower(true);

			com.mediatek.engineermode.io.GPIO.setGPIO(99, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(100, true);

			Sleep(50);
		} else {

			com.mediatek.engineermode.io.GPIO.setGPIO(100, false);
		}
	}

	/**
	 * Mirrors the fixed-point path: pin 100 goes low before pin 99 goes high. Closing lowers only
	 * pin 99.
	 */
	@Override
	public void IR_Power(boolean bOpen) {
		if (bOpen) {
			SwitchComPort(FunType.IR);
			OpenMainPower(true);
			com.mediatek.engineermode.io.GPIO.setGPIO(100, false);
			com.mediatek.engineermode.io.GPIO.setGPIO(99, true);

			Sleep(50);
		} else {

			com.mediatek.engineermode.io.GPIO.setGPIO(99, false);
		}
	}

	/**
	 * RS485 has no enable pin of its own here, so closing changes nothing.
	 */
	@Override
	public void RS485_Power(boolean bOpen) {
		if (bOpen) {
			SwitchComPort(FunType.RS485);
			OpenMainPower(true);

			Sleep(50);
		}
	}

	/**
	 * This override and the other empty ones through SetPropertyNo make no GPIO calls. Beep and
	 * ISO7816_CardDetect always report false.
	 */
	@Override
	public void RS485_SendEnable(boolean bOpen) {
	}

	@Override
	public void RS232_Power(boolean bOpen) {
	}

	/**
	 * Unlike the other open paths, main power comes before routing. Pin 127 is left high, the
	 * level SecUnit_Reset also ends on, and pin 97 is the enable. Closing lowers only pin 97.
	 */
	@Override
	public void SecUnit_Power(boolean bOpen) {
		if (bOpen) {
			OpenMainPower(true);
			SwitchComPort(FunType.SecUnit);

			com.mediatek.engineermode.io.GPIO.setGPIO(127, true);
			com.mediatek.engineermode.io.GPIO.setGPIO(97, true);

			Sleep(50);
		} else {
			com.mediatek.engineermode.io.GPIO.setGPIO(97, false);
		}
	}

	/**
	 * Pulses pin 127 high, then low, then Sleep(50), then high, so it ends at the level
	 * SecUnit_Power sets.
	 */
	@Override
	public void SecUnit_Reset() {
		com.mediatek.engineermode.io.GPIO.setGPIO(127, true);

		com.mediatek.engineermode.io.GPIO.setGPIO(127, false);

		Sleep(50);

		com.mediatek.engineermode.io.GPIO.setGPIO(127, true);
	}

	@Override
	public void TTLComPort_Power(boolean bOpen) {
	}

	@Override
	public boolean Vibrator(int time_ms) {
		// Any exception, such as from a missing current application or a null service, is caught
		// and reported as false.
		boolean bret = false;
		try {
			Application application = ActivityThread.currentApplication();
			Vibrator vibrator = (Vibrator) application
					.getSystemService(Service.VIBRATOR_SERVICE);
			vibrator.vibrate(time_ms);
			bret = true;
		} catch (Exception e) {
			bret = false;
		}
		return bret;
	}

	@Override
	public boolean Beep(int time_ms) {
		return false;
	}

	@Override
	public void ISO7816_Power(boolean bOpen) {
	}

	@Override
	public void ISO7816_Reset() {
	}

	@Override
	public boolean ISO7816_CardDetect() {
		return false;
	}

	@Override
	public void Scan_Power(boolean bOpen) {
        // When IsUseNewLibrary is set, Scanner.init or Scanner.deInit runs before the GPIO steps
        // on both open and close.
        if (HardWareConfig.IsUseNewLibrary) {
            if (bOpen) {
                Scanner.init();
            } else {
                Scanner.deInit();
            }
        }
		if (bOpen) {
			SwitchComPort(FunType.Scan);
			OpenMainPower(true);
			// Pin 125 is the trigger line that Scan_Trig also drives, so opening leaves the
			// trigger high. Pin 95 is the scanner enable.
			com.mediatek.engineermode.io.GPIO.setGPIO(125, true);
			com.mediatek.engineermode.io.GPIO.setGPIO(95, true);

			Sleep(50);
		} else {
			com.mediatek.engineermode.io.GPIO.setGPIO(95, false);
		}
	}

	@Override
	public void Scan_Trig(boolean bOpen) {
		// Drives the trigger pin directly and sets no routing or power, so it relies on an earlier
		// Scan_Power(true).
		com.mediatek.engineermode.io.GPIO.setGPIO(125, bOpen);
	}

	@Override
	public void RFID_Power(boolean bOpen) {
	}

	@Override
	public void RFID1356_Power(boolean bOpen) {
	}

	@Override
	public void RFID915M_Power(boolean bOpen) {
	}

	@Override
	public void Open_Screen_BackLight(boolean bOpen) {
	}

	@Override
	public void RF433_Power(boolean bOpen) {
	}

	@Override
	public void ESAM_Reset() {
	}

	@Override
	public void ESAM_Power(boolean bOpen) {

	}

	@Override
	public void DSP_Power(boolean bOpen) {
	}

	@Override
	public void NearInfraredPower(boolean bOpen) {

	}

	@Override
	public void LED_FlashLight_Power(boolean bOpen) {

	}

	@Override
	public void TESAM_Power(boolean bOpen) {
	}

	@Override
	public void TESAM_CS(boolean bOpen) {
	}

	@Override
	public void NariTESAM_CS(boolean bOpen) {
	}

	@Override
	public void NariPSAM1_Reset() {
	}

	@Override
	public void NariPSAM1_Power(boolean bOpen) {

	}

	@Override
	public void NariPSAM2_Reset() {
	}

	@Override
	public void NariPSAM2_Power(boolean bOpen) {
	}

	@Override
	public void NariTESAM_Power(boolean bOpen) {
	}

	/**
	 * propertyNo is ignored and m_dev_msg is not changed.
	 */
	@Override
	public void SetPropertyNo(String propertyNo) {
	}

}
