/*
 * Stand-in for Aspose.Cells' PictureCollection, which no registry here serves: the pictures in a
 * sheet's drawing, read by Apache POI.
 */
package com.aspose.cells;

import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.Sheet;

public class PictureCollection {

	private final Sheet sheet;

	PictureCollection(Sheet sheet) {
		this.sheet = sheet;
	}

	public int getCount() {
		Drawing<?> drawing = sheet.getDrawingPatriarch();
		int count = 0;
		if (drawing != null) {
			for (Object shape : drawing) {
				count += shape instanceof Picture ? 1 : 0;
			}
		}
		return count;
	}

}
