/*
 * Builds one PDF/A-1a file with iText from e-mail text and attachment bytes, turning each
 * attachment into text paragraphs or page images. The single-file entry point wraps the file into
 * an EmailContainer, and createPDFFromFiles reads its files directly. Either path then opens the
 * document, starts a new page per attachment and hands the bytes to addPagesFromBytes, which picks
 * converters by file-name suffix. Word files are converted to PDF, slides to TIFF and sheets to
 * PNG, and then they follow the same image paths as native PDFs and TIFFs. The per-thread chunk
 * flag, read by the converters, decides whether headers and captions appear, and the Aspose
 * license is registered before any conversion. Each converter catches and logs its own errors, so
 * a failing attachment stops where it failed while the others are still written.
 */
package de.zalronix.customer.commons.pdf.impl;

import com.aspose.cells.ImageFormat;
import com.aspose.cells.ImageOrPrintOptions;
import com.aspose.cells.SheetRender;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;
import com.aspose.cells.WorksheetCollection;
import com.aspose.imaging.Image;
import com.aspose.imaging.fileformats.jpeg.JpegImage;
import com.aspose.imaging.fileformats.tiff.TiffFrame;
import com.aspose.imaging.fileformats.tiff.TiffImage;
import com.aspose.imaging.imageoptions.JpegOptions;
import com.aspose.slides.Presentation;
import com.aspose.slides.PresentationEx;
import com.aspose.words.ImageSaveOptions;
import com.aspose.words.SaveOptions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.io.ByteSource;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closer;
import com.google.common.io.Files;
import com.google.common.io.Resources;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import de.zalronix.customer.commons.Errors;
import de.zalronix.customer.commons.pdf.CreatePDF;
import de.zalronix.customer.commons.pdf.SupportedAttachments;
import de.zalronix.customer.commons.pdf.aspose.AsposeLicenseRegistry;
import de.zalronix.customer.commons.pdf.model.ByteAttachment;
import de.zalronix.customer.commons.pdf.model.EmailContainer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.IOUtils;
import org.apache.poi.hsmf.MAPIMessage;
import org.apache.poi.hsmf.exceptions.ChunkNotFoundException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A single-constant enum, so INSTANCE is the one shared converter; apart from the per-thread chunk
 * flag, all state of a call lives in locals.
 */
public enum CreatePDFImpl implements CreatePDF {

	INSTANCE;

	private static final Logger logger = LoggerFactory.getLogger(CreatePDFImpl.class);

	/**
	 * Points kept free across the page width when images are fitted; the height reserve is the
	 * local verticalOffset in scaleImageToFitDocument.
	 */
	private static final int HORIZONTAL_OFFSET = 80;

	/**
	 * Held for each thread, so that a call on one thread does not change another's output. When
	 * false, attachment headers, page-count chunks and per-page captions are left out.
	 */
	private final ThreadLocal<Boolean> chunk = ThreadLocal.withInitial(() -> true);

	/**
	 * Converts one file into a PDF next to it. The e-mail text is null, so no leading page is
	 * made, and IO errors are only logged.
	 */
	@Override
	public void createPDF(String path) {

		// The input path also serves as the output path. Because generateOutputs only appends
		// ".pdf" when it is missing, "a.pdf" is written over itself.
		final File inputFile = new File(path);

		try {
			// The whole file is read into memory here, before createPDF(path, ec) truncates the
			// output. This order is what lets an input that already ends in .pdf be its own
			// destination. probeContentType may return null.
			ByteAttachment byteAttachment = new ByteAttachment(Files.toByteArray(inputFile), inputFile.getName(), java.nio.file.Files.probeContentType(Paths.get(path)));
			EmailContainer ec = new EmailContainer(null, Lists.newArrayList(byteAttachment));
			createPDF(path, ec);
		} catch (IOException e) {
			logger.error(Errors.ERROR_FILE, e);
		}

	}

	@Override
	public void createPDFNoChunk(String path) {
		// The flag is this thread's, and it is set back to true when the call ends.
		chunk.set(false);
		try {
			createPDF(path);
		} finally {
			// remove() drops the value, so the next get() on this thread falls back to the
			// withInitial default.
			chunk.remove();
		}
	}

	/**
	 * Null-tolerant close used for the imaging objects, so cleanup in finally blocks cannot throw
	 * and hide the original error.
	 */
	public static void close(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
			// intentionally swallowed
		}
	}

	/**
	 * Returns the output file whether or not every attachment converted, and null only if
	 * generateOutputs itself failed. Each container adds an optional e-mail page followed by its
	 * attachments, in argument order.
	 */
	@Override
	public File createPDF(String path, EmailContainer... emailContainers) {

		File pdfOutput = null;
		FileOutputStream pdfOut = null;

		Document document = null;
		PdfWriter writer = null;

		try {

			pdfOutput = generateOutputs(path);

			// Opened here rather than inside constructPDFWriter, so that this method owns the
			// stream and closes it last in finally.
			pdfOut = new FileOutputStream(pdfOutput);

			// The license is registered before any converter touches a Word, slide, image or
			// workbook file.
			setUpAspose();
			document = new Document();
			// Version 1.4 with PDF/A-1a conformance. Tagging and XMP metadata are set on the writer
			// before document.open(), because they must be configured before the document is
			// opened.
			writer = constructPDFWriter(document, pdfOut, PdfWriter.PDF_VERSION_1_4, PdfWriter.PDFA1A);
			// Loaded once per call and shared by every heading, caption and text paragraph of the
			// document.
			final BaseFont bf = getBaseFont();
			document.open();

			for (EmailContainer ec : emailContainers) {
				final String emailContent = ec.getEmail();

				// A null or empty body adds no leading page, so the first attachment starts the
				// output.
				if (emailContent != null && !emailContent.isEmpty()) {
					// iText's newPage does nothing while the current page is still empty, so the
					// first item of the document lands on page 1 and not after a blank page.
					document.newPage();
					addLeadingPage(document, emailContent, bf);
				}

				for (ByteAttachment byteAttachment : ec.getAttachments()) {
					document.newPage();
					logger.debug("Computing: " + byteAttachment.getFileName());

					addPagesFromBytes(document, writer, bf, byteAttachment.getBytes(), byteAttachment.getFileName());
				}
			}

		} catch (URISyntaxException | IOException e) {
			logger.error(Errors.ERROR_FILE, e);
		} catch (ChunkNotFoundException | DocumentException e) {
			logger.error(Errors.ERROR_CONVERTING, e);
		} catch (Exception e) {
			logger.error(Errors.ERROR_DEFAULT, e);
		} finally {
			// The document is closed before the writer, so iText finishes the last page and the
			// trailer before the writer is flushed.
			try {
				if (document != null && document.isOpen()) {
					document.close();
				}
				if (writer != null) {
					writer.flush();
					writer.close();
				}
			} catch (Exception e) {
				logger.error(Errors.ERROR_DEFAULT, e);
				e.printStackTrace();
			}
			// Closed last and quietly, even when closing the document or writer threw.
			if (pdfOut != null) {
				IOUtils.closeQuietly(pdfOut);
			}
		}
		return pdfOutput;
	}

	/**
	 * Adds an underlined 11pt "E-Mail" heading and then the body as justified 9pt text. A failure
	 * is logged, and any text already added stays on the page.
	 */
	private void addLeadingPage(Document document, final String email, final BaseFont bf) {
		try {
			Font std = new Font(bf, 9);
			Font big = new Font(bf, 11);

			Paragraph att = new Paragraph("", std);

			att.setKeepTogether(true);
			Chunk c = new Chunk("E-Mail\n", big);
			// Underline thickness of 0.9pt, drawn 1pt below the baseline; captions use a thinner
			// 0.4pt line.
			c.setUnderline(0.9f, -1.0f);
			att.add(c);

			document.add(att);

			final Paragraph p = new Paragraph(email, std);
			p.setAlignment(Paragraph.ALIGN_JUSTIFIED);
			document.add(p);
		} catch (Exception e) {
			logger.error(Errors.ERROR_CONVERTING, e);
		}
	}

	/**
	 * Writes the given files into one PDF. It returns nothing, and the output name comes from
	 * generateOutputs, so "out" becomes "out.pdf".
	 */
	@Override
	public void createPDFFromFiles(String path, File... inputFiles) {

		Document document = null;
		PdfWriter writer = null;
		try {
			setUpAspose();

			document = new Document();
			File pdfOutput = generateOutputs(path);
			// The File overload opens its own FileOutputStream, which the writer owns.
			writer = constructPDFWriter(document, pdfOutput, PdfWriter.PDF_VERSION_1_4, PdfWriter.PDFA1A);
			final BaseFont bf = getBaseFont();
			document.open();

			Font std = new Font(bf, 9);
			// The header shows the path as given and the file that is written.
			document.add(new Paragraph("Von: " + path + "\n" + "Nach: " + pdfOutput.getPath() + "\n", std));

			// With no input files, the result holds only the "Von/Nach" header page.
			for (File file : inputFiles) {
				final String docName = file.getName();
				logger.debug("Computing: " + docName);

				// The header already fills page 1, so each file, the first included, starts on a
				// fresh page.
				document.newPage();
				addPagesFromFile(document, writer, bf, file, docName);
			}

		} catch (DocumentException e) {
			logger.error(Errors.ERROR_CONVERTING, e);
		} catch (URISyntaxException e) {
			logger.error(Errors.ERROR_FILE, e);
		} catch (IOException e) {
			logger.error(Errors.ERROR_FILE, e);
		} catch (ChunkNotFoundException e) {
			logger.error(Errors.ERROR_CONVERTING, e);
		} finally {
			// Closed however the conversion ends, so the pages written so far are kept and the
			// stream opened in constructPDFWriter is released.
			if (document != null && document.isOpen()) {
				document.close();
			}
			if (writer != null) {
				writer.close();
			}
		}

	}

	private void setUpAspose() {
		AsposeLicenseRegistry.getInstance().setUp();
	}

	/**
	 * Reads verdana.ttf from this class's package on the classpath into memory and builds a font
	 * from those bytes. Guava's getResource throws if the resource is absent.
	 */
	private BaseFont getBaseFont() throws URISyntaxException, DocumentException, IOException {
		final String fontName = "verdana.ttf";
		Closer closer = Closer.create();
		BaseFont bf = null;
		try {
			@SuppressWarnings("UnstableApiUsage")
			final URL url = Resources.getResource(CreatePDFImpl.class, fontName);
			@SuppressWarnings("UnstableApiUsage")
			final InputStream fontStream = closer.register(url.openStream());
			@SuppressWarnings("UnstableApiUsage")
			final byte[] fontBytes = ByteStreams.toByteArray(fontStream);

			logger.debug("Using {}", fontName);

			// The bytes are passed in, so the name only labels the font and acts as the cache key.
			// CP1252 covers German umlauts, and embedding is what PDF/A requires of fonts.
			bf = BaseFont.createFont(fontName, BaseFont.CP1252, BaseFont.EMBEDDED, BaseFont.CACHED, fontBytes, null, false);

		} catch (Throwable e) {
			// Closer.rethrow passes IOException and unchecked throwables through unchanged and
			// wraps other checked ones in a RuntimeException, after recording them so that close()
			// failures do not mask them.
			throw closer.rethrow(e);
		} finally {
			closer.close();
		}
		return bf;
	}

	/**
	 * Ensures a .pdf name and an existing file. "out" becomes "out.pdf", "out.PDF" is kept, and
	 * "report.txt" becomes "report.txt.pdf". An existing file is left in place and later truncated
	 * by the FileOutputStream.
	 */
	@Override
	public File generateOutputs(String destinationFile) throws IOException {
		final String pdf = "pdf";

		if (!pdf.equalsIgnoreCase(Files.getFileExtension(destinationFile))) {
			destinationFile += ".pdf";
		}
		File outputFile = new File(destinationFile);

		if (!outputFile.exists()) {
			//noinspection ResultOfMethodCallIgnored
			outputFile.createNewFile();
		}
		return outputFile;
	}

	private PdfWriter constructPDFWriter(Document document, File pdfOutput, com.lowagie.text.pdf.PdfName pdfVersion, int pdfConformance) throws DocumentException, FileNotFoundException {
		return constructPDFWriter(document, new FileOutputStream(pdfOutput), pdfVersion, pdfConformance);

	}

	/**
	 * PdfWriter.getInstance registers the writer as a listener of the document, so every later add
	 * and newPage goes through it.
	 */
	private PdfWriter constructPDFWriter(Document document, FileOutputStream pdfOutput, com.lowagie.text.pdf.PdfName pdfVersion, int pdfConformance) throws DocumentException, FileNotFoundException {
		PdfWriter writer = PdfWriter.getInstance(document, pdfOutput);
		writer.setPdfVersion(pdfVersion);
		writer.setTagged();
		writer.setPDFXConformance(pdfConformance);
		writer.setMargins(10, 10, 10, 10);
		writer.createXmpMetadata();
		return writer;
	}

	/**
	 * Reads the whole file into memory and matches on the file's own name.
	 */
	private void addPagesFromFile(Document document, PdfWriter writer, BaseFont bf, File file, String docName) throws IOException, ChunkNotFoundException {
		addPagesFromBytes(document, writer, bf, Files.toByteArray(file), file.getName());
	}

	private void addPagesFromBytes(Document document, PdfWriter writer, BaseFont bf, byte[] fileBytes, final String fileName) throws IOException, ChunkNotFoundException {

		String normalizedFileName = fileName;
		// Matching is case-insensitive, so "SCAN.TIF" is treated like "scan.tif". A name with no
		// supported extension adds nothing beyond the blank page the caller already started, which
		// is marked as used so that iText keeps it.
		writer.setPageEmpty(false);
		if (!Strings.isNullOrEmpty(fileName)) {
			normalizedFileName = fileName.toLowerCase();
		}

		// The checks are separate ifs, not an else chain, so a name is tested against every group.
		if (normalizedFileName.endsWith(SupportedAttachments.JPG.toFileExtension()) || normalizedFileName.endsWith(SupportedAttachments.JPEG.toFileExtension())) {
			attSimpleAttachment(document, fileBytes, fileName, bf);
		}
		if (normalizedFileName.endsWith(SupportedAttachments.TIF.toFileExtension()) || normalizedFileName.endsWith(SupportedAttachments.TIFF.toFileExtension())) {
			attMultiAttachmentFromTiff(document, fileBytes, fileName, bf);
		}
		if (normalizedFileName.endsWith(SupportedAttachments.TXT.toFileExtension())) {
			attSimpleAttachmentFromTXTBytes(document, fileName, fileBytes, bf);
		}

		if (normalizedFileName.endsWith(SupportedAttachments.MSG.toFileExtension())) {
			attSimpleAttachmentFromMSG(document, fileName, fileBytes, bf);
		}

		if (normalizedFileName.endsWith(SupportedAttachments.RTF.toFileExtension()) || normalizedFileName.endsWith(SupportedAttachments.DOC.toFileExtension()) || normalizedFileName.endsWith(SupportedAttachments.DOCX.toFileExtension())) {
			attMultiAttachmentFromDocPDF(writer, document, fileName, fileBytes, bf);
		}

		if (normalizedFileName.endsWith(SupportedAttachments.XLS.toFileExtension()) || normalizedFileName.endsWith(SupportedAttachments.XLSX.toFileExtension())) {
			attMultiAttachmentFromXls(document, fileName, fileBytes, bf);
		}

		if (normalizedFileName.endsWith(SupportedAttachments.PDF.toFileExtension())) {
			attMultiAttachmentFromPdf(writer, document, fileName, fileBytes, bf);
		}

		if (normalizedFileName.endsWith(SupportedAttachments.PPT.toFileExtension()) || normalizedFileName.endsWith(SupportedAttachments.PPTX.toFileExtension()) || normalizedFileName.endsWith(SupportedAttachments.PPSX.toFileExtension()) || normalizedFileName.endsWith(SupportedAttachments.PPS.toFileExtension())) {
			attMultiAttachmentFromPptNew(document, fileName, fileBytes, bf);
		}
	}

	/**
	 * Loads a Word or RTF file, saves it as a PDF into a temp file, reads the bytes back and
	 * imports them through attMultiAttachmentFromPdf, which adds the header and page captions. On
	 * failure nothing is added and the error is logged.
	 */
	private void attMultiAttachmentFromDocPDF(PdfWriter writer, Document document, String fileName, byte[] fileBytes, BaseFont bf) {

		Closer closer = Closer.create();
		try {
			com.aspose.words.Document docDocument;

			try {
				ByteSource asByteSource = ByteSource.wrap(fileBytes);
				InputStream openedBufferedStream = closer.register(asByteSource.openBufferedStream());
				docDocument = new com.aspose.words.Document(openedBufferedStream);
			} catch (Throwable e) {
				throw closer.rethrow(e);
			} finally {
				// The stream is closed as soon as the Document is built, since the loaded model no
				// longer needs it.
				closer.close();
			}

			File file = File.createTempFile("testDOC", ".pdf");
			byte[] byteArray;
			try {
				// The output format follows the temp file's .pdf extension.
				docDocument.save(file.getAbsolutePath());

				byteArray = Files.toByteArray(file);
			} finally {
				try {
					// Deleted in finally, so the temp file goes even when save or the read-back
					// fails.
					file.delete();
				} catch (Exception e) {
					logger.error("Could not delete the temp file left from the doc->pdf conversion", e);
				}
			}

			attMultiAttachmentFromPdf(writer, document, fileName, byteArray, bf);

		} catch (Exception e) {
			logger.error("Error converting DOC to PDF.", e);
		}

	}

	/**
	 * Parses an Outlook message and renders only its plain-text body as a text attachment. The
	 * header then shows the size of that body, not of the .msg file. A message with no text body
	 * throws and is logged.
	 */
	private void attSimpleAttachmentFromMSG(Document document, final String fileName, byte[] fileBytes, BaseFont bf) {

		Closer closer = Closer.create();
		try {
			MAPIMessage msg = null;

			try {
				ByteSource asByteSource = ByteSource.wrap(fileBytes);
				InputStream openedBufferedStream = closer.register(asByteSource.openBufferedStream());
				msg = new MAPIMessage(openedBufferedStream);
			} catch (Throwable e) {
				throw closer.rethrow(e);
			} finally {
				closer.close();
			}

			// getBytes and the later new String in the TXT path both use the platform charset, so
			// the text round-trips unchanged.
			attSimpleAttachmentFromTXTBytes(document, fileName, msg.getTextBody().getBytes(), bf);

		} catch (Exception e) {
			logger.error(Errors.ERROR_FILE, e);
		}

	}

	private void attMultiAttachmentFromPptNew(Document document, String fileName, byte[] fileBytes, BaseFont bf) {
		final File tempFile = convertPptToTiff(fileBytes, fileName);
		// An empty or missing TIFF, meaning the conversion failed, adds no pages. The temp file is
		// removed once its pages are in.
		if (tempFile != null && tempFile.isFile() && tempFile.length() > 0) {
			attMultiAttachmentFromTiff(document, tempFile, fileName, bf);
		}
		if (tempFile != null) {
			tempFile.delete();
		}
	}

	/**
	 * The .pptx and .ppsx suffixes go to PresentationEx and every other slide suffix goes to
	 * Presentation. Any failure is logged and yields null.
	 */
	private File convertPptToTiff(byte[] fileBytes, String fileName) {
		File tempFile = null;
		try {
			final String normalizedFileName = fileName.toLowerCase();
			if (normalizedFileName.endsWith(SupportedAttachments.PPTX.toFileExtension()) || normalizedFileName.endsWith(SupportedAttachments.PPSX.toFileExtension())) {
				tempFile = convertPPTXToTIFF(fileBytes);
			} else {
				tempFile = convertPPTToTIFF(fileBytes);
			}
		} catch (Exception e1) {
			logger.error(Errors.ERROR_CONVERTING, e1);
		}
		return tempFile;
	}

	/**
	 * Renders every slide into one multi-page TIFF in a temp file that the caller deletes.
	 * deleteOnExit still removes it at JVM exit if save throws and the caller never receives the
	 * file.
	 */
	private File convertPPTToTIFF(final byte[] bytes) throws IOException {
		File tempFile = File.createTempFile("tempPPTConvetrion", ".tiff");
		tempFile.deleteOnExit();

		Closer closer = Closer.create();
		Presentation pres = null;

		try {
			try {
				ByteSource asByteSource = ByteSource.wrap(bytes);
				InputStream openedBufferedStream = closer.register(asByteSource.openBufferedStream());
				pres = new Presentation(openedBufferedStream);
			} catch (Throwable e) {
				throw closer.rethrow(e);
			} finally {
				closer.close();
			}
		} catch (Exception e) {
			logger.error(Errors.ERROR_FILE, e);
		}

		// Save file as Tiff
		pres.save(tempFile.getAbsolutePath(), 5);

		return tempFile;
	}

	/**
	 * Same as convertPPTToTIFF, but loads the file through PresentationEx.
	 */
	private File convertPPTXToTIFF(final byte[] bytes) throws IOException {
		File tempFile = File.createTempFile("tempPPTConvetrion", ".tiff");
		tempFile.deleteOnExit();

		Closer closer = Closer.create();
		PresentationEx pres = null;
		try {
			try {
				ByteSource asByteSource = ByteSource.wrap(bytes);
				InputStream openedBufferedStream = closer.register(asByteSource.openBufferedStream());
				pres = new PresentationEx(openedBufferedStream);
			} catch (Throwable e) {
				throw closer.rethrow(e);
			} finally {
				closer.close();
			}
		} catch (Exception e) {
			logger.error(Errors.ERROR_FILE, e);
		}

		// Save file as Tiff
		pres.save(tempFile.getAbsolutePath(), 5);

		return tempFile;
	}

	/**
	 * Adds the header and then the bytes decoded with the platform charset as one justified 9pt
	 * paragraph.
	 */
	private void attSimpleAttachmentFromTXTBytes(Document document, String fileName, byte[] doc, BaseFont bf) {

		try {
			Font std = new Font(bf, 9);

			Paragraph att = addAttachmentHeader(fileName, doc.length, bf);
			document.add(att);

			String txt = new String(doc);
			Paragraph p = new Paragraph(txt, std);
			p.setAlignment(Paragraph.ALIGN_JUSTIFIED);
			document.add(p);
		} catch (Exception e) {
			logger.error(Errors.ERROR_CONVERTING, e);
		}

	}

	private void attMultiAttachmentFromTiff(Document document, File doc, String fileName, BaseFont bf) {
		try {
			attMultiAttachmentFromTiff(document, Files.toByteArray(doc), fileName, bf);
		} catch (IOException e) {
			logger.error(Errors.ERROR_FILE, e);
		}

	}

	/**
	 * Loads a multi-frame TIFF and adds each frame as an image. The first frame shares the page
	 * with the header, and every later frame gets its own page and caption. Input that is not a
	 * TIFF fails the cast and is logged.
	 */
	private void attMultiAttachmentFromTiff(Document document, byte[] fileBytes, String fileName, BaseFont bf) {

		Closer closer = Closer.create();
		TiffImage multiImage = null;
		File tempFile = null;

		try {
			try {
				ByteSource asByteSource = ByteSource.wrap(fileBytes);
				InputStream openedBufferedStream = closer.register(asByteSource.openBufferedStream());
				multiImage = (TiffImage) Image.load(openedBufferedStream);
			} catch (Throwable e) {
				throw closer.rethrow(e);
			} finally {
				closer.close();
			}

			Paragraph att = addAttachmentHeader(fileName, fileBytes.length, bf);
			document.add(att);

			// Get a list of the frames in the tiff file
			TiffFrame[] allFrames = multiImage.getFrames();

			// Write each frame to a temporary JPEG file and add it to the
			// document as an image
			tempFile = File.createTempFile("tempJPGConvetrion", ".jpg");
			int frameCounter = 1;
			for (TiffFrame tiffFrame : allFrames) {
				multiImage.setActiveFrame(tiffFrame);
				final com.aspose.imaging.Color[] pixels = multiImage.loadPixels(tiffFrame.getBounds());

				JpegOptions jpgCreateOptions = new JpegOptions();
				jpgCreateOptions.setSource(new com.aspose.imaging.sources.FileCreateSource(tempFile.getAbsolutePath(), true));
				JpegImage jpgImage = (JpegImage) Image.create(jpgCreateOptions, tiffFrame.getWidth(), tiffFrame.getHeight());
				jpgImage.savePixels(tiffFrame.getBounds(), pixels);
				jpgImage.save();

				// The bytes are copied into the iText image before the JPEG is closed and the file
				// is reused, so the page keeps this frame's pixels.
				com.lowagie.text.Image img = com.lowagie.text.Image.getInstance(Files.toByteArray(tempFile));
				close(jpgImage);

				// Frame 1 gets no "Seite 1" caption because it follows the attachment header on
				// the current page.
				if (frameCounter > 1) {
					document.newPage();

					if (chunk.get()) {
						Chunk cn = createPageChunk(frameCounter, fileName, bf, 9);
						document.add(cn);
					}
				}
				scaleImageToFitDocument(document, img);
				// TIFF frames are added without the grey border used for PDF pages, photos and
				// sheets.
				document.add(img);

				frameCounter++;
			}

		} catch (Exception e) {
			logger.error(Errors.ERROR_CONVERTING, e);
		} finally {
			// The tiff and the temporary JPEG are released however the conversion ends.
			close(multiImage);
			if (tempFile != null) {
				tempFile.delete();
			}
		}

	}

	/**
	 * Only shrinks images, keeping the aspect ratio. On the default A4 page (595 by 842pt), the
	 * limit is 515 by 722. A 1000 by 500 image scales by 0.515 to 515 by 257.5, and a 400 by 300
	 * image stays as it is.
	 */
	private void scaleImageToFitDocument(Document document, com.lowagie.text.Image img) {
		Rectangle pageSize = document.getPageSize();
		final int verticalOffset = 120;

		if (img.getWidth() > pageSize.getWidth() - HORIZONTAL_OFFSET || img.getHeight() > pageSize.getHeight() - verticalOffset) {
			img.scaleToFit(pageSize.getWidth() - HORIZONTAL_OFFSET, pageSize.getHeight() - verticalOffset);
		}
	}

	/**
	 * Places each page of a PDF as a scaled, bordered image that wraps the imported page, so
	 * vector content is kept. The header with its "Seiten" count is added only when chunk is on.
	 * The second page and every later one start a new page with a caption.
	 */
	private void attMultiAttachmentFromPdf(PdfWriter pw, Document document, final String fileName, byte[] fileBytes, BaseFont bf) {

		try {

			PdfReader reader = new PdfReader(fileBytes);
			int pagesCount = reader.getNumberOfPages();

			Paragraph att = addAttachmentHeader(fileName, fileBytes.length, bf);

			if (chunk.get()) {
				Chunk pagesCountChunk = createPagesChunk(pagesCount, bf, 9);
				att.add(pagesCountChunk);

				document.add(att);
			}

			for (int i = 1; i <= pagesCount; i++) {
				// Page numbers are 1-based, and the imported page is tied to this writer, so it
				// can only be used in the document that writer serves.
				final PdfImportedPage page = pw.getImportedPage(reader, i);

				com.lowagie.text.Image pageAsImage = com.lowagie.text.Image.getInstance(page);

				if (i > 1) {
					document.newPage();

					if (chunk.get()) {
						document.add(createPageChunk(i, fileName, bf, 9));
					}
				}

				scaleImageToFitDocument(document, pageAsImage);
				addBordersToImage(pageAsImage);
				document.add(pageAsImage);
			}
		} catch (Exception e) {
			logger.error("Error inserting PDF in to PDF.", e);
		}

	}

	/**
	 * Adds the header and then the single image; iText detects the image format from the bytes,
	 * not from the name.
	 */
	private void attSimpleAttachment(Document document, byte[] doc, String docName, BaseFont bf) {

		try {

			Paragraph att = addAttachmentHeader(docName, doc.length, bf);
			com.lowagie.text.Image image = com.lowagie.text.Image.getInstance(doc);

			scaleImageToFitDocument(document, image);
			addBordersToImage(image);
			document.add(att);
			document.add(image);

		} catch (Exception e) {
			logger.error(Errors.ERROR_CONVERTING, e);
		}
	}

	@SuppressWarnings("unused")
	private void attMultiAttachmentFromDocAsJPEGs(Document document, String fileName, byte[] fileBytes, BaseFont bf) {

		Closer closer = Closer.create();
		try {
			com.aspose.words.Document docDocument;

			try {
				ByteSource asByteSource = ByteSource.wrap(fileBytes);
				InputStream openedBufferedStream = closer.register(asByteSource.openBufferedStream());
				docDocument = new com.aspose.words.Document(openedBufferedStream);
			} catch (Throwable e) {
				throw closer.rethrow(e);
			} finally {
				closer.close();
			}

			int pages = docDocument.getPageCount();

			if (chunk.get()) {
				Paragraph att = addAttachmentHeader(fileName, fileBytes.length, bf);
				Chunk pagesCountChunk = createPagesChunk(pages, bf, 9);
				att.add(pagesCountChunk);
				document.add(att);
			}

			for (int i = 1; i <= pages; i++) {
				com.lowagie.text.Image img = com.lowagie.text.Image.getInstance(getPageAsJPG(docDocument, i));
				if (i > 1) {
					document.newPage();

					if (chunk.get()) {

						Chunk cn = createPageChunk(i, fileName, bf, 9);
						document.add(cn);
					}
				}
				scaleImageToFitDocument(document, img);
				addBordersToImage(img);
				document.add(img);
			}

		} catch (Exception e) {
			logger.error("Error converting DOC to PDF.", e);
		}

	}

	/**
	 * Builds the "Seiten: n" count shown after a PDF header. A size of zero or less falls back to
	 * 9pt.
	 */
	private Chunk createPagesChunk(int pages, BaseFont bf, int fontSize) {
		fontSize = fontSize > 0 ? fontSize : 9;
		Font font = new Font(bf, fontSize);
		return new Chunk("Seiten: " + pages, font);
	}

	/**
	 * Renders each sheet that has cells, charts or pictures as one PNG image. Sheets with none of
	 * these are skipped and add no page and no page number.
	 */
	private void attMultiAttachmentFromXls(Document document, String fileName, byte[] fileBytes, BaseFont bf) {

		Closer closer = Closer.create();
		try {
			Workbook wb;
			try {
				ByteSource asByteSource = ByteSource.wrap(fileBytes);
				InputStream openedBufferedStream = closer.register(asByteSource.openBufferedStream());
				wb = new Workbook(openedBufferedStream);
			} catch (Throwable e) {
				throw closer.rethrow(e);
			} finally {
				closer.close();
			}

			Paragraph att = addAttachmentHeader(fileName, fileBytes.length, bf);
			document.add(att);

			int page = 1;
			boolean first = true;
			List<Worksheet> worksheets = getAllWorksheets(wb);
			if (worksheets != null) {
				for (Worksheet worksheet : worksheets) {
					// Example: with sheets A (empty), B and C, A is skipped, B goes on the current
					// page under the header, and C gets a new page captioned "Seite 2".
					if (worksheet.getCells().getCount() > 0 || worksheet.getCharts().getCount() > 0 || worksheet.getPictures().getCount() > 0) {
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						SheetRender sr = new SheetRender(worksheet, getImageOrPrintOptions());
						// Page 0 is the whole sheet, because the options render one page per
						// sheet.
						sr.toImage(0, baos);
						com.lowagie.text.Image img = com.lowagie.text.Image.getInstance(baos.toByteArray());
						baos.close();
						if (!first) {
							document.newPage();
							if (chunk.get()) {

								// page counts the rendered sheets, so the second one is captioned
								// "Seite 2" like the pages of every other converter.
								Chunk cn = createPageChunk(++page, fileName, bf, 9);
								document.add(cn);
							}
						} else {
							first = false;
						}
						scaleImageToFitDocument(document, img);
						addBordersToImage(img);
						document.add(img);
					}
				}
			}

		} catch (Exception e) {
			logger.error("Error converting XLS to PDF.", e);
		}
	}

	/**
	 * Grey 1.5pt box drawn around PDF pages, photos and sheet images.
	 */
	private void addBordersToImage(com.lowagie.text.Image img) {
		img.setBorder(Rectangle.BOX); // add border on all the sides
		img.setBorderColor(java.awt.Color.decode("#aaaaaa"));
		img.setBorderWidth(1.5f);
	}

	/**
	 * Returns an empty paragraph when chunk is off, so callers can always add it. Otherwise it
	 * holds the underlined name line and the size line. Keep-together stops iText from splitting
	 * the two across pages.
	 */
	private Paragraph addAttachmentHeader(String attName, long attLength, BaseFont bf) {
		Font std = new Font(bf, 9);
		Font big = new Font(bf, 11);
		Paragraph att = new Paragraph("", std);
		att.setKeepTogether(true);
		if (chunk.get()) {
			Chunk c = new Chunk("Attachment: " + attName + "\n", big);
			c.setUnderline(0.9f, -1.0f);
			att.add(c);
			// The size is divided as a decimal number: 1500 bytes prints as "1,46kB". The pattern
			// groups thousands with German separators, e.g. 2048000 bytes prints as "2.000kB".
			att.add(new Chunk("Dateigröße: " + new DecimalFormat("###,###.##", new DecimalFormatSymbols(Locale.GERMANY)).format(attLength / 1024d) + "kB\n", std));
		}
		return att;
	}

	/**
	 * Caption such as "Seite 3 (scan.tif)", set in the given size (9pt when zero or less) with a
	 * 0.4pt underline.
	 */
	private Chunk createPageChunk(int page, String attName, BaseFont bf, int fontSize) {
		fontSize = fontSize > 0 ? fontSize : 9;
		Font font = new Font(bf, fontSize);
		Chunk cn = new Chunk("Seite " + page + " (" + attName + ") \n", font);
		cn.setUnderline(0.4f, -1.0f);
		return cn;
	}

	/**
	 * Turns the 1-based page into the library's 0-based index and renders only that page at 300
	 * dpi into memory. On failure the error is logged and whatever the stream holds, possibly
	 * nothing, is returned.
	 */
	private byte[] getPageAsJPG(com.aspose.words.Document docDocument, int page) {
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {

			ImageSaveOptions opt = (ImageSaveOptions) SaveOptions.createSaveOptions(104);
			opt.setPrettyFormat(true);
			opt.setPageCount(1);
			opt.setPageIndex(page - 1);
			opt.setResolution(300);

			docDocument.save(bos, opt);
		} catch (Exception e) {
			logger.error("Error trying to convert a doc/rtf to image", e);
		}

		return bos.toByteArray();
	}

	/**
	 * Copies the collection by index into a List so callers can use for-each. A workbook without
	 * sheets gives an empty list.
	 */
	private List<Worksheet> getAllWorksheets(Workbook workbook) {
		List<Worksheet> worksheets = new ArrayList<>();
		WorksheetCollection worksheetCollection = workbook.getWorksheets();
		for (int i = 0; i < worksheetCollection.getCount(); i++) {
			worksheets.add(worksheetCollection.get(i));
		}
		return worksheets;
	}

	/**
	 * Asks for PNG output with one page per sheet, so a sheet is never split across several
	 * images.
	 */
	private ImageOrPrintOptions getImageOrPrintOptions() {
		ImageOrPrintOptions imgOptions = new ImageOrPrintOptions();
		imgOptions.setImageFormat(ImageFormat.getPng());
		imgOptions.setOnePagePerSheet(true);
		return imgOptions;
	}

}
