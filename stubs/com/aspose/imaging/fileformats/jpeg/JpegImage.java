/*
 * Stand-in for Aspose.Imaging, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.imaging.fileformats.jpeg;

import com.aspose.imaging.Color;
import com.aspose.imaging.Image;
import com.aspose.imaging.Rectangle;

public class JpegImage extends Image {

	public void savePixels(Rectangle rectangle, Color[] pixels) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void save() {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
