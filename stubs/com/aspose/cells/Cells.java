/*
 * Stand-in for Aspose.Cells' Cells, which no registry here serves: the cells of a sheet that hold
 * a value, read by Apache POI.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class Cells {

	private final Sheet sheet;

	Cells(Sheet sheet) {
		this.sheet = sheet;
	}

	public int getCount() {
		return withValues().size();
	}

	/** The cells that hold a value, for the stand-in's SheetRender. */
	List<Cell> withValues() {
		List<Cell> cells = new ArrayList<>();
		for (Row row : sheet) {
			for (Cell cell : row) {
				if (cell.getCellType() != CellType.BLANK) {
					cells.add(cell);
				}
			}
		}
		return cells;
	}

}
