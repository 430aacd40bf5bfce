/*
 * Stand-in for Aspose.Cells, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.cells;

public class Worksheet {

	public Cells getCells() {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public ChartCollection getCharts() {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public PictureCollection getPictures() {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
