/*
 * Drives the upload control end to end. Each test posts a hand-built multipart body to
 * UploadFileAjaxController and reads the JSON reply. The reply carries the message type and text
 * and an HTML fragment whose img src names the stored file. The upload directory comes from the
 * settings table, so the assertions look at the real folder. getUploadedFileStatus is then called
 * directly to move files from that folder into a sibling folder.
 */
package com.drabezo.uploadedfile;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import com.drabezo.Db;
import com.drabezo.SessionInfo;
import com.drabezo.UploadedFile;
import com.drabezo.WebClient;
import com.drabezo.util.UploadedFileUtil;

class UploadFileTest {

	@Test
	void aPictureIsStoredInTheStaticTmpFolderAndServed() throws Exception {
		WebClient web = new WebClient();
		String page = web.page("UPL");
		// The form page must be loaded first, since each upload goes to the same WebClient
		// session; the page lists the accepted formats and the 1 Mb limit.
		assertTrue(page.contains("Accepted Format: <b>ANI, BMP") && page.contains("Max. Size: <b>1</b>Mb"), page);
		byte[] picture = "picture bytes".getBytes();
		JSONObject reply = upload(web, "ACTION_UPLOAD", "my photo.png", picture);
		assertEquals("File Successfully Uploaded", reply.getString("MESSAGE_STR"));
		String name = storedName(reply);
		// The stored name turns the space into an underscore and inserts a run of digits before
		// the extension, for example my_photo_<digits>.png.
		assertTrue(name.matches("DRABEZO_my_photo_\\d+\\.png"), name);
		assertArrayEquals(picture, Files.readAllBytes(new File(tmp(), name).toPath()));
		// The file on disk must carry 755 permissions, which is what lets the web server serve it
		// back below.
		assertEquals("rwxr-xr-x", PosixFilePermissions.toString(Files.getPosixFilePermissions(new File(tmp(), name).toPath())));
		assertArrayEquals(picture, web.http().send(HttpRequest.newBuilder(URI.create(web.url("static/tmp/" + name))).build(),
				HttpResponse.BodyHandlers.ofByteArray()).body());
	}

	@Test
	void aWrongExtensionOrAFileOverTheLimitIsRefusedAndNothingStored() throws Exception {
		WebClient web = new WebClient();
		web.page("UPL");
		// This directory listing is taken before any upload so that the last assertion can prove
		// that neither refused request left a file behind.
		String[] before = tmp().list();
		JSONObject reply = upload(web, "ACTION_UPLOAD", "notes.txt", "text".getBytes());
		assertEquals("error", reply.getString("MESSAGE_TYPE"));
		assertTrue(reply.getString("MESSAGE_STR").startsWith("Invalid File Format.\nSupported file extension: ANI / BMP"), reply.toString());
		assertEquals("Please Upload a File: Picture", reply.getString("uploadedFileContent"));
		// The array is 1,024,001 bytes, one byte past 1,024,000, so it must be refused as over the
		// 1 Mb limit even though its .png extension is accepted.
		reply = upload(web, "ACTION_UPLOAD", "big.png", new byte[1024001]);
		assertEquals("warning", reply.getString("MESSAGE_TYPE"));
		assertEquals("File size. Please limit your upload to 1Mb", reply.getString("MESSAGE_STR"));
		assertEquals(Arrays.asList(before), Arrays.asList(tmp().list()));
	}

	@Test
	void resetClearsTheUploadedFile() throws Exception {
		WebClient web = new WebClient();
		web.page("UPL");
		upload(web, "ACTION_UPLOAD", "a.jpg", "a".getBytes());
		// A null file name makes upload() send only the form fields, so the reset carries no file
		// part.
		JSONObject reply = upload(web, "ACTION_RESET", null, null);
		assertEquals("Please Upload a File: Picture", reply.getString("uploadedFileContent"));
		assertTrue(reply.getString("uploadedFileRemarks").contains("Accepted Format"), reply.toString());
	}

	@Test
	void getUploadedFileStatusMovesTheUploadAndReplacesTheOldFile() throws Exception {
		WebClient web = new WebClient();
		web.page("UPL");
		UploadedFile first = new UploadedFile();
		// The stored name is placed under /static/tmp/ because getUploadedFileStatus works from
		// that path shape, and the check below looks for the file in the tmp folder.
		first.setFile(new File("/static/tmp/" + storedName(upload(web, "ACTION_UPLOAD", "first.png", "1".getBytes()))));
		UploadedFile second = new UploadedFile();
		second.setFile(new File("/static/tmp/" + storedName(upload(web, "ACTION_UPLOAD", "second.png", "2".getBytes()))));
		SessionInfo sessionInfo = new SessionInfo();
		// The target folder is a sibling of tmp named after the folder argument passed to
		// getUploadedFileStatus.
		File folder = new File(tmp().getParentFile(), "test_upload");

		// An empty UploadedFile as the old value yields "Added"; the file must then be in the new
		// folder and gone from tmp.
		assertEquals("Added", UploadedFileUtil.getUploadedFileStatus(sessionInfo, new UploadedFile(), first, "test_upload"));
		assertTrue(new File(folder, first.getFile().getName()).exists());
		assertFalse(new File(tmp(), first.getFile().getName()).exists());

		// Passing first as the old value yields "Updated"; second must be moved in and first's
		// file must be deleted from the folder.
		assertEquals("Updated", UploadedFileUtil.getUploadedFileStatus(sessionInfo, first, second, "test_upload"));
		assertTrue(new File(folder, second.getFile().getName()).exists());
		assertFalse(new File(folder, first.getFile().getName()).exists());
	}

	private static File tmp() throws Exception {
		// The tmp folder is derived from local_static_directory in the settings row, so these
		// tests follow whatever directory the server is configured with.
		return new File(Db.value("SELECT local_static_directory FROM settings"), "tmp");
	}

	private static String storedName(JSONObject reply) {
		// The name is read from the img src in the returned fragment; if the fragment has no such
		// src, the assertion fails with the whole reply shown.
		Matcher m = Pattern.compile("src=\"/static/tmp/([^\"]+)\"").matcher(reply.getString("uploadedFileContent"));
		assertTrue(m.find(), reply.toString());
		return m.group(1);
	}

	/** Posts the control's fields and, unless fileName is null, the file as multipart/form-data. */
	private static JSONObject upload(WebClient web, String action, String fileName, byte[] content) throws Exception {
		// The boundary only has to differ from every byte sequence in the parts; the short test
		// contents here never contain it.
		String boundary = "----UploadFileTest";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		String[] fields = { "txtAction", action, "txtFileId", "1", "txtLabel", "Picture", "txtFileType", "STANDARD" };
		// The fields array holds name and value pairs, so i steps by 2 and fields[i + 1] is the
		// value of fields[i].
		for (int i = 0; i < fields.length; i += 2)
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
		if (fileName != null) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"UPLOADED_FILE_1\"; filename=\"" + fileName
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			body.write(content);
			// The CRLF after the raw bytes ends the file part; without it the next boundary would
			// not start on its own line.
			body.write("\r\n".getBytes());
		}
		// The trailing "--" marks the closing boundary, which ends the body.
		body.write(("--" + boundary + "--\r\n").getBytes());
		HttpRequest request = HttpRequest.newBuilder(URI.create(web.url("UploadFileAjaxController")))
				.header("Content-Type", "multipart/form-data; boundary=" + boundary)
				.POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build();
		// The controller answers with a JSON object that the tests read by key, for example
		// MESSAGE_TYPE and uploadedFileContent.
		return new JSONObject(web.http().send(request, HttpResponse.BodyHandlers.ofString()).body());
	}
}
