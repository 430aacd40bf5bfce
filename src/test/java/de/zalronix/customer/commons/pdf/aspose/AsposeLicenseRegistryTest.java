package de.zalronix.customer.commons.pdf.aspose;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AsposeLicenseRegistryTest {

	@Test
	void noLicenceIsAccepted(@TempDir File dir) throws Exception {
		AsposeLicenseRegistry registry = AsposeLicenseRegistry.getInstance();
		assertFalse(registry.setUp());

		File licence = new File(dir, "Aspose.Total.Java.lic");
		Files.writeString(licence.toPath(), "<License><Data><Products><Product>Aspose.Total for Java</Product></Products></Data></License>");
		assertFalse(registry.loadLicenseFromFile(licence.getPath()));
	}

}
