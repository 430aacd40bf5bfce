/*
 * Stand-in for Aspose.Pdf's Resolution, which no registry here serves: the dots per inch at which
 * the stand-in's TiffDevice renders.
 */
package com.aspose.pdf.devices;

public class Resolution {

	final int dpi;

	public Resolution(int dpi) {
		this.dpi = dpi;
	}

}
