/*
 * Stand-in for Aspose.Words' Document, which no registry here serves. It reads the paragraphs' text
 * of a .docx (Apache POI's XWPF), a .doc (POI's HWPF) or an .rtf (the JDK's RTFEditorKit), told
 * apart by their content (POI's FileMagic); save(path) writes that text as a pdf that flows onto as
 * many pages as it needs (iText). getPageCount and save(OutputStream, SaveOptions) are only reached
 * by code that no job runs: they throw.
 */
package com.aspose.words;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

public class Document {

	private static final String NOT_SUPPORTED = "Not in the Aspose stand-in: no job reaches it.";

	private final List<String> paragraphs = new ArrayList<>();

	/**
	 * @throws IOException when the input is no .docx, .doc or .rtf
	 */
	public Document(InputStream input) throws IOException {
		InputStream in = FileMagic.prepareToCheckMagic(input);
		FileMagic magic = FileMagic.valueOf(in);
		if (magic == FileMagic.OOXML) {
			try (XWPFDocument docx = new XWPFDocument(in)) {
				for (XWPFParagraph paragraph : docx.getParagraphs()) {
					paragraphs.add(paragraph.getText());
				}
			}
		} else if (magic == FileMagic.OLE2) {
			try (WordExtractor doc = new WordExtractor(new HWPFDocument(in))) {
				for (String paragraph : doc.getParagraphText()) {
					paragraphs.add(paragraph.stripTrailing());
				}
			}
		} else if (magic == FileMagic.RTF) {
			DefaultStyledDocument rtf = new DefaultStyledDocument();
			try {
				new RTFEditorKit().read(in, rtf, 0);
				paragraphs.addAll(List.of(rtf.getText(0, rtf.getLength()).split("\n")));
			} catch (BadLocationException e) {
				throw new IOException(e);
			}
		} else {
			throw new IOException("Not a .docx, .doc or .rtf document: " + magic);
		}
	}

	public int getPageCount() {
		throw new UnsupportedOperationException(NOT_SUPPORTED);
	}

	/** Writes the paragraphs as a pdf; a document with no text gives one blank page. */
	public void save(String path) throws IOException, DocumentException {
		// Writes a pdf whatever the path's extension, unlike Aspose.Words, which picks the save
		// format from that extension.
		com.lowagie.text.Document pdf = new com.lowagie.text.Document();
		try (OutputStream out = new FileOutputStream(path)) {
			PdfWriter writer = PdfWriter.getInstance(pdf, out);
			pdf.open();
			writer.setPageEmpty(false);
			for (String paragraph : paragraphs) {
				pdf.add(new Paragraph(paragraph));
			}
			pdf.close();
		}
	}

	public void save(OutputStream output, SaveOptions options) {
		throw new UnsupportedOperationException(NOT_SUPPORTED);
	}

}
