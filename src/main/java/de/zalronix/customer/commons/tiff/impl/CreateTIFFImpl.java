/*
 * Single enum instance that turns a PDF into TIFF bytes with Aspose. The path overload reads the
 * file into memory and hands the bytes to the byte overload. The byte overload applies licenses,
 * fills in a default configuration when none is given, opens the document and renders it through a
 * TiffDevice into an in-memory stream. Failures are logged, not thrown: an unreadable file gives
 * null, and a failed conversion gives an empty array.
 */
package de.zalronix.customer.commons.tiff.impl;

import com.aspose.pdf.Document;
import com.aspose.pdf.devices.Resolution;
import com.aspose.pdf.devices.TiffDevice;
import com.aspose.pdf.devices.TiffSettings;
import com.google.common.io.Files;

import de.zalronix.customer.commons.Errors;
import de.zalronix.customer.commons.pdf.aspose.AsposeLicenseRegistry;
import de.zalronix.customer.commons.pdf.impl.CreatePDFImpl;
import de.zalronix.customer.commons.tiff.CreateTIFF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum CreateTIFFImpl implements CreateTIFF {

	INSTANCE;

	private static final Logger logger = LoggerFactory.getLogger(CreateTIFFImpl.class);

	@Override
	public byte[] createFromPDF(String pdfPath, TiffConfiguration conf) {
		File pdfFile = new File(pdfPath);
		byte[] byteArray = null;
		try {
			// Reads the whole file into memory. An IOException leaves byteArray null, and that
			// null is returned.
			byteArray = createFromPDF(Files.toByteArray(pdfFile), conf);
		} catch (IOException e) {
			logger.error(Errors.ERROR_FILE, e);
		}

		return byteArray;
	}

	@Override
	public byte[] createFromPDF(final byte[] pdfBytes, TiffConfiguration conf) {
		// Licenses are applied before any Aspose object is created. After the first success this
		// is only a flag check.
		setUpAspose();
		// With no configuration the defaults are used: 300 dpi, compression 0, depth 3.
		if (conf == null) {
			conf = TiffConfiguration.getDefault();
		}
		ByteArrayOutputStream imageStream = new ByteArrayOutputStream();
		// Declared outside the try so the finally block can pass it on. It is still null if
		// opening the document failed.
		Document pdfDocument = null;
		try {
			InputStream input = new ByteArrayInputStream(pdfBytes);
			pdfDocument = new Document(input);
			TiffSettings tiffSettings = new TiffSettings();

			tiffSettings.setDepth(conf.getDepth());
			tiffSettings.setCompression(conf.getCompression());

			Resolution resolution = new Resolution(conf.getDpi());
			TiffDevice tiffDevice = new TiffDevice(resolution, tiffSettings);
			tiffDevice.process(pdfDocument, imageStream);
		} catch (Exception e) {
			logger.error(Errors.ERROR_CONVERTING_TIFF, e);
			// A tiff cut off by the failure is dropped, so any failure returns an empty array.
			imageStream.reset();
		} finally {
			CreatePDFImpl.close(pdfDocument);
		}
		return imageStream.toByteArray();
	}

	private void setUpAspose() {
		AsposeLicenseRegistry.getInstance().setUp();
	}

}
