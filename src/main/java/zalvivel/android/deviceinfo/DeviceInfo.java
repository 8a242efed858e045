package zalvivel.android.deviceinfo;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.util.Log;

import com.cepri.dev.Scanner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import zalvivel.android.hardware.HardWareConfig;
import zalvivel.android.serialport.OnDataReceivedListener;
import zalvivel.android.serialport.Parity;
import zalvivel.android.serialport.SerialPort;
import zalvivel.android.serialport.StopBits;
import zalvivel.android.xmlserialize.XmlSerialize;

import org.apache.calcite.linq4j.Linq4j;
import org.apache.calcite.linq4j.function.Predicate1;

/// <summary>
/// 设备信息
/// </summary>
public abstract class DeviceInfo implements OnDataReceivedListener {

    /**
     * Returns the cached instance once it is set. On the first call it loads the device
     * description, then delegates to CreateInstance(int) with the stored hardware version, or with
     * 0 when no description could be read.
     */
    public static DeviceInfo CreateInstance() {
        if (sDeviceInfo == null) {
            getAndroidDeviceInfo();
            // A null description means no listed file existed and decrypted to text, so selection
            // falls back to the model-name path that 0 selects.
            if(m_dev_msg == null)
            {
            	CreateInstance(0);
            }else{
            	 int hardver =  m_dev_msg.getHardVersion();

                // A stored version of exactly 50 is rewritten in the shared description itself, so
                // later HardWare, HHUType and HHUTypeVer calls also see 0x10CD0002. Its top 16
                // bits, 0x10CD, then pick the DeviceType.
                if (hardver == 50) {
                    m_dev_msg.setHardVersion(0x10CD0002);
                }

                CreateInstance(m_dev_msg.getHardVersion());
            }
           
        }
        return sDeviceInfo;
    }

    /**
     * Creates sDeviceInfo only while it is still null, so a second call with a different hardware
     * value returns the first instance unchanged. Zero selects by Build.MODEL, and any other value
     * selects by its top 16 bits.
     */
    public static DeviceInfo CreateInstance(int hardware) {
        String hModel;

        if (sDeviceInfo == null) {
            if (hardware == 0) {
                hModel = Build.MODEL;
                // Matches are exact and case-sensitive. Any model not listed also ends in P41, the
                // same class as this first branch.
                if ("esky8735_tb_l1".equals(hModel) ||"MST-701".equals(hModel) || "MST".equals(hModel)) {
                    sDeviceInfo = new P41();
                } else if ("HandHeld-1".equals(hModel)) {
                    sDeviceInfo = new P44();
                } else if ("aeon6735_65u_s_l1".equals(hModel)) {
                    sDeviceInfo = new P43();
                } else if ("newmobi6735_66t_v_l1".equals(hModel) || "MST-4".equals(hModel)) {
                    sDeviceInfo = new P43A();
                } else {
                    sDeviceInfo = new P41();

                }
            } else {
                // The arithmetic shift keeps the high half, so 0x10CD0002 gives a serial of
                // 0x10CD. A value with the top bit set gives a negative serial.
                int deviceSerial = hardware >> 16;

                try {
                	// The subclass is found by name, so the name DeviceType returns must match a
                	// class in this package that has a public no-argument constructor.
                	String className ="zalvivel.android.deviceinfo."+DeviceType.CreateInstance(deviceSerial).name;
                	Class<?> item =Class.forName(className) ;
                	sDeviceInfo=(DeviceInfo)item.newInstance();
                }
                catch (Exception ex)
                {
                	// Any failure in the reflective path ends here and falls back to P41, so the
                	// instance is never left null. Examples are an unknown serial, a missing
                	// class, or a class that is not a DeviceInfo.
                	sDeviceInfo = new P41();
                }
            }

        }

        return sDeviceInfo;
    }

    /**
     * The single cached instance, created once and shared by every caller. The static m_dev_msg
     * below holds the description that every instance's getters read.
     */
    private static DeviceInfo sDeviceInfo;
    /// <summary>
    /// 设备信息
    /// </summary>
    protected static AndroidDeviceInfo m_dev_msg;

    /**
     * Fills m_dev_msg from the first candidate file, in array order, that exists and decrypts to
     * non-null text. When no file qualifies, the field keeps its previous value, which is null on
     * first use.
     */
    private static void getAndroidDeviceInfo() {
        try {
        	File file = null;
            String[] strAddress = {"/.test/.DevInfo.sys", "/.test/.DevInfo1.sys", "/.test/.DevInfo2.sys", "/.test/.DevInfo3.sys", "/.test/.DevInfo4.sys", "/.test/.DevInfo5.sys", "/test/.DevInfo.sys"};
            for (int Count = 0; Count < strAddress.length; Count++) {
                file = new File(strAddress[Count]);
                if(file.exists() == true){
                	try {
                		// A failure to decrypt or deserialize one file is swallowed inside the
                		// loop, so the next path is still tried.
                		String xml = AndroidDesc.decryptStream(strAddress[Count], "utf8");
						if (xml != null) {
						    m_dev_msg = (AndroidDeviceInfo) XmlSerialize.Deserialize(xml, AndroidDeviceInfo.class);

						    // The loop stops as soon as text was decrypted, even if Deserialize
						    // returned null, so later files are not consulted in that case.
						    break;
						}
					} catch (Exception e) {
						
					}
                }
                
            }

        } catch (Exception e) {
        }
    }

    /// <summary>
    /// 蜂鸣器
    /// </summary>
    /// <param name="beepNum"></param>
    public abstract boolean Beep(int beepNum);


    /// <summary>
    /// 扫描类型
    /// </summary>
    public abstract ScanType ScanType();

    /// <summary>
    /// 振动器
    /// </summary>
    /// <param name="vibratorNum"></param>
    public abstract boolean Vibrator(int vibratorNum);

    /// <summary>
    /// 扫描电源
    /// </summary>
    /// <param name="power"></param>
    public abstract void Scan_Power(boolean power);

    /// <summary>
    /// 扫描触发
    /// </summary>
    /// <param name="trig"></param>
    public abstract void Scan_Trig(boolean trig);

    /// <summary>
    /// 485延迟发送时间
    /// </summary>
    public abstract int getRS485DelayTime();

    /**
     * Prepares the serial scan path for Scan_Code. The port is obtained and configured once and
     * then reused, and the wait monitor is created once. It does not open the port; Scan_Code does
     * that.
     */
    public void ScanResourceInit() throws IOException {
        if (m_ScanPort == null) {
            m_ScanPort = SerialPort.getInstance();

            m_ScanPort.setPortName(this.ScanPortName());
            // Fixed line settings: 9600 baud, no parity, 8 data bits and one stop bit.
            m_ScanPort.setBaudRate(9600);
            m_ScanPort.setParity(Parity.None);
            m_ScanPort.setDataBits(8);
            m_ScanPort.setStopBits(StopBits.One);
            // Registers this instance so OnDataReceived runs as bytes arrive; that callback fills
            // the buffers Scan_Code reads.
            m_ScanPort.OnDataReceived = this;

        }
        // The monitor must exist before Scan_Code waits on it or OnDataReceived notifies it, since
        // synchronizing on null throws a NullPointerException.
        if (m_ScanEvent == null) {
            m_ScanEvent = new Object();
        }
    }

    public abstract void Open_Screen_BackLight(boolean bl);

    /// <summary>
    /// 开关蓝牙
    /// </summary>
    public final void BT_EnterConfig(boolean value) {
        // Switching acts on the platform's default adapter, and the boolean results of enable and
        // disable are not checked.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no adapter (null) has nothing to switch.
        if (mBluetoothAdapter == null) return;
        if (value) {
            mBluetoothAdapter.enable();
        } else {
            mBluetoothAdapter.disable();
        }

    }

    /// <summary>
    /// BT状态
    /// </summary>
    public final boolean BT_Status() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Reports false both when the device has no adapter and when the adapter is off, so
        // callers cannot tell the two cases apart.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    /// <summary>
    /// 有线接口供电
    /// </summary>
    /// <param name="pwr"></param>
    public abstract void setVBUS(int pwr);

    /// <summary>
    /// 红外电源
    /// </summary>
    /// <param name="pwr"></param>
    public abstract void IR_Power(boolean pwr);

    /// <summary>
    /// DSP电源
    /// </summary>
    /// <param name="pwr"></param>
    public abstract void DSP_Power(boolean pwr);

    /// <summary>
    /// 硬件版本
    /// </summary>
    public final int HardWare() {
        // This and getHardVersion return the same stored value. Both dereference m_dev_msg, so
        // they need a loaded description.
        return m_dev_msg.getHardVersion();
    }

    public final int getHardVersion() {
        return m_dev_msg.getHardVersion();
    }

    /// <summary>
    /// 设备类型
    /// </summary>
    public final HHUTypeEnum HHUType() {
        // The type is the high 16 bits of the hardware version; for 0x10CD0002 it looks up 0x10CD.
        return HHUTypeEnum.getHHUTypeEnum(HardWare() >> 16);
    }

    /// <summary>
    /// 设备类型名称
    /// </summary>
    public final String HHUTypeName() {
        // Returns only the first space-separated word of a name. That is the stored type name when
        // usable, otherwise a name chosen from the type ID.
        String thhu = m_dev_msg.getDeviceTypeName();
        String hhu = "";
        // Null, empty and the placeholder "xxx" all count as no name, so the name is then taken
        // from the type ID table instead.
        if (thhu == null || "xxx".equals(thhu) || "".equals(thhu)) {
            String htypeid = m_dev_msg.getDeviceTypeID();
            try {
                // The ID string is parsed as hexadecimal and matched against decimal case labels.
                // An ID that is null or not hex makes the method return "" through the catch, and
                // an unknown ID yields "" through default.
                int typeid = Integer.parseInt(htypeid, 16);
                switch (typeid) {
                    case 196608001:
                        hhu = "MST-701 P41";
                        break;
                    case 196608002:
                        hhu = "MST-707 P41-102";
                        break;
                    case 196608003:
                        hhu = "MST-706 P41-103";
                        break;
                    case 196608004:
                        hhu = "MST(B) P41-104";
                        break;
                    case 196608005:
                        hhu = "MST(A) P41-104";
                        break;
                    case 196608006:
                        hhu = "MST-701-6B P41-105";
                        break;
                    case 196608007:
                        hhu = "MST701-0F P41-106";
                        break;
                    case 196608008:
                        hhu = "MST701-1A2 P41-107";
                        break;
                    default:
                        hhu = "";
                }
            } catch (Exception ez) {
                return "";
            }

            // Splitting an empty string gives one empty element, so an unmatched ID returns ""
            // here too. For a table entry "A B" the result is "A".
            String[] tStrings = hhu.split(" ");
            if (tStrings.length > 0) {
                return tStrings[0];
            } else {
                return "";
            }
        } else {
            // For a stored name "X Y" this returns "X". A name made only of spaces splits into no
            // elements, so "" is returned.
            String[] tStrings = thhu.split(" ");
            if (tStrings.length > 0) {
                return tStrings[0];
            } else {
                return "";
            }
        }
    }

    /// <summary>
    /// 手持设备硬件版本
    /// </summary>
    public final int HHUTypeVer() {
        // The low 16 bits of the hardware version; for 0x10CD0002 this is 2.
        return HardWare() & 0x0000FFFF;
    }

    /// <summary>
    /// 设备唯一ID
    /// </summary>
    public final String getDeviceID() {
        return m_dev_msg.getDeviceID();
    }

    /// <summary>
    /// 生产批次号
    /// </summary>
    public final String getBatchNumberID() {
        return m_dev_msg.getBatchNumberID();
    }

    /// <summary>
    /// 生产批次名称
    /// </summary>
    public final String getBatchNumberName() {
        return m_dev_msg.getBatchNumberName();
    }

    /// <summary>
    /// 生产日期时间信息
    /// </summary>
    public final String getDateTimeOfProduction() {
        return m_dev_msg.getDateTimeOfProduction();

    }

    public final String getSN() {
        return m_dev_msg.getSN();
    }
    
    public final String getIMEI() {
    return m_dev_msg.getIMEI();
    }

    /// <summary>
    /// 资产编号
    /// </summary>
    public final String getAssetNo() {
        return m_dev_msg.getAssetNo();
    }

    /// <summary>
    /// 手持设备类型ID
    /// </summary>
    public final String getDeviceTypeID() {
        return m_dev_msg.getDeviceTypeID();
    }

    /// <summary>
    /// 手持设备类型名称
    /// </summary>
    public final String getDeviceTypeName() {
        return m_dev_msg.getDeviceTypeName();
    }

    /// <summary>
    /// 配置信息
    /// </summary>
    public final List<Function> getFunctionsList() {
        // Returns the list held by the description; every feature and port lookup below searches
        // it.
        return m_dev_msg.getFunctionsList();
    }

    /// <summary>
    /// 制造商
    /// </summary>
    public abstract Company Company();

    /// <summary>
    /// 是否有蓝牙
    /// </summary>
    public final boolean HaveBlueTooth() {
        try {
            // Each Have* method asks whether an entry with the given code, compared ignoring case,
            // exists in the function list. When nothing matches, first either returns null or
            // throws, and both paths end as false. A null list or description also gives false.
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "bt".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 是否有GPS
    /// </summary>
    public final boolean HaveGPS() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "gps".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 是否有WIFI
    /// </summary>
    public final boolean HaveWIFI() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "wifi".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 是否有GPRS
    /// </summary>
    public final boolean HaveGPRS() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "gprs".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 扫描串口号
    /// </summary>
    public final int ScanPortName() {
        // Port lookups parse the matching entry's value as a decimal integer, so a value "3" gives
        // 3. The result 0 stands for absent, unparseable and failed lookups alike, so a real port
        // numbered 0 cannot be told apart from these.
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    // HaveScan tests the same "scan" code, so a nonzero result here implies
                    // HaveScan is true.
                    return "scan".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    /// <summary>
    /// IR串口
    /// </summary>
    public final int IRPortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "irda".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    /// <summary>
    /// 是否有扫描
    ///
    /// </summary>
    public final boolean HaveScan() {
        // True whenever a "scan" entry exists, whatever its value, so ScanPortName may still be 0
        // for an unparseable value.
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "scan".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 是否有红外
    ///
    /// </summary>
    public final boolean HaveIR() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "irda".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 是否有FLASH灯
    ///
    /// </summary>
    public final boolean HaveLEDFlashLight() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "LedLight".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 是否有安全模块
    ///
    /// </summary>
    public final boolean HaveSecUnit() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "Secure".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public final boolean HaveRF433() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "433M-RF".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public final int RF433PortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "433M-RF".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    public final int SecUnitPortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "Secure".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    /// <summary>
    /// ESAM
    /// </summary>
    public final int ESAMPortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "ESAM".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                // Unlike the other port lookups, the ESAM value is read as hexadecimal: "10" gives
                // 16 and "1A" gives 26.
                return Integer.parseInt(tem.getValue(), 16);
            }
        } catch (Exception ex) {
            return 0;
        }
    }


    public final boolean HaveESAM() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "ESAM".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// ESAM电源
    /// </summary>
    public abstract void ESAM_Power(boolean on);

    /// <summary>
    /// ESAM复位
    /// </summary>
    public abstract void ESAM_Reset();

    /// <summary>
    /// 射频卡1356
    /// </summary>
    public final int RFID1356PortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "rfid".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * True whenever a "rfid" entry exists, independent of whether RFID1356PortName can parse its
     * value.
     */
    public final boolean HaveRFID1356() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "rfid".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 射频卡915M
    /// </summary>
    public final int RFID915MPortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "915RFID".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    public final boolean HaveRFID915M() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "915RFID".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 485串口号
    /// </summary>
    public final int RS485PortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "RS485".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    /// <summary>
    /// 是否有485
    /// </summary>
    public final boolean HaveRS485() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "RS485".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 232串口号
    /// </summary>
    public final int RS232PortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "RS232".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    /// <summary>
    /// 是否有232
    /// </summary>
    public final boolean HaveRS232() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "RS232".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 是否有TESAM接口
    /// </summary>
    public final boolean HaveTESAM() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "TESAM".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// 国网TESAM接口
    /// </summary>
    public final int NariTESAMPortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "Nari_TESAM".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    public final boolean HaveNariTESAM() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "Nari_TESAM".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    ///<summary>
    ///国网PSAM
    ///</summary>
    public final int NariPSAM1PortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "Nari_PSAM".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    public final boolean HaveNariPSAM1() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "Nari_PSAM".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    ///<summary>
    ///国网PSAM2
    ///</summary>
    public final int NariPSAM2PortName() {
        try {
            // Searches the same "Nari_PSAM" code as NariPSAM1PortName, so both PSAM port lookups
            // report the value of the first such entry.
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "Nari_PSAM".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Tests the same "Nari_PSAM" code as HaveNariPSAM1, so both methods always give the same
     * answer.
     */
    public final boolean HaveNariPSAM2() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "Nari_PSAM".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    ///<summary>
    ///是否有大红外
    ///</summary>
    public final boolean HaveFixIR() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "Laser_Irda".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    ///<summary>
    ///大红外串口号
    ///</summary>
    public final int FixIRPortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "Laser_Irda".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Tests only the "MeasureCOM" entry, so a true result says nothing about whether DSPSPIName
     * finds a "MeasureSPI" entry.
     */
    public final boolean HaveDSP() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "MeasureCOM".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }


    public final int DSPComPortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "MeasureCOM".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Returns the raw text of the "MeasureSPI" entry without parsing it. It gives "" when the
     * entry is absent or the lookup fails, which callers cannot tell apart from an empty stored
     * value.
     */
    public final String DSPSPIName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "MeasureSPI".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return "";
            } else {
                return tem.getValue();
            }
        } catch (Exception ex) {
            return "";
        }
    }

    public final boolean HaveCamera() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "Camera".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public final boolean HaveNearInfrared() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "NearInfrared".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public final int NearInfraredPortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "NearInfrared".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }


    /**
     * Pairs with TTLComPortPortName through the shared "RS232TTL" code.
     */
    public final boolean HaveTTLComPort() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "RS232TTL".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public final int TTLComPortPortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "RS232TTL".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }


    /**
     * Reads synchronously through the Scanner library: it blocks in decode with a 5000 argument,
     * then turns the reported byte count into UTF-8 text. A result of -1, or a failed conversion,
     * leaves the result as "".
     */
    public String scanByNewLibrary() {
        String temp = "";

        // The result buffer holds 200 bytes, and the decoded string covers only the first length
        // bytes of it.
        byte[] codeByte = new byte[200];
        Log.d("TTT", "开始读取_______");
        int length = Scanner.decode(5000, codeByte, 0);
        Log.d("TTT", "______读取结束");
        if (length != -1) {
            try {
                temp = new String(codeByte, 0, length, "UTF-8");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return temp;
    }


    /**
     * Decoded text of the bytes received so far. OnDataReceived rewrites it whole on each chunk,
     * and Scan_Code reads it.
     */
    StringBuffer m_ScanCode = new StringBuffer(256);
    /**
     * Raw bytes of the current scan, used both for UTF-8 decoding and for the CCI frame test. It
     * is cleared at the start of each Scan_Code.
     */
    ByteArrayOutputStream m_ScanOutput = new ByteArrayOutputStream(256);
    /**
     * Monitor created by ScanResourceInit. Scan_Code waits on it, and OnDataReceived notifies it
     * when a complete code has arrived.
     */
    private Object m_ScanEvent;
    private SerialPort m_ScanPort;

    /**
     * Dispatches on HardWareConfig.IsUseNewLibrary. The library path returns "" on failure, while
     * the serial path waits up to 5000 ms and throws when nothing arrived.
     */
    public final String Scan_Code() throws Exception {
		if(HardWareConfig.IsUseNewLibrary){
        	 return scanByNewLibrary();
        	
        }else{
        	return Scan_Code(5000);
		}
    }
	
	/// <summary>
    /// 扫描条码
    /// </summary>
    public final String Scan_Code(int timeOut) throws Exception {
        // Runs first on each call so the port and monitor exist before they are used below.
        ScanResourceInit();

        // Clears both buffers so bytes left from an earlier scan do not join this one.
        m_ScanCode.delete(0, m_ScanCode.length());
        m_ScanOutput.reset();

        // The port stays open after a scan and is closed only through ScanClose.
        if (!m_ScanPort.getIsOpen())
            m_ScanPort.Open();

        // The trigger is pulsed true then false. The finally block sets it true again on every
        // exit, including a timeout and the thrown exception.
        try {
            //扫描触发
            Scan_Trig(true);

            Scan_Trig(false);

            // The wait returns after timeOut ms or when OnDataReceived calls notifyAll, whichever
            // comes first. There is no loop, so any wake-up goes straight to the length check
            // below.
            synchronized (m_ScanEvent) {
                m_ScanEvent.wait(timeOut);
            }

            // Any text counts, so after a timeout a partial code without its CRLF ending is
            // returned as is. Only an empty buffer raises the exception.
            if (m_ScanCode.length() > 0) {
                String temp = m_ScanCode.toString();

                // Both buffers are cleared after copying, so the next callback starts from empty
                // data.
                m_ScanCode.delete(0, m_ScanCode.length());

                m_ScanOutput.reset();

                return temp;
            } else {
                throw new Exception("未扫描到数据");
            }
        } finally {
            Scan_Trig(true);
        }

    }


    /**
     * Releases whichever scan path the flag selects. The serial branch uses m_ScanPort, so it
     * expects ScanResourceInit to have run earlier.
     */
    public void ScanClose() {
        if (HardWareConfig.IsUseNewLibrary) {
            Scanner.deInit();

        } else {
            if (m_ScanPort.getIsOpen()) {
                m_ScanPort.Close();
            }
        }
    }

    /// <summary>
    /// IC 复位
    /// </summary>
    public abstract void ISO7816_Reset();

    ///<summary>
    ///IC 上电
    ///</summary>
    public abstract void ISO7816_Power(boolean on);

    ///<summary>
    ///IC 卡检测
    ///</summary>
    public abstract boolean ISO7816_CardDetect();

    ///<summary>
    ///IC 串口号
    ///</summary>
    public final int ISO7816PortName() {
        try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "IC_Card".equalsIgnoreCase(v1.getCode());
                }
            });
            if (tem == null) {
                return 0;
            } else {
                return Integer.parseInt(tem.getValue());
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Shares the "IC_Card" code with ISO7816PortName, so an entry with an unparseable value gives
     * true here but port 0 there.
     */
    public final boolean HaveISO7816() {
    	try {
            Function tem = Linq4j.asEnumerable(m_dev_msg.getFunctionsList()).first(new Predicate1<Function>() {

                @Override
                public boolean apply(Function v1) {
                    return "IC_Card".equalsIgnoreCase(v1.getCode());
                }
            });

            if (tem == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /// <summary>
    /// TESAM 卡管脚
    /// </summary>
    public abstract String TESAMPortName();
    /// <summary>
    /// TESAM 卡复位功能
    /// </summary>
    public abstract void TESAM_CS(boolean value);
    /// <summary>
    /// TESAM卡电源
    /// </summary>
    public abstract void TESAM_Power(boolean value);
    /// <summary>
    /// 国网灵巧卡
    /// NariTESAM卡电源
    /// </summary>
    public abstract void NariTESAM_Power(boolean value);

    /// <summary>
    /// NariTESAM卡复位功能
    /// </summary>
    public abstract void NariTESAM_CS(boolean value);

    /// <summary>
    /// 国网PSAM卡
    /// NariPSAM1卡电源
    /// </summary>
    public abstract void NariPSAM1_Power(boolean value);

    /// <summary>
    /// NariPSAM1卡复位
    /// </summary>
    public abstract void NariPSAM1_Reset();
    /// <summary>
    /// NariPSAM2卡电源
    /// </summary>
    public abstract void NariPSAM2_Power(boolean value);

    /// <summary>
    /// NariPSAM2卡复位
    /// </summary>
    public abstract void NariPSAM2_Reset();
    /// <summary>
    /// 安全模块接口复位
    /// </summary>
    public abstract void SecUnit_Reset();

    /// <summary>
    /// 安全模块接口电源
    /// </summary>
    public abstract void SecUnit_Power(boolean value);


    /// <summary>
    /// 射频卡电源
    /// </summary>
    public abstract void RFID_Power(boolean value);

    public abstract void RFID1356_Power(boolean on );

    /// <summary>
    /// 射频卡915M电源
    /// </summary>
    public abstract void RFID915M_Power(boolean value);
    /// <summary>
    /// LED FLASH灯（补光灯）
    /// </summary>
    public abstract void LED_FlashLight_Power(boolean value);
    /// <summary>
    ///  射频卡433M电源
    /// </summary>
    public abstract void RF433_Power(boolean value);

    public abstract void TTLComPort_Power(boolean on);
	
	/// <summary>
    /// 外置485电源
    /// </summary>
    public abstract void RS485_Power(boolean on);
	
	/**
     *  232串口电源
     * @param on
     */
    public abstract void RS232_Power(boolean on);
	
	 public abstract void NearInfraredPower(boolean on);
	
		
    /// <summary>
    /// RS485发送使能
    /// </summary>
    public abstract void RS485_SendEnable(boolean on);
	
	/// <summary>
    /// 近红外模块的红外模块电源
    /// </summary>
    public abstract void IR_FixedPoint_Power(boolean on);
    /**
     * 资产编号
     * @param propertyNo
     */
    public abstract void SetPropertyNo(String propertyNo);
	

    /*********************************************
     *
     * 串口实现部分
     *
     *********************************************/

    // 扫描时使用字符回传方式
    @Override
    public final void OnDataReceived(Object sender) {
        try {
            // Reads as many bytes as the port reports available. Read's return value, not the
            // array size, says how many bytes were filled.
            int receivedBytesCount = m_ScanPort.getBytesToRead();
            byte[] indata = new byte[receivedBytesCount];
            int len = m_ScanPort.Read(indata);
            
            // A result of -1 from Read ends the callback with both buffers unchanged.
            if(len==-1)return;
            // Each chunk goes into the raw buffer used for the CCI check. The text buffer that
            // Scan_Code returns is the whole raw buffer decoded as UTF-8, so a character split
            // between two chunks stays whole.
            m_ScanOutput.write(indata, 0, len);

            // The whole raw buffer is decoded again on each chunk, so the text always matches
            // everything received since the last reset.
            m_ScanCode.replace(0, m_ScanCode.length(), m_ScanOutput.toString("UTF-8"));

            // CRLF-terminated input is tested before the CCI frame check. For "123\r\n" the code
            // becomes "123" and the waiter is woken.
            if (m_ScanCode.toString().endsWith("\r\n")) {
                // Alert that all bytes are received
                synchronized (m_ScanEvent) {
                    // Only the two ending characters are removed from the text; m_ScanOutput still
                    // holds them.
                    m_ScanCode.delete(m_ScanCode.length() - 2, m_ScanCode.length());
                    m_ScanEvent.notifyAll();
                }
            } else if (IsCCIMessage(m_ScanOutput.toByteArray())) {
                // Reached only when the text does not end in CRLF and the raw bytes pass the CCI
                // frame test.
                synchronized (m_ScanEvent) {

                    // 去掉CCI报文的校验和(2字节)及报文头(5字节)
                    // The cut is made on the bytes, then the rest is decoded. With a length byte
                    // of 7, the text holds bytes 5 and 6: those between header and checksum.
                    byte[] message = m_ScanOutput.toByteArray();
                    m_ScanCode.replace(0, m_ScanCode.length(), new String(message, 5, message.length - 7, "UTF-8"));

                    m_ScanEvent.notifyAll();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts a frame only if byte 0, the length, is greater than 5 and less than the buffer size,
     * byte 1 is 0xF3, byte 2 is 0, and the checksum matches. Bytes compare as signed values, so a
     * length byte of 0x80 or above reads as negative and fails the first test.
     */
    private boolean IsCCIMessage(byte[] data) {

        try {
            if (data[0] <= 5 || data[0] >= data.length || data[1] != (byte) 0xF3
                    || data[2] != 0x00 || !checkSum(data))
                return false;
        } catch (Exception e) {
            // Any index past the end lands here and counts as not a frame. Examples are an empty
            // buffer, or a length byte pointing at the last byte so the second checksum byte is
            // missing.
            e.printStackTrace();
            return false;
        }
        return true;

    }




    // checkSum检查
    boolean checkSum(byte[] data) {
        // Sums the first data[0] bytes as unsigned values and takes the two's complement. It then
        // compares the low 16 bits, high byte first, with the two bytes right after the summed
        // ones.
        int sum = 0;
        byte[] check = new byte[2];
        for (int i = 0; i < data[0]; i++) {
            sum += data[i] & 0x000000FF;
        }

        // Equivalent to negating the sum. For a byte sum of 0x0105 this gives 0xFFFFFEFB, so the
        // expected bytes are 0xFE then 0xFB.
        sum = (~sum) + 1;

        check[0] = (byte) ((sum >> 8) & 0xFF);
        check[1] = (byte) (sum & 0xFF);

        // Both sides are signed bytes, so the comparison matches bit for bit. When index data[0]+1
        // is beyond the end, the exception reaches the catch in IsCCIMessage.
        if ((check[0] == data[data[0]]) && (check[1] == data[data[0] + 1]))
            return true;
        else
            return false;
    }

    /**
     * Pauses the calling thread. An interrupt is printed and swallowed, so the pause may end early
     * and the thread's interrupt status stays cleared.
     */
    final void Sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

}
