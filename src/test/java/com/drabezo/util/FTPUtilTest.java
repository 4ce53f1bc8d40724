/*
 * Runs FTPUtil.main against a local FTP server and captures what it prints. The tests point it at
 * a temp file and, in one case, a wrong password, both through system properties. The output is
 * two lines of true or false, and the local file is compared with the server's copy on disk.
 */
package com.drabezo.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the main against the FTP server of scripts/ftp (vsftpd on 127.0.0.1:2121, user ftpuser,
 * files under /srv/drabezo-ftp).
 */
class FTPUtilTest {

	/**
	 * This is the server-side path of the file that main downloads, read directly so the
	 * downloaded bytes can be compared.
	 */
	private static final Path REMOTE_FILE = Paths.get("/srv/drabezo-ftp/home/static/HRA/images/logo.png");

	@TempDir
	Path dir;

	@AfterEach
	void clearSettings() {
		// The properties are cleared after each test so a wrong password cannot carry over into
		// the next test.
		System.clearProperty("ftp.localFile");
		System.clearProperty("ftp.password");
	}

	private String runMain() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in finally, even if main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			FTPUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// trim drops the trailing newline, so two printed lines compare as "true\ntrue".
		return printed.toString().trim();
	}

	@Test
	void mainDownloadsTheRemoteFileIntoTheLocalFile() throws Exception {
		Path local = dir.resolve("logo.png");
		System.setProperty("ftp.localFile", local.toString());

		assertEquals("true\ntrue", runMain());
		assertArrayEquals(Files.readAllBytes(REMOTE_FILE), Files.readAllBytes(local));
	}

	@Test
	void aWrongPasswordPrintsFalseAndDownloadsNothing() throws Exception {
		Path local = dir.resolve("logo.png");
		System.setProperty("ftp.localFile", local.toString());
		System.setProperty("ftp.password", "wrong");

		assertEquals("false\nfalse", runMain());
		// Files.size needs the file to exist, so main must create the local file even when login
		// fails, and leave it empty.
		assertEquals(0, Files.size(local));
	}
}
