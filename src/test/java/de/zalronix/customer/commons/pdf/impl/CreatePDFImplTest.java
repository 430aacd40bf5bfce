package de.zalronix.customer.commons.pdf.impl;

import static de.zalronix.customer.commons.PdfFiles.pageImages;
import static de.zalronix.customer.commons.PdfFiles.pageTexts;
import static de.zalronix.customer.commons.PdfFiles.picture;
import static de.zalronix.customer.commons.PdfFiles.writePdf;
import static de.zalronix.customer.commons.PdfFiles.writeTiff;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalronix.customer.commons.pdf.CreatePDF;
import de.zalronix.customer.commons.pdf.model.ByteAttachment;
import de.zalronix.customer.commons.pdf.model.EmailContainer;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreatePDFImplTest {

	private final CreatePDF createPDF = CreatePDFImpl.INSTANCE;

	@TempDir
	File dir;

	private File write(String name, String text) throws IOException {
		File file = new File(dir, name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private List<String> convert(File file) throws IOException {
		createPDF.createPDF(file.getPath());
		return pageTexts(createPDF.generateOutputs(file.getPath()));
	}

	@Test
	void convertsTextJpegMessageAndPdfFiles() throws IOException {
		List<String> txt = convert(write("note.txt", "Hallo Welt\n"));
		assertEquals(1, txt.size());
		assertTrue(txt.get(0).contains("Attachment: note.txt"), txt.get(0));
		assertTrue(txt.get(0).contains("Dateigröße: 0,01kB"), txt.get(0));
		assertTrue(txt.get(0).contains("Hallo Welt"));

		File jpg = new File(dir, "photo.jpg");
		ImageIO.write(picture(200, 100, 0xFF0000), "jpg", jpg);
		assertTrue(convert(jpg).get(0).contains("Attachment: photo.jpg"));
		assertEquals(List.of(true), pageImages(new File(jpg.getPath() + ".pdf")));

		File msg = new File(dir, "mail.msg");
		try (POIFSFileSystem fs = new POIFSFileSystem(); FileOutputStream out = new FileOutputStream(msg)) {
			fs.createDocument(new java.io.ByteArrayInputStream("Text der Nachricht".getBytes(StandardCharsets.UTF_16LE)), "__substg1.0_1000001F");
			fs.writeFilesystem(out);
		}
		List<String> mail = convert(msg);
		assertTrue(mail.get(0).contains("Attachment: mail.msg") && mail.get(0).contains("Text der Nachricht"), mail.get(0));

		// The output of a .pdf is the input path itself.
		List<String> pdf = convert(writePdf(new File(dir, "doc.pdf"), "Erste Seite", "Zweite Seite"));
		assertEquals(2, pdf.size());
		assertTrue(pdf.get(0).contains("Attachment: doc.pdf") && pdf.get(0).contains("Seiten: 2") && pdf.get(0).contains("Erste Seite"), pdf.get(0));
		assertTrue(pdf.get(1).contains("Seite 2 (doc.pdf)") && pdf.get(1).contains("Zweite Seite"), pdf.get(1));
	}

	@Test
	void tiffGivesAPagePerFrame() throws IOException {
		File tiff = writeTiff(new File(dir, "scan.tif"), picture(300, 400, 0xFF0000), picture(300, 400, 0x00FF00), picture(300, 400, 0x0000FF));
		java.io.FilenameFilter frameFiles = (folder, name) -> name.startsWith("tempJPGConvetrion");
		File tmp = new File(System.getProperty("java.io.tmpdir"));
		java.util.Set<String> framesBefore = java.util.Set.of(tmp.list(frameFiles));
		List<String> pages = convert(tiff);
		assertEquals(framesBefore, java.util.Set.of(tmp.list(frameFiles)), "temporary frame files are left behind");
		assertEquals(3, pages.size());
		assertTrue(pages.get(0).contains("Attachment: scan.tif"), pages.get(0));
		assertTrue(pages.get(1).contains("Seite 2 (scan.tif)"), pages.get(1));
		assertTrue(pages.get(2).contains("Seite 3 (scan.tif)"), pages.get(2));
		assertEquals(List.of(true, true, true), pageImages(new File(tiff.getPath() + ".pdf")));
	}

	@Test
	void slideShowGivesAPagePerSlide() throws IOException {
		File pptx = new File(dir, "show.pptx");
		try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(pptx)) {
			for (String title : List.of("Erste Folie", "Zweite Folie")) {
				XSLFTextBox box = show.createSlide().createTextBox();
				box.setAnchor(new Rectangle(50, 50, 600, 80));
				box.setText(title);
			}
			show.write(out);
		}
		List<String> pages = convert(pptx);
		assertEquals(2, pages.size());
		assertTrue(pages.get(0).contains("Attachment: show.pptx"), pages.get(0));
		assertTrue(pages.get(1).contains("Seite 2 (show.pptx)"), pages.get(1));

		File ppt = new File(dir, "old.ppt");
		try (HSLFSlideShow show = new HSLFSlideShow(); FileOutputStream out = new FileOutputStream(ppt)) {
			show.createSlide().createTextBox().setText("Einzige Folie");
			show.write(out);
		}
		assertEquals(1, convert(ppt).size());
		assertEquals(List.of(true), pageImages(new File(ppt.getPath() + ".pdf")));
	}

	@Test
	void workbookGivesAPagePerSheetThatHoldsAnything() throws IOException {
		File xlsx = new File(dir, "book.xlsx");
		try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
			book.createSheet("Eins").createRow(0).createCell(0).setCellValue("Umsatz");
			book.createSheet("Leer");
			book.createSheet("Zwei").createRow(2).createCell(1).setCellValue(42.5);
			book.write(out);
		}
		List<String> pages = convert(xlsx);
		assertEquals(2, pages.size());
		assertTrue(pages.get(0).contains("Attachment: book.xlsx"), pages.get(0));
		assertTrue(pages.get(1).contains("Seite 2 (book.xlsx)"), pages.get(1));
		assertEquals(List.of(true, true), pageImages(new File(xlsx.getPath() + ".pdf")));
	}

	private File docx(String name, List<String> paragraphs) throws IOException {
		File file = new File(dir, name);
		try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
			paragraphs.forEach(text -> doc.createParagraph().createRun().setText(text));
			doc.write(out);
		}
		return file;
	}

	@Test
	void documentGivesItsPagesWithTheirText() throws IOException {
		String letter = convert(docx("letter.docx", List.of("Sehr geehrte Frau Meier,", "mit freundlichen Grüßen"))).get(0);
		assertTrue(letter.indexOf("Attachment: letter.docx") < letter.indexOf("Sehr geehrte Frau Meier,"), letter);
		assertTrue(letter.contains("mit freundlichen Grüßen"), letter);

		String note = convert(write("note.rtf", "{\\rtf1\\ansi Erster Absatz\\par Zweiter Absatz\\par}")).get(0);
		assertTrue(note.indexOf("Attachment: note.rtf") < note.indexOf("Erster Absatz") && note.contains("Zweiter Absatz"), note);

		List<String> pages = convert(docx("long.docx", java.util.Collections.nCopies(80, "Eine Zeile von vielen")));
		assertTrue(pages.size() >= 2 && pages.get(1).contains("Seite 2 (long.docx)"), pages.toString());
	}

	@Test
	void unsupportedExtensionGivesOneBlankPage() throws IOException {
		List<String> pages = convert(write("data.xyz", "unbekannt"));
		assertEquals(1, pages.size());
		assertEquals("", pages.get(0).trim());
	}

	@Test
	void noChunkLeavesOutHeadersOnlyForThatCall() throws IOException, InterruptedException {
		File txt = write("plain.txt", "Inhalt");
		createPDF.createPDFNoChunk(txt.getPath());
		String page = pageTexts(new File(txt.getPath() + ".pdf")).get(0);
		assertTrue(page.contains("Inhalt"));
		assertFalse(page.contains("Attachment:") || page.contains("Dateigröße"), page);

		assertTrue(convert(txt).get(0).contains("Attachment: plain.txt"));

		// A call without headers on another thread, held while it reads its input from a pipe, leaves
		// this thread's headers in place.
		File pipe = new File(dir, "pipe.txt");
		assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
		Thread noChunk = new Thread(() -> createPDF.createPDFNoChunk(pipe.getPath()));
		noChunk.start();
		try (FileOutputStream input = new FileOutputStream(pipe)) {
			assertTrue(convert(txt).get(0).contains("Attachment: plain.txt"));
			input.write("Aus der Leitung".getBytes(StandardCharsets.UTF_8));
		} finally {
			noChunk.join();
		}
		assertFalse(pageTexts(new File(pipe.getPath() + ".pdf")).get(0).contains("Attachment:"));
	}

	@Test
	void emailPageComesFirstOnlyWhenTheBodyHasText() throws IOException {
		ByteAttachment attachment = new ByteAttachment("Anhang".getBytes(StandardCharsets.UTF_8), "a.txt", "text/plain");
		File withBody = createPDF.createPDF(new File(dir, "mail").getPath(), new EmailContainer("Guten Tag", List.of(attachment)));
		assertEquals(new File(dir, "mail.pdf"), withBody);
		List<String> pages = pageTexts(withBody);
		assertEquals(2, pages.size());
		assertTrue(pages.get(0).contains("E-Mail") && pages.get(0).contains("Guten Tag"), pages.get(0));
		assertTrue(pages.get(1).contains("Attachment: a.txt"));

		File emptyBody = createPDF.createPDF(new File(dir, "empty").getPath(), new EmailContainer("", List.of(attachment)));
		pages = pageTexts(emptyBody);
		assertEquals(1, pages.size());
		assertTrue(pages.get(0).contains("Attachment: a.txt"));
	}

	@Test
	void filesGoIntoOnePdfAfterAnAddressPage() throws IOException {
		String dest = new File(dir, "all.pdf").getPath();
		createPDF.createPDFFromFiles(dest, write("one.txt", "Eins"), writePdf(new File(dir, "two.pdf"), "Zwei"));
		List<String> pages = pageTexts(new File(dest));
		assertEquals(3, pages.size());
		assertTrue(pages.get(0).contains("Von: " + dest) && pages.get(0).contains("Nach: " + dest + "\n"), pages.get(0));
		assertTrue(pages.get(1).contains("Attachment: one.txt") && pages.get(1).contains("Eins"));
		assertTrue(pages.get(2).contains("Attachment: two.pdf") && pages.get(2).contains("Zwei"));
	}

	@Test
	void outputKeepsAPdfExtensionInAnyCase() throws IOException {
		File upper = new File(dir, "x.PDF");
		assertEquals(upper, createPDF.generateOutputs(upper.getPath()));
		File plain = createPDF.generateOutputs(new File(dir, "x").getPath());
		assertEquals(new File(dir, "x.pdf"), plain);
		assertTrue(plain.exists());
	}

}
