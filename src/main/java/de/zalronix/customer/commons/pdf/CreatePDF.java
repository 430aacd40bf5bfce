package de.zalronix.customer.commons.pdf;

import de.zalronix.customer.commons.pdf.model.EmailContainer;

import java.io.File;
import java.io.IOException;

/**
 * Entry points for turning stored emails or plain files into pdf output.
 */
public interface CreatePDF {

	/**
	 * Converts email into pdf without using the chunked version.
	 *
	 * @param path
	 *            path of the file to convert
	 */
	void createPDFNoChunk(String path);

	/**
	 * Converts email into pdf and attachments, actual attachments that can't be
	 * converted (like exe files) are placed inside the pdf, its footer and
	 * header displaying their name in the filesystem and email.
	 *
	 * @param path
	 *            path of the file to convert
	 */
	void createPDF(String path);

	/**
	 * Converts email into pdf and attachments, actual attachments that can't be
	 * converted (like exe files) are placed inside the pdf, its footer and
	 * header displaying their name in the filesystem and email.
	 *
	 * @param path
	 *            path of the pdf to write, ".pdf" appended unless it ends in it
	 * @param emailContainers
	 *            additional email data used for the conversion
	 * @return the pdf file
	 */
	File createPDF(String path, EmailContainer... emailContainers);

	/**
	 * Converts all files in <code>files</code> into one big pdf.
	 *
	 * @param destinationPath
	 *            place where to put the converted file
	 * @param files
	 *            to be converted into a single pdf
	 */
	void createPDFFromFiles(String destinationPath, File... files);

	/**
	 * Load an email from resources folder and converts it into pdf, placing the
	 * attachments "embedded" (actual pdf attachments)
	 *
	 * @param destinationFile
	 *            path of the pdf, ".pdf" appended unless it ends in it
	 * @return the pdf representing the email content
	 * @throws IOException
	 *             if can't find the resource.
	 */
	File generateOutputs(String destinationFile) throws IOException;
}
