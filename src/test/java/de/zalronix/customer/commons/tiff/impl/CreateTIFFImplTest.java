package de.zalronix.customer.commons.tiff.impl;

import static de.zalronix.customer.commons.PdfFiles.writePdf;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalronix.customer.commons.tiff.CreateTIFF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreateTIFFImplTest {

	private final CreateTIFF createTIFF = CreateTIFFImpl.INSTANCE;

	/** Reads the tiff and checks its frame count, and the width and bits a pixel of each frame. */
	private static void assertFrames(byte[] tiff, int frames, int width, int bitsPerPixel) throws IOException {
		try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(tiff))) {
			ImageReader reader = ImageIO.getImageReaders(in).next();
			reader.setInput(in);
			assertEquals(frames, reader.getNumImages(true));
			for (int i = 0; i < frames; i++) {
				assertTrue(Math.abs(reader.getWidth(i) - width) <= 1, "frame width " + reader.getWidth(i));
				assertEquals(bitsPerPixel, reader.getRawImageType(i).getColorModel().getPixelSize());
			}
		}
	}

	@Test
	void rendersEveryPageAtTheConfiguredResolution(@TempDir File dir) throws IOException {
		File pdf = writePdf(new File(dir, "two.pdf"), "Seite eins", "Seite zwei");

		assertFrames(createTIFF.createFromPDF(pdf.getPath(), null), 2, 2481, 24);
		// Black and white, CCITT T.6, at 72 dpi: an A4 page is 595 pixels wide.
		assertFrames(createTIFF.createFromPDF(pdf.getPath(), TiffConfiguration.build(72, 4, 1)), 2, 595, 1);
	}

	@Test
	void unreadableInputGivesNullOrNothing(@TempDir File dir) throws IOException {
		assertNull(createTIFF.createFromPDF(new File(dir, "missing.pdf").getPath(), null));
		assertArrayEquals(new byte[0], createTIFF.createFromPDF("no pdf".getBytes(StandardCharsets.UTF_8), null));

		// The second page, 200 inches square, is too large to render at 300 dpi: no tiff of the
		// first page alone comes back.
		ByteArrayOutputStream plan = new ByteArrayOutputStream();
		try (PDDocument doc = new PDDocument()) {
			doc.addPage(new PDPage(PDRectangle.A4));
			doc.addPage(new PDPage(new PDRectangle(14400, 14400)));
			doc.save(plan);
		}
		assertArrayEquals(new byte[0], createTIFF.createFromPDF(plan.toByteArray(), null));
	}

}
