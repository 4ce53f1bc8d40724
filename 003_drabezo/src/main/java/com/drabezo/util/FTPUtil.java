/*
 * Downloads one remote file over FTP into a local file, reading server, port, user, password and
 * both paths from system properties with fallbacks. It connects, logs in and prints the login
 * result without stopping on failure, switches to binary mode, then streams retrieveFile into a
 * buffered file stream that try-with-resources closes. IOExceptions are printed rather than
 * thrown.
 */
package com.drabezo.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class FTPUtil {

	public static void main(String[] args) {
		FTPClient ftpClient = new FTPClient();
		try {
			String server = System.getProperty("ftp.server", "127.0.0.1");
			int port = Integer.parseInt(System.getProperty("ftp.port", "2121"));
			String user = System.getProperty("ftp.user", "ftpuser");
			String pass = System.getProperty("ftp.password", "PASSWORD");
			ftpClient.connect(server, port);
			boolean logged = ftpClient.login(user, pass);
			System.out.println(logged);
			// The logo is binary; the default ASCII type would rewrite its line ends.
			ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
			String remoteFile = System.getProperty("ftp.remoteFile", "/home/static/HRA/images/logo.png");
			File downloadFile = new File(System.getProperty("ftp.localFile", "logo.png"));
			try (OutputStream outputStream = new BufferedOutputStream(
					new FileOutputStream(downloadFile))) {
				boolean success = ftpClient.retrieveFile(remoteFile, outputStream);
				System.out.println(success);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The finally block disconnects after success or failure; an error while disconnecting
			// is only printed.
			try {
				ftpClient.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
