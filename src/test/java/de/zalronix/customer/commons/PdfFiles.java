package de.zalronix.customer.commons;

import com.aspose.TiffFrameWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Makes the pdfs and images the tests feed in, and reads back the pdfs that come out.
 */
public final class PdfFiles {

	private PdfFiles() {
	}

	/** Writes an A4 pdf with one page for each text. */
	public static File writePdf(File file, String... pageTexts) throws IOException {
		try (PDDocument doc = new PDDocument()) {
			for (String text : pageTexts) {
				PDPage page = new PDPage(PDRectangle.A4);
				doc.addPage(page);
				try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
					content.beginText();
					content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
					content.newLineAtOffset(72, 700);
					content.showText(text);
					content.endText();
				}
			}
			doc.save(file);
		}
		return file;
	}

	/** An RGB image with a band of a second colour, so that frames and pages can be told apart. */
	public static BufferedImage picture(int width, int height, int rgb) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				image.setRGB(x, y, y < height / 2 ? rgb : 0xFFFFFF);
			}
		}
		return image;
	}

	/** Writes the images as the frames of one tiff. */
	public static File writeTiff(File file, BufferedImage... frames) throws IOException {
		try (OutputStream out = new FileOutputStream(file)) {
			TiffFrameWriter.write(frames.length, i -> frames[i], null, out);
		}
		return file;
	}

	/** The text of each page of the pdf, in order, read top to bottom. */
	public static List<String> pageTexts(File pdf) throws IOException {
		List<String> texts = new ArrayList<>();
		try (PDDocument doc = Loader.loadPDF(pdf)) {
			PDFTextStripper stripper = new PDFTextStripper();
			stripper.setSortByPosition(true);
			for (int i = 1; i <= doc.getNumberOfPages(); i++) {
				stripper.setStartPage(i);
				stripper.setEndPage(i);
				texts.add(stripper.getText(doc));
			}
		}
		return texts;
	}

	/** Whether each page draws an image. */
	public static List<Boolean> pageImages(File pdf) throws IOException {
		List<Boolean> images = new ArrayList<>();
		try (PDDocument doc = Loader.loadPDF(pdf)) {
			for (PDPage page : doc.getPages()) {
				boolean image = false;
				for (COSName name : page.getResources().getXObjectNames()) {
					image |= page.getResources().isImageXObject(name);
				}
				images.add(image);
			}
		}
		return images;
	}

}
