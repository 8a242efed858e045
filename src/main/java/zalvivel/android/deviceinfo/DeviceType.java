/*
 * Lists handheld device models, each pairing a numeric model code with a name string.
 */
package zalvivel.android.deviceinfo;

/**
 * 封装设备信息
 * 
 */
public enum DeviceType {

	/** 掌机**/
	P41(3000, "P41"),
	
	/** 高性能掌机**/
	P41A(4101, "P41A"),
	
	/** P43**/
	P43(4300, "P43"),
	
	/** P43A**/
	P43A(4301, "P43A"),
	
	P47(4700, "P47"),
	;

	int index;
	String name;

	/**
	 * Searches values() in order and returns null rather than throwing for an unknown code such as
	 * 1234.
	 */
	static DeviceType CreateInstance(int type) {
		DeviceType[] _types = DeviceType.values();
		for (int i = 0; i < _types.length; i++) {
			if (_types[i].index == type) {
				return _types[i];
			}
		}
		return null;
	}

	private DeviceType(int Index, String name) {
		this.index = Index;
		this.name = name;
	}
}
