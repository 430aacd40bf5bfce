/*
 * Stand-in for Aspose.Imaging, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.imaging;

import com.aspose.imaging.imageoptions.JpegOptions;

import java.io.InputStream;

public abstract class Image {

	public static Image load(InputStream input) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public static Image create(JpegOptions options, int width, int height) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
