/*
 * Stand-in for Aspose.Imaging, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.imaging.imageoptions;

import com.aspose.imaging.sources.FileCreateSource;

public class JpegOptions {

	public void setSource(FileCreateSource source) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
