package de.zalronix.customer.commons.tiff;

import de.zalronix.customer.commons.tiff.impl.TiffConfiguration;

/**
 * Renders existing pdfs as tiff images.
 */
public interface CreateTIFF {

	/**
	 * Converts a pdf already generated into a tiff On the website of aspose,
	 * there is documentation that can show a more detailed example on how this
	 * can be configed even further and what are the properties code values
	 *
	 * @param pdfPath
	 *            path to the pdf
	 * @param conf
	 *            properties to use in the conversion
	 * @return the bytes representing the generated tiff.
	 */
	byte[] createFromPDF(String pdfPath, TiffConfiguration conf);

	/**
	 * Converts a pdf already generated into a tiff On the website of aspose,
	 * there is documentation that can show a more detailed example on how this
	 * can be configed even further and what are the properties code values
	 *
	 * @param pdfBytes
	 *            bytes of the pdf
	 * @param conf
	 *            properties to use in the conversion
	 * @return the bytes representing the generated tiff.
	 */
	byte[] createFromPDF(byte[] pdfBytes, TiffConfiguration conf);

}
