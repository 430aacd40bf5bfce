package de.zalronix.customer.commons.pdf;

import java.util.Locale;

/**
 * The attachment types that can be turned into pdf pages, matched by their file extension.
 */
public enum SupportedAttachments {

	JPG, JPEG, TIF, TIFF, TXT, MSG, RTF, DOC, DOCX, XLS, XLSX, PDF, PPT, PPTX, PPSX, PPS;

	/**
	 * @return the lower-case extension with its dot, e.g. ".pdf"
	 */
	public String toFileExtension() {
		return "." + name().toLowerCase(Locale.ROOT);
	}

}
