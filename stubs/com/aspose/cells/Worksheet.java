/*
 * Stand-in for Aspose.Cells' Worksheet, which no registry here serves: one sheet read by Apache
 * POI.
 */
package com.aspose.cells;

import org.apache.poi.ss.usermodel.Sheet;

public class Worksheet {

	final Sheet sheet;

	Worksheet(Sheet sheet) {
		this.sheet = sheet;
	}

	public Cells getCells() {
		return new Cells(sheet);
	}

	public ChartCollection getCharts() {
		return new ChartCollection(sheet);
	}

	public PictureCollection getPictures() {
		return new PictureCollection(sheet);
	}

}
