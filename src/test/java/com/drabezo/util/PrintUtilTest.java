/*
 * Prints three receipt rows on the CUPS PDF printer and reads the text back from the newest PDF in
 * the spool folder with pdftotext. Both print calls run before the PDF is read, so any PDF found
 * after the start time is expected to hold the receipt text.
 */
package com.drabezo.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.jupiter.api.Test;

/**
 * Prints on the CUPS printer PDF of scripts/printer, which writes each job as a PDF under
 * /var/spool/cups-pdf/<user>.
 */
class PrintUtilTest {

	private static String newPdfText(long since) throws Exception {
		File dir = new File("/var/spool/cups-pdf/" + System.getProperty("user.name"));
		// The folder is polled up to 60 times, one second apart, because the printer writes the
		// PDF after print returns.
		for (int i = 0; i < 60; i++) {
			// Only PDFs changed at or after the test's start time count, so older jobs in the
			// folder are ignored.
			File[] pdfs = dir.listFiles((d, name) -> name.endsWith(".pdf") && new File(d, name).lastModified() >= since);
			if (pdfs != null && pdfs.length > 0) {
				File pdf = Arrays.stream(pdfs).max(Comparator.comparingLong(File::lastModified)).get();
				Process p = new ProcessBuilder("pdftotext", "-layout", pdf.getPath(), "-").start();
				String text = new String(p.getInputStream().readAllBytes());
				// THANK YOU is the last row, so a text that contains it means the whole job is in
				// the PDF; otherwise the loop tries again.
				if (p.waitFor() == 0 && text.contains("THANK YOU")) {
					return text;
				}
			}
			Thread.sleep(1000);
		}
		// An empty string makes the regex assertion fail, showing that no PDF arrived in time.
		return "";
	}

	@Test
	void receiptLinesAppearInThePdfOfThePrinter() throws Exception {
		// The start time is rounded down to a whole second, so a PDF stamped within the same
		// second still passes the lastModified filter.
		long since = System.currentTimeMillis() / 1000 * 1000;
		String[][] rows = { { "SAMPLE STATION", "16", "16" }, { "D 78.1234", "16", "16" }, { "THANK YOU", "16", "16" } };
		Font[] fonts = { new Font("Roman", Font.PLAIN, 14), new Font("Roman", Font.PLAIN, 12), new Font("Roman", Font.PLAIN, 10) };

		// The printer name is matched ignoring case.
		assertTrue(new PrintUtil().print("pdf", rows, fonts));
		assertFalse(new PrintUtil().print("No Such Printer", rows, fonts));

		String text = newPdfText(since);
		assertTrue(text.matches("(?s)\\s*SAMPLE STATION\\s+D 78\\.1234\\s+THANK YOU\\s*"), text);
	}
}
