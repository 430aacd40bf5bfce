/*
 * Stand-in for Aspose.Imaging's JpegImage, which no registry here serves: an RGB image bound to a
 * file, which save writes as JPEG through the JDK's ImageIO.
 */
package com.aspose.imaging.fileformats.jpeg;

import com.aspose.imaging.Color;
import com.aspose.imaging.Image;
import com.aspose.imaging.Rectangle;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class JpegImage extends Image {

	private final String filePath;
	private final BufferedImage image;

	public JpegImage(String filePath, int width, int height) {
		this.filePath = filePath;
		this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	}

	/** Puts the pixels, row by row, into the rectangle. */
	public void savePixels(Rectangle rectangle, Color[] pixels) {
		int[] argb = new int[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			argb[i] = pixels[i].toArgb();
		}
		image.setRGB(rectangle.x, rectangle.y, rectangle.width, rectangle.height, argb, 0, rectangle.width);
	}

	public void save() throws IOException {
		ImageIO.write(image, "jpg", new File(filePath));
	}

}
