/*
 * Stand-in for Aspose.Imaging, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.imaging.fileformats.tiff;

import com.aspose.imaging.Rectangle;

public class TiffFrame {

	public Rectangle getBounds() {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public int getWidth() {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public int getHeight() {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
