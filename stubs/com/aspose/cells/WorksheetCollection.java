/*
 * Stand-in for Aspose.Cells' WorksheetCollection, which no registry here serves: the sheets of a
 * workbook read by Apache POI, in order.
 */
package com.aspose.cells;

public class WorksheetCollection {

	private final org.apache.poi.ss.usermodel.Workbook workbook;

	WorksheetCollection(org.apache.poi.ss.usermodel.Workbook workbook) {
		this.workbook = workbook;
	}

	public int getCount() {
		return workbook.getNumberOfSheets();
	}

	public Worksheet get(int index) {
		return new Worksheet(workbook.getSheetAt(index));
	}

}
