/*
 * Lists companies, each holding an integer code set by its constructor.
 */
package zalvivel.android.deviceinfo;

public enum Company {
	Zalvivel(1),

	NanRui(240);

	int company;

	Company(int company) {
		this.company = company;
	}

}
