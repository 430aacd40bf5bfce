/*
 * Part of the stand-in for the Aspose libraries, which no registry here serves: writes images, in
 * order, as the frames of one TIFF through the JDK's ImageIO. The Pdf stand-in (TiffDevice) and
 * the Slides stand-in (Presentation) share it.
 */
package com.aspose;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public final class TiffFrameWriter {

	/** Gives the frame of an index; called once a frame, in order, so that one frame is held at a time. */
	public interface Frames {
		BufferedImage get(int index) throws IOException;
	}

	private TiffFrameWriter() {
	}

	/**
	 * @param compression an ImageIO TIFF compression type ("LZW", "Deflate", ...), or null for none
	 */
	public static void write(int frameCount, Frames frames, String compression, OutputStream output) throws IOException {
		ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		if (compression == null) {
			param.setCompressionMode(ImageWriteParam.MODE_DISABLED);
		} else {
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			param.setCompressionType(compression);
		}
		try (ImageOutputStream out = ImageIO.createImageOutputStream(output)) {
			writer.setOutput(out);
			writer.prepareWriteSequence(null);
			for (int i = 0; i < frameCount; i++) {
				writer.writeToSequence(new IIOImage(frames.get(i), null, null), param);
			}
			writer.endWriteSequence();
		} finally {
			writer.dispose();
		}
	}

}
