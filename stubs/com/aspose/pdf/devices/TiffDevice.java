/*
 * Stand-in for Aspose.Pdf's TiffDevice, which no registry here serves: PDFBox renders each page at
 * the resolution and depth given, and the JDK's ImageIO writes the pages, in order, as the frames
 * of one TIFF with the compression given (see TiffSettings for the codes).
 */
package com.aspose.pdf.devices;

import com.aspose.TiffFrameWriter;
import com.aspose.pdf.Document;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class TiffDevice {

	private final Resolution resolution;
	private final TiffSettings settings;

	public TiffDevice(Resolution resolution, TiffSettings settings) {
		this.resolution = resolution;
		this.settings = settings;
	}

	public void process(Document document, OutputStream output) throws IOException {
		PDDocument pdf = document.getPdfBoxDocument();
		PDFRenderer renderer = new PDFRenderer(pdf);
		TiffFrameWriter.write(pdf.getNumberOfPages(), page -> renderer.renderImageWithDPI(page, resolution.dpi, settings.imageType), settings.compression, output);
	}

}
