package de.zalronix.customer.commons.pdf.model;

import java.util.List;

/**
 * A stored e-mail: its text body, which may be null or empty, and its attachments.
 */
public class EmailContainer {

	private final String email;
	private final List<ByteAttachment> attachments;

	public EmailContainer(String email, List<ByteAttachment> attachments) {
		this.email = email;
		this.attachments = attachments;
	}

	public String getEmail() {
		return email;
	}

	public List<ByteAttachment> getAttachments() {
		return attachments;
	}

}
