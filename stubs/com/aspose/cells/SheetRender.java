/*
 * Stand-in for Aspose.Cells, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.cells;

import java.io.OutputStream;

public class SheetRender {

	public SheetRender(Worksheet worksheet, ImageOrPrintOptions options) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void toImage(int pageIndex, OutputStream output) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
