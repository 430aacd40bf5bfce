/*
 * Stand-in for Aspose.Cells' ImageOrPrintOptions, which no registry here serves: how the stand-in's
 * SheetRender writes a sheet.
 */
package com.aspose.cells;

public class ImageOrPrintOptions {

	ImageFormat imageFormat = ImageFormat.getPng();
	boolean onePagePerSheet;

	public void setImageFormat(ImageFormat imageFormat) {
		this.imageFormat = imageFormat;
	}

	public void setOnePagePerSheet(boolean onePagePerSheet) {
		this.onePagePerSheet = onePagePerSheet;
	}

}
