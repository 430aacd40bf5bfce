/*
 * Stand-in for Aspose.Cells' License, which no registry here serves. It validates no licence:
 * setLicense throws nothing and leaves isLicenseSet() false.
 */
package com.aspose.cells;

import java.io.InputStream;

public class License {

	public void setLicense(InputStream licenseStream) {
	}

	public void setLicense(String licensePath) {
	}

	public static boolean isLicenseSet() {
		return false;
	}

}
