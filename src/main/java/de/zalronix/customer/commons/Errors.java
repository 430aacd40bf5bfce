/*
 * Shared message texts for logged failures. CreateTIFFImpl logs ERROR_FILE when a PDF can't be
 * read and ERROR_CONVERTING_TIFF when conversion fails.
 */
package de.zalronix.customer.commons;

public class Errors {
	public static final String ERROR_DEFAULT = "Default error during computing pdf document.";
	public static final String ERROR_CONVERTING = "Error converting attachment into a pdf page.";
	public static final String ERROR_CONVERTING_TIFF = "Error converting the given file into a tiff image.";
	public static final String ERROR_FILE = "Error while trying to access rw the file.";
}
