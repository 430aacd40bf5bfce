/*
 * Stand-in for Aspose.Pdf, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.pdf.devices;

public class Resolution {

	public Resolution(int dpi) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
