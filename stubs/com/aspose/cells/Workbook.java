/*
 * Stand-in for Aspose.Cells' Workbook, which no registry here serves: Apache POI's WorkbookFactory
 * reads an .xls or .xlsx.
 */
package com.aspose.cells;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.ss.usermodel.WorkbookFactory;

public class Workbook {

	private final org.apache.poi.ss.usermodel.Workbook workbook;

	public Workbook(InputStream input) throws IOException {
		workbook = WorkbookFactory.create(input);
	}

	public WorksheetCollection getWorksheets() {
		return new WorksheetCollection(workbook);
	}

}
