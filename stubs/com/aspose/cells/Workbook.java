/*
 * Stand-in for Aspose.Cells, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.cells;

import java.io.InputStream;

public class Workbook {

	public Workbook(InputStream input) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public WorksheetCollection getWorksheets() {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
