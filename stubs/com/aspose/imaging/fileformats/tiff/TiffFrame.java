/*
 * Stand-in for Aspose.Imaging's TiffFrame, which no registry here serves: one frame of a TIFF, read
 * by ImageIO.
 */
package com.aspose.imaging.fileformats.tiff;

import com.aspose.imaging.Rectangle;

import java.awt.image.BufferedImage;

public class TiffFrame {

	final BufferedImage image;

	public TiffFrame(BufferedImage image) {
		this.image = image;
	}

	public Rectangle getBounds() {
		return new Rectangle(0, 0, getWidth(), getHeight());
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

}
