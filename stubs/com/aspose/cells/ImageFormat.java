/*
 * Stand-in for Aspose.Cells' ImageFormat, which no registry here serves: the format, by its ImageIO
 * name, that the stand-in's SheetRender writes.
 */
package com.aspose.cells;

public class ImageFormat {

	private static final ImageFormat PNG = new ImageFormat("png");

	final String imageIoName;

	private ImageFormat(String imageIoName) {
		this.imageIoName = imageIoName;
	}

	public static ImageFormat getPng() {
		return PNG;
	}

}
