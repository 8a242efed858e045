package zalvivel.android.deviceinfo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 设备信息
 *
 */
// 表示要在输出的XML中创建的节点名
@XStreamAlias("AndroidDeviceInfo")
class AndroidDeviceInfo {

	// 设备编号
	@XStreamAlias("DeviceID")
	private String DeviceID;

	// 硬件版本
	@XStreamAlias("HardVersion")
	private int HardVersion;

	// 设备SN
	@XStreamAlias("SN")
	private String SN;

	/**
	 * Like the fields around it, this is written as an element with exactly the alias name, here
	 * IMEI.
	 */
	@XStreamAlias("IMEI")
	private String IMEI;
	// 资产编号
	@XStreamAlias("AssetNo")
	private String AssetNo;

	// 设备类型编号
	@XStreamAlias("DeviceTypeID")
	private String DeviceTypeID;

	// 设备类型名称
	@XStreamAlias("DeviceTypeName")
	private String DeviceTypeName;

	// 生产批次号
	@XStreamAlias("BatchNumberID")
	private String BatchNumberID;

	// 生产批次
	@XStreamAlias("BatchNumberName")
	private String BatchNumberName;

	// 生产时间
	@XStreamAlias("DateTimeOfProduction")
	private String DateTimeOfProduction;

	// 设备功能
	@XStreamImplicit(itemFieldName="Functions")
	private List<Function> functionsList;

	/**
	 * Every String field and functionsList stay null and HardVersion stays 0 until a setter
	 * assigns them.
	 */
	public AndroidDeviceInfo() {

	}

	/**
	 * The given list itself is stored, not a copy, so later changes to that list show up here.
	 */
	public AndroidDeviceInfo(List<Function> mfunctionsList) {
		functionsList = mfunctionsList;
	}

	/**
	 * @return the assetNo
	 */
	public String getAssetNo() {
		return AssetNo;
	}

	/**
	 * @return the batchNumberID
	 */
	public String getBatchNumberID() {
		return BatchNumberID;
	}

	/**
	 * @return the batchNumberName
	 */
	public String getBatchNumberName() {
		return BatchNumberName;
	}

	/**
	 * @return the dateTimeOfProduction
	 */
	public String getDateTimeOfProduction() {
		return DateTimeOfProduction;
	}

	/**
	 * @return the deviceID
	 */
	public String getDeviceID() {
		return DeviceID;
	}

	/**
	 * @return the deviceTypeID
	 */
	public String getDeviceTypeID() {
		return DeviceTypeID;
	}

	/**
	 * @return the deviceTypeName
	 */
	public String getDeviceTypeName() {
		return DeviceTypeName;
	}

	public String getIMEI() {
		return IMEI;
	}
	
	/**
	 * @return the functionsList
	 */
	public List<Function> getFunctionsList() {
		// This returns the held list itself, so callers can change it in place. It is null if
		// nothing ever set it.
		return functionsList;
	}


	/**
	 * @return the hardVersion
	 */
	public int getHardVersion() {
		return HardVersion;
	}

	/**
	 * @return the sN
	 */
	public String getSN() {
		return SN;
	}

	/**
	 * @param assetNo
	 *            the assetNo to set
	 */
	public void setAssetNo(String mAssetNo) {
		AssetNo = mAssetNo;
	}

	/**
	 * @param batchNumberID
	 *            the batchNumberID to set
	 */
	public void setBatchNumberID(String mBatchNumberID) {
		BatchNumberID = mBatchNumberID;
	}

	/**
	 * @param batchNumberName
	 *            the batchNumberName to set
	 */
	public void setBatchNumberName(String mBatchNumberName) {
		BatchNumberName = mBatchNumberName;
	}

	/**
	 * @param dateTimeOfProduction
	 *            the dateTimeOfProduction to set
	 */
	public void setDateTimeOfProduction(String mDateTimeOfProduction) {
		DateTimeOfProduction = mDateTimeOfProduction;
	}

	/**
	 * @param deviceID
	 *            the deviceID to set
	 */
	public void setDeviceID(String mdeviceID) {
		DeviceID = mdeviceID;
	}

	/**
	 * @param deviceTypeID
	 *            the deviceTypeID to set
	 */
	public void setDeviceTypeID(String mDeviceTypeID) {
		DeviceTypeID = mDeviceTypeID;
	}

	/**
	 * @param deviceTypeName
	 *            the deviceTypeName to set
	 */
	public void setDeviceTypeName(String DeviceTypeName) {
		this.DeviceTypeName = DeviceTypeName;
	}

	/**
	 * @param functionsList
	 *            the functionsList to set
	 */
	public void setFunctionsList(List<Function> mfunctionsList) {
		// The reference is stored as given, and null is accepted.
		functionsList = mfunctionsList;
	}

	/**
	 * @param hardVersion
	 *            the hardVersion to set
	 */
	public void setHardVersion(int mhardVersion) {
		HardVersion = mhardVersion;
	}

	/**
	 * @param sN
	 *            the sN to set
	 */
	public void setSN(String mSN) {
		SN = mSN;
	}

	public void setIMEI(String mIMEI) {
		IMEI = mIMEI;
	}
	
	/**
	 * Only SN, DeviceID and HardVersion are shown, and HardVersion is quoted like text. For
	 * example: DevInfo{SN='', DeviceID='', HardVersion='196608001'}.
	 */
	@Override
	public String toString() {
		return "DevInfo{" +
				"SN='" + SN + '\'' +
				", DeviceID='" + DeviceID + '\'' +
				", HardVersion='" + HardVersion + '\'' +
				'}';
	}
}
