/*
 * Stand-in for Aspose.Imaging's Image, which no registry here serves: load reads every frame of a
 * TIFF through the JDK's ImageIO, and create makes a blank RGB JPEG image bound to the options'
 * file.
 */
package com.aspose.imaging;

import com.aspose.imaging.fileformats.jpeg.JpegImage;
import com.aspose.imaging.fileformats.tiff.TiffFrame;
import com.aspose.imaging.fileformats.tiff.TiffImage;
import com.aspose.imaging.imageoptions.JpegOptions;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public abstract class Image implements Closeable {

	/**
	 * @throws IOException when the input is no TIFF
	 */
	public static Image load(InputStream input) throws IOException {
		ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
		try (ImageInputStream in = ImageIO.createImageInputStream(input)) {
			reader.setInput(in);
			TiffFrame[] frames = new TiffFrame[reader.getNumImages(true)];
			for (int i = 0; i < frames.length; i++) {
				frames[i] = new TiffFrame(reader.read(i));
			}
			return new TiffImage(frames);
		} finally {
			reader.dispose();
		}
	}

	/** The stand-in holds nothing but pixels, which the garbage collector takes, so there is nothing to release. */
	@Override
	public void close() {
	}

	public static Image create(JpegOptions options, int width, int height) {
		return new JpegImage(options.getSource().getFilePath(), width, height);
	}

}
