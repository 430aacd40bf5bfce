/*
 * Stand-in for Aspose.Cells, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.cells;

public class PictureCollection {

	public int getCount() {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
