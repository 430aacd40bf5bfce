/*
 * Stand-in for the Aspose libraries, which no registry here serves: the licence check that the
 * Words, Imaging, Slides and Pdf stand-in License classes share. It validates no licence, so every
 * call refuses.
 */
package com.aspose;

import java.io.InputStream;

public class RefusingLicense {

	private static final String REFUSED = "The Aspose stand-in validates no licence.";

	public void setLicense(InputStream licenseStream) {
		throw new IllegalStateException(REFUSED);
	}

	public void setLicense(String licensePath) {
		throw new IllegalStateException(REFUSED);
	}

}
