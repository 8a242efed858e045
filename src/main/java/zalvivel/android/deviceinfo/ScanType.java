/*
 * Names the scan module kinds that a device's ScanType method can report.
 */
package zalvivel.android.deviceinfo;

// 扫描块类型
enum ScanType {
	Camera, OneDimension, TwoDimension_XinDaLu
}
