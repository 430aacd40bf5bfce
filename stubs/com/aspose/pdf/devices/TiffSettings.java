/*
 * Stand-in for Aspose.Pdf's TiffSettings, which no registry here serves. Its codes are the
 * stand-in's own; another code is refused with an IllegalArgumentException.
 *
 * Depth:       1 = 1-bit black and white, 2 = 8-bit grey, 3 = 24-bit colour (the default).
 * Compression: 0 = LZW (the default), 1 = Deflate, 2 = PackBits, 3 = none,
 *              4 = CCITT T.6 (with depth 1 only).
 * All of them are lossless.
 */
package com.aspose.pdf.devices;

import org.apache.pdfbox.rendering.ImageType;

public class TiffSettings {

	private static final ImageType[] DEPTHS = { null, ImageType.BINARY, ImageType.GRAY, ImageType.RGB };
	private static final String[] COMPRESSIONS = { "LZW", "Deflate", "PackBits", null, "CCITT T.6" };

	ImageType imageType = ImageType.RGB;
	String compression = "LZW";

	public void setDepth(int depth) {
		if (depth < 1 || depth >= DEPTHS.length) {
			throw new IllegalArgumentException("Unknown TIFF depth code " + depth);
		}
		imageType = DEPTHS[depth];
	}

	public void setCompression(int compression) {
		if (compression < 0 || compression >= COMPRESSIONS.length) {
			throw new IllegalArgumentException("Unknown TIFF compression code " + compression);
		}
		this.compression = COMPRESSIONS[compression];
	}

}
