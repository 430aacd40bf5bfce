/*
 * Stand-in for Aspose.Pdf, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.pdf.devices;

import com.aspose.pdf.Document;

import java.io.OutputStream;

public class TiffDevice {

	public TiffDevice(Resolution resolution, TiffSettings settings) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void process(Document document, OutputStream output) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
