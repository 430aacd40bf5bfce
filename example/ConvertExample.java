import de.zalronix.customer.commons.pdf.impl.CreatePDFImpl;
import de.zalronix.customer.commons.tiff.impl.CreateTIFFImpl;

import java.io.File;
import java.nio.file.Files;

/**
 * Converts each file named on the command line to a pdf, then renders that pdf as a tiff.
 */
public class ConvertExample {

	public static void main(String[] args) throws Exception {
		for (String path : args) {
			CreatePDFImpl.INSTANCE.createPDF(path);
			File pdf = CreatePDFImpl.INSTANCE.generateOutputs(path);
			System.out.println(path + " -> " + pdf + " (" + pdf.length() + " bytes)");

			byte[] tiff = CreateTIFFImpl.INSTANCE.createFromPDF(pdf.getPath(), null);
			if (tiff != null && tiff.length > 0) {
				Files.write(new File(pdf.getPath() + ".tiff").toPath(), tiff);
				System.out.println(pdf + " -> " + pdf + ".tiff (" + tiff.length + " bytes)");
			}
		}
	}

}
