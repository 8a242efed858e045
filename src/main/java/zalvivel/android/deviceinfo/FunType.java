package zalvivel.android.deviceinfo;

/**
 * P41 declares its own private enum with these same names, and inside P41 that enum shadows this
 * one.
 */
enum FunType {
	/** 两线式定点互感器**/
	FixIR,

	/** 红外接口**/
	IR,

	/** RS485接口**/
	RS485,

	/** 扫描**/
	Scan,

	/** 安全单元*/
	SecUnit
}
