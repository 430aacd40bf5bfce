package de.zalronix.customer.commons.pdf.model;

/**
 * One attachment held in memory: its bytes, its file name and its content type.
 */
public class ByteAttachment {

	private final byte[] bytes;
	private final String fileName;
	private final String contentType;

	public ByteAttachment(byte[] bytes, String fileName, String contentType) {
		this.bytes = bytes;
		this.fileName = fileName;
		this.contentType = contentType;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public String getFileName() {
		return fileName;
	}

}
