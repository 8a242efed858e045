/*
 * Describes a second model whose peripherals are driven mostly through static SerialPort helpers:
 * setGpioHigh and setGpioLow wrap its pin calls, and mainPower switches its 3.3 V rail together
 * with pin 86. The constructor fills the shared m_dev_msg profile only while it is still null.
 * Opening a peripheral calls ComSwitch, which turns main power on before routing, then changes a
 * pin and waits to settle; most close paths do nothing. Many hooks are empty, and Beep returns
 * true without acting.
 */
package zalvivel.android.deviceinfo;

import com.example.uartdemo.SerialPort;

import java.util.ArrayList;
import java.util.List;

final class P44 extends DeviceInfo {
	P44() {
		// Any profile already stored in m_dev_msg is kept; this type name and function list are
		// used only when none exists yet.
		if (null == m_dev_msg) {
			m_dev_msg = new AndroidDeviceInfo();
			this.m_dev_msg.setDeviceID("");
			this.m_dev_msg.setHardVersion(196608001);
			this.m_dev_msg.setSN("");
			this.m_dev_msg.setAssetNo("");
			this.m_dev_msg.setDeviceTypeID("");
			this.m_dev_msg.setDeviceTypeName("MST-II-J017-001");
			this.m_dev_msg.setBatchNumberID("");
			this.m_dev_msg.setBatchNumberName("");
			this.m_dev_msg.setDateTimeOfProduction("");
			List<Function> mfun = new ArrayList<Function>();
			mfun.add(new Function("gps", "GPS串口", "安卓标准"));
			mfun.add(new Function("LedLight", "LED闪光灯", "安卓标准"));
			mfun.add(new Function("NFC", "NFC", "1"));
			mfun.add(new Function("RS485", "RS485串口", "2"));
			mfun.add(new Function("wifi", "WIFI启用", "1"));
			mfun.add(new Function("RAM", "内存", "2G"));
			mfun.add(new Function("FLash", "存储", "16G"));
			mfun.add(new Function("Secure", "安全单元串口", "2"));
			mfun.add(new Function("AndroidScreen", "安卓触摸屏", "1"));
			mfun.add(new Function("Camera", "摄像头", "安卓标准"));

			mfun.add(new Function("Laser_Irda", "激光红外串口", "1"));
			mfun.add(new Function("irda", "红外串口", "1"));
			mfun.add(new Function("bt", "蓝牙串口", "安卓标准"));
			mfun.add(new Function("audio", "音频", "1"));
			mfun.add(new Function("scan", "扫码", "1"));
			this.m_dev_msg.setFunctionsList(mfun);
		}
	}

	public Company Company() {
		return Company.Zalvivel;
	}

	@Override
	public boolean Beep(int time_ms) {
		return true;
	}

	@Override
	public boolean Vibrator(int time_ms) {
		return false;
	}

	// *******DSP模块********

	@Override
	public void DSP_Power(boolean bOpen) {
	}

	// *******ESAM_ID模块********
	public void ESAM_Power(boolean bOpen) {
	}

	public void ESAM_Reset() {
	}

	// **********红外***********
	@Override
	public void IR_Power(boolean bOpen) {
		// 切换串口
		if (bOpen) {
			ComSwitch(FunType.IR);
			// Pin 29 low selects plain IR and pin 29 high selects fixed-point IR; both paths share
			// the route ComSwitch sets, with 100 high and 102 low.
			this.setGpioLow(29);
			Sleep(50);
		}
	}

	@Override
	public ScanType ScanType() {
		return ScanType.Camera;
	}

	@Override
	public void Scan_Power(boolean bOpen) {
		// 切换串口
		if (bOpen) {
			// The Scan value falls to the default branch of ComSwitch, so this call neither powers
			// main nor changes any pin.
			ComSwitch(FunType.Scan);
		}
	}

	@Override
	public void Scan_Trig(boolean bOpen) {
		// Unlike the other pins in this class, the trigger goes through the engineer-mode GPIO
		// class rather than SerialPort.
		com.mediatek.engineermode.io.GPIO.setGPIO(125, bOpen);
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
		if (bOpen) {
			ComSwitch(FunType.FixIR);
			this.setGpioHigh(29);
			Sleep(50);
		} else {
			// Closing only lowers pin 29; main power and the route stay as they were.
			this.setGpioLow(29);
		}
	}

	@Override
	public void RFID1356_Power(boolean bOpen) {
	}

	@Override
	public void RFID915M_Power(boolean bOpen) {
	}

	@Override
	public void RS485_Power(boolean bOpen) {
		// 切换串口
		if (bOpen) {
			ComSwitch(FunType.RS485);
		}
	}

	@Override
	public void RS485_SendEnable(boolean bOpen) {
		if (bOpen) {
			// Pin 31 carries the send enable and is set immediately, with no pause after the
			// change.
			this.setGpioHigh(31);
		} else {
			this.setGpioLow(31);
		}
	}

	@Override
	public void Open_Screen_BackLight(boolean bOpen) {
	}

	// ****************** RFID *********
	@Override
	public void RFID_Power(boolean bOpen) {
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
	}

	@Override
	public void TESAM_CS(boolean bOpen) {
	}

	@Override
	public void RS232_Power(boolean bOpen) {
	}

	@Override
	public void NariTESAM_Power(boolean bOpen) {
	}

	@Override
	public int getRS485DelayTime() {
		return 15;
	}

	@Override
	public boolean ISO7816_CardDetect() {
		return false;
	}

	@Override
	public void ISO7816_Power(boolean bOpen) {
	}

	@Override
	public void ISO7816_Reset() {
	}

	@Override
	public void SecUnit_Power(boolean bOpen) {
		if (bOpen) {
			// Pin 26 goes high 10 ms before routing powers main and raises pin 107, followed by a
			// 50 ms settle.
			this.setGpioHigh(26);
			Sleep(10);
			ComSwitch(FunType.SecUnit);
			Sleep(50);
		}
	}

	public void SecUnit_Reset() {
		// Pin 26 is pulsed high, low, high with 10 ms steps and a final 50 ms wait, about 70 ms in
		// all; routing is not touched.
		this.setGpioHigh(26);
		Sleep(10);
		this.setGpioLow(26);
		Sleep(10);
		this.setGpioHigh(26);
		Sleep(50);

	}

	@Override
	public String TESAMPortName() {
		return null;
	}

	@Override
	public void TTLComPort_Power(boolean bOpen) {
	}

	@Override
	public void SetPropertyNo(String propertyNo) {
	}

	// 切换串口
	private void ComSwitch(FunType funType) {

		// Each routed case powers main first. Pin 107 low selects RS485 and high selects SecUnit,
		// while IR and FixIR share 100 high and 102 low; any other value changes nothing.
		switch (funType) {
		case RS485:
			this.mainPower(true);
			this.setGpioLow(107);
			break;
		case FixIR:
		case IR:
			this.mainPower(true);
			this.setGpioHigh(100);
			this.setGpioLow(102);
			break;
		case SecUnit:
			this.mainPower(true);
			this.setGpioHigh(107);
			break;
		default:
			break;
		}
	}

	private void mainPower(boolean bOpen) {
		// The rail and pin 86 always switch together; ComSwitch passes true in every case it
		// handles.
		if (bOpen) {
			SerialPort.power3v3on();
			this.setGpioHigh(86);
		} else {
			SerialPort.power3v3off();
			this.setGpioLow(86);
		}

	}

	private void setGpioHigh(int gpioNumber) {
		SerialPort.setGpioHigh(gpioNumber);
	}

	private void setGpioLow(int gpioNumber) {
		SerialPort.setGpioLow(gpioNumber);
	}

	@Override
	public void setVBUS(int on) {
	}
}
