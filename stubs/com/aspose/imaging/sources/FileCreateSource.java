/*
 * Stand-in for Aspose.Imaging, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.imaging.sources;

public class FileCreateSource {

	public FileCreateSource(String filePath, boolean isTemporal) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
