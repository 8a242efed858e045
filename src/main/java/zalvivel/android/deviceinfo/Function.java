package zalvivel.android.deviceinfo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 功能描述
 *
 */
// 表示要在输出的XML中创建的节点名
@XStreamAlias("Functions")
final class Function {

	// 功能编码
	@XStreamAlias("Code")
	private String Code;

	// 功能名称
	@XStreamAlias("Name")
	private String Name;

	// 功能值
	@XStreamAlias("Value")
	private String Value;

	/**
	 * All three fields stay null. Code that calls getCode().equalsIgnoreCase throws while Code is
	 * null.
	 */
	public Function() {

	}

	/**
	 * The fields are written as Code, Name and Value elements inside a Functions node.
	 */
	public Function(String mCode, String mName, String mValue) {
		Code = mCode;
		Name = mName;
		Value = mValue;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return Code;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String mcode) {
		Code = mcode;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return Name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void SetName(String mName) {
		Name = mName;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return Value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(String mvalue) {
		Value = mvalue;
	}
}
