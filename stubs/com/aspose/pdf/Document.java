/*
 * Stand-in for Aspose.Pdf's Document, which no registry here serves: PDFBox loads the pdf.
 */
package com.aspose.pdf;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

public class Document implements Closeable {

	private final PDDocument pdf;

	/**
	 * @throws IOException when the bytes are no pdf
	 */
	public Document(InputStream input) throws IOException {
		pdf = Loader.loadPDF(input.readAllBytes());
	}

	/** Releases the loaded pdf. */
	@Override
	public void close() throws IOException {
		pdf.close();
	}

	/** The loaded pdf, for the stand-in's TiffDevice. */
	public PDDocument getPdfBoxDocument() {
		return pdf;
	}

}
