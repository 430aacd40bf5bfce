/*
 * Stand-in for Aspose.Cells' ChartCollection, which no registry here serves: the charts of a
 * sheet, read by Apache POI.
 */
package com.aspose.cells;

import org.apache.poi.hssf.usermodel.HSSFChart;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFDrawing;

public class ChartCollection {

	private final Sheet sheet;

	ChartCollection(Sheet sheet) {
		this.sheet = sheet;
	}

	public int getCount() {
		if (sheet instanceof HSSFSheet) {
			return HSSFChart.getSheetCharts((HSSFSheet) sheet).length;
		}
		Drawing<?> drawing = sheet.getDrawingPatriarch();
		return drawing instanceof XSSFDrawing ? ((XSSFDrawing) drawing).getCharts().size() : 0;
	}

}
