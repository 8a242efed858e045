/*
 * Lists handheld terminal hardware types, each carrying an integer product code. Constants are not
 * declared in code order, so getHHUTypeEnum searches them all.
 */
package zalvivel.android.deviceinfo;

/**
 * 手持终端类型，硬件产品类型。
 */
public enum HHUTypeEnum {

	/**
	 * 采集器：1100
	 */
	K25(1100),

	/**
	 * 过程转储器：1300
	 */
	K36(1300),

	/**
	 * ISO7618类型终端，通用型：1200
	 */
	P31_ALL(1200),

	/**
	 * ISO7618类型终端，校验仪
	 */
	P31_CheckDevice(1202),

	/**
	 * ISO7618类型终端，抄表器
	 */
	P31_DataRead(1201),

	/**
	 * ISO7618类型终端，应急电源
	 */
	P31_Emergency(1204),

	/**
	 * ISO7618类型终端，计量安全抄读
	 */
	P31_MeasureSafeguard(1203),

	/**
	 * 三类智能费控终端
	 */
	P35(2000),

	/**
	 * 掌机：1208
	 */
	P38(1208),
	
	/**
	 * 掌机：3000
	 */
	P41(3000),

	/**
	 * 安卓采集器终端：4000
	 */
	P45(4000);
	
	private int value = 0;

	/**
	 * 根据枚举值转换成枚举类型。
	 * @param index：枚举值
	 * @return 对应的枚举类型
	 */
	public static HHUTypeEnum getHHUTypeEnum(int index) {
		// Each code in the list is unique, so at most one constant matches. For example, 1202
		// returns P31_CheckDevice, while 9999 falls through every entry and returns null.
		HHUTypeEnum[] types = HHUTypeEnum.values();
		for (int i = 0; i < types.length; i++) {
			if (types[i].value == index) {
				return types[i];
			}
		}
		return null;
	}

	private HHUTypeEnum(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
