/*
 * Stand-in for Aspose.Pdf, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.pdf.devices;

public class TiffSettings {

	public void setDepth(int depth) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void setCompression(int compression) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
