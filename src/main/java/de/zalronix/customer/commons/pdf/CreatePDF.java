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
	 * @param emailBytes
	 *            email as stored in the database
	 */
	void createPDFNoChunk(String emailBytes);

	/**
	 * Converts email into pdf and attachments, actual attachments that can't be
	 * converted (like exe files) are placed inside the pdf, its footer and
	 * header displaying their name in the filesystem and email.
	 *
	 * @param chunkedEncodedBytes
	 *            email as stored in the database
	 */
	void createPDF(String chunkedEncodedBytes);

	/**
	 * Converts email into pdf and attachments, actual attachments that can't be
	 * converted (like exe files) are placed inside the pdf, its footer and
	 * header displaying their name in the filesystem and email.
	 *
	 * @param chunkedEncodedBytes
	 *            email as stored in the database
	 * @param emailContainers
	 *            additional email data used for the conversion
	 * @return the pdf file
	 */
	File createPDF(String chunkedEncodedBytes, EmailContainer... emailContainers);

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
	 * @param emailEmbeddedFilePath
	 *            path to the email
	 * @return the pdf representing the email content
	 * @throws IOException
	 *             if can't find the resource.
	 */
	File generateOutputs(String emailEmbeddedFilePath) throws IOException;
}
