/*
 * Stand-in for Aspose.Cells' SheetRender, which no registry here serves. It draws a sheet's used
 * range (the rows and columns of the cells that hold a value) as a grid with each cell's value as
 * Apache POI's DataFormatter shows it, in one RGB image with no alpha channel, written through the
 * JDK's ImageIO. It draws one page per sheet only: page 0, with onePagePerSheet set.
 */
package com.aspose.cells;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;

public class SheetRender {

	private static final int PADDING = 4;
	private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

	private final Worksheet worksheet;
	private final ImageOrPrintOptions options;

	public SheetRender(Worksheet worksheet, ImageOrPrintOptions options) {
		this.worksheet = worksheet;
		this.options = options;
	}

	public void toImage(int pageIndex, OutputStream output) throws IOException {
		if (pageIndex != 0 || !options.onePagePerSheet) {
			throw new IllegalArgumentException("The Cells stand-in draws page 0 of one page per sheet only");
		}
		List<Cell> cells = worksheet.getCells().withValues();
		int firstRow = cells.stream().mapToInt(Cell::getRowIndex).min().orElse(0);
		int firstColumn = cells.stream().mapToInt(Cell::getColumnIndex).min().orElse(0);
		int rows = cells.stream().mapToInt(Cell::getRowIndex).max().orElse(-1) - firstRow + 1;
		int columns = cells.stream().mapToInt(Cell::getColumnIndex).max().orElse(-1) - firstColumn + 1;

		DataFormatter formatter = new DataFormatter();
		FormulaEvaluator evaluator = worksheet.sheet.getWorkbook().getCreationHelper().createFormulaEvaluator();
		String[][] texts = new String[rows][columns];
		for (Cell cell : cells) {
			texts[cell.getRowIndex() - firstRow][cell.getColumnIndex() - firstColumn] = formatter.formatCellValue(cell, evaluator);
		}

		FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(FONT);
		int rowHeight = metrics.getHeight() + 2 * PADDING;
		int[] left = new int[columns + 1];
		for (int c = 0; c < columns; c++) {
			int width = 40;
			for (String[] row : texts) {
				width = Math.max(width, row[c] == null ? 0 : metrics.stringWidth(row[c]) + 2 * PADDING);
			}
			left[c + 1] = left[c] + width;
		}

		BufferedImage image = new BufferedImage(left[columns] + 1, rows * rowHeight + 1, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		graphics.setPaint(Color.WHITE);
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		graphics.setFont(FONT);
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				graphics.setPaint(Color.LIGHT_GRAY);
				graphics.drawRect(left[c], r * rowHeight, left[c + 1] - left[c], rowHeight);
				if (texts[r][c] != null) {
					graphics.setPaint(Color.BLACK);
					graphics.drawString(texts[r][c], left[c] + PADDING, r * rowHeight + PADDING + metrics.getAscent());
				}
			}
		}
		graphics.dispose();
		ImageIO.write(image, options.imageFormat.imageIoName, output);
	}

}
