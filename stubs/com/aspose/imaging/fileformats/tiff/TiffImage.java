/*
 * Stand-in for Aspose.Imaging's TiffImage, which no registry here serves: the frames of a TIFF, of
 * which one, the first until another is set, is active.
 */
package com.aspose.imaging.fileformats.tiff;

import com.aspose.imaging.Color;
import com.aspose.imaging.Image;
import com.aspose.imaging.Rectangle;

public class TiffImage extends Image {

	private final TiffFrame[] frames;
	private TiffFrame activeFrame;

	public TiffImage(TiffFrame[] frames) {
		this.frames = frames;
		this.activeFrame = frames.length > 0 ? frames[0] : null;
	}

	public TiffFrame[] getFrames() {
		return frames.clone();
	}

	public void setActiveFrame(TiffFrame frame) {
		activeFrame = frame;
	}

	/** The active frame's pixels in the rectangle, row by row. */
	public Color[] loadPixels(Rectangle rectangle) {
		int[] argb = activeFrame.image.getRGB(rectangle.x, rectangle.y, rectangle.width, rectangle.height, null, 0, rectangle.width);
		Color[] pixels = new Color[argb.length];
		for (int i = 0; i < argb.length; i++) {
			pixels[i] = new Color(argb[i]);
		}
		return pixels;
	}

}
