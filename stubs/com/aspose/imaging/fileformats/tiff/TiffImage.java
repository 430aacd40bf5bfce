/*
 * Stand-in for Aspose.Imaging, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.imaging.fileformats.tiff;

import com.aspose.imaging.Color;
import com.aspose.imaging.Image;
import com.aspose.imaging.Rectangle;

public class TiffImage extends Image {

	public TiffFrame[] getFrames() {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void setActiveFrame(TiffFrame frame) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public Color[] loadPixels(Rectangle rectangle) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
