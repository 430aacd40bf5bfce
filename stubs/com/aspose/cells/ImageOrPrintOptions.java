/*
 * Stand-in for Aspose.Cells, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.cells;

public class ImageOrPrintOptions {

	public void setImageFormat(ImageFormat imageFormat) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void setOnePagePerSheet(boolean onePagePerSheet) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
