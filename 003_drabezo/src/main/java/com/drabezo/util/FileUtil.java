/*
 * Static helpers for local files: extension checks, text read and write, directory creation with
 * 755 rights on Linux or macOS, stream and data-URI copying, moving between directories, recursive
 * delete and listing. isValidFileExt and getUniqueFile rely on getFileExtension, createDir and
 * isFileTransferred apply setFileAccessRights, and both text writers call hasContent. Most I/O
 * failures are printed and turned into false, an empty result or nothing; isCopyInputStreamToFile
 * instead propagates IOException.
 */
package com.drabezo.util;

import com.drabezo.Security;
import com.drabezo.SessionInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.tomcat.util.codec.binary.Base64;

public class FileUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	public final static String SESSION_DOWNLOADED_FILE = "SESSION_DOWNLOADED_FILE";

	public final static String[] IMG_FILENAME_EXT_LIST = { "ANI", "BMP", "CAL", "FAX", "GIF", "IMG", "JBG", "JPE",
			"JPEG", "JPG", "MAC", "PBM", "PCD", "PCX", "PCT", "PGM", "PNG", "PPM", "PSD", "RAS", "TGA", "TIFF", "WMF" }; // Global
	// IMAGE
	// standard
	// extention
	public static boolean isValidFileExt(File file, String[] fileExtArr) {
		boolean isValid = false;

		for (int i = 0; i < fileExtArr.length; i++) {
			if (getFileExtension(file).equalsIgnoreCase(fileExtArr[i])) {
				isValid = true;
				break;
			}
		}
		return isValid;
	}

	public static boolean isTextWritten(File file, String text, boolean isAppend) {
		try {
			// The writer is opened before hasContent runs, so in append mode a missing file is
			// created first and is seen as empty, and no newline is written before the first text.
			BufferedWriter out = new BufferedWriter(new FileWriter(file, isAppend));

			// Check if will append and if file has content
			if (isAppend) {
				if (hasContent(file)) {
					out.write("\n"); // if with content, write enter
				}
			}

			out.write(text);
			out.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void writeText(File file, String text, boolean isAppend){
		try{
			// Same steps as isTextWritten, but a failure is only printed and the caller gets no
			// result.
			BufferedWriter out = new BufferedWriter(new FileWriter(file, isAppend));
			if(isAppend && hasContent(file)){
				out.write("\n");
			}
			out.write(text);
			out.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public static boolean hasContent(File file) {
		boolean hasContent = false;
		try {
			Scanner scanner = new Scanner(file);
			// Scanner.hasNext looks for a non-whitespace token, so a file of only spaces or blank
			// lines counts as empty; a missing file also gives false.
			if (scanner.hasNext()) {
				hasContent = true;
			}
			scanner.close();
			return hasContent;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return hasContent;
		}
	}

	public static StringBuffer readText(File file, boolean hasNextLine) {
		StringBuffer strBuff = new StringBuffer();
		try {
			Scanner scanner = new Scanner(file);
			while (scanner.hasNextLine()) {
				// With hasNextLine true, lines a and b become "a\nb\n"; with false they are joined
				// as "ab". A missing file yields an empty buffer.
				if (hasNextLine) {
					strBuff.append(scanner.nextLine() + "\n");
				} else {
					strBuff.append(scanner.nextLine());
				}

			}
			scanner.close();
			return strBuff;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return strBuff;
		}

	}

	public static boolean createDir(String dirName) {
		boolean isSuccess = false;
		// Create new directory and will not overwrite existing directory
		File file = new File(dirName);
		// An existing path returns false without touching its rights; mkdir creates only the last
		// path element, and only its result is returned.
		if (!file.exists()) {
			isSuccess = file.mkdir();
			setFileAccessRights(file);
		}
		return isSuccess;
	}

	public static void setFileAccessRights(File file) {
		// set permission for the file to 755: only the owner writes
		if (Security.isOSLinux() || Security.isOSMac()) {
			try {
				Set<PosixFilePermission> perms = new HashSet<PosixFilePermission>();
				// add owners permission
				perms.add(PosixFilePermission.OWNER_READ);
				perms.add(PosixFilePermission.OWNER_WRITE);
				perms.add(PosixFilePermission.OWNER_EXECUTE);
				// add others, group permission
				perms.add(PosixFilePermission.OTHERS_READ);
				perms.add(PosixFilePermission.OTHERS_EXECUTE);
				perms.add(PosixFilePermission.GROUP_READ);
				perms.add(PosixFilePermission.GROUP_EXECUTE);
				Files.setPosixFilePermissions(file.toPath(), perms);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
	}

	public static boolean isCopyInputStreamToFile(InputStream inputStream, File file) throws IOException {
		// Copies in 1024-byte chunks, writing only the count read so a short final chunk is not
		// padded; inputStream is left open for the caller.
		try (FileOutputStream outputStream = new FileOutputStream(file)) {
			int read;
			byte[] bytes = new byte[1024];
			while ((read = inputStream.read(bytes)) != -1) {
				outputStream.write(bytes, 0, read);
			}
			return true;
		}
	}

	public static void dataURIToFile(String dataURI, String targetFile) {
		Base64 decoder = new Base64();
		// Expects "data:<type>;base64,<payload>": the payload is taken after the first comma, and
		// a string without a comma throws ArrayIndexOutOfBoundsException.
		String[] data = dataURI.split(",");
		String value = data[1]; // this is our base64 encoded string
		byte[] imgBytes = decoder.decode(value);
		try {
			FileOutputStream osf = new FileOutputStream(new File(targetFile));
			osf.write(imgBytes);
			osf.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getFileExtension(File file) {
		String name = file.getName();
		int lastIndexOf = name.lastIndexOf(".");
		if (lastIndexOf == -1) {
			return ""; // empty extension
		}
		// Hands StringUtil.getRight the tail from the last dot and that tail's length minus one;
		// for "logo.png" that is ".png" and 3.
		return StringUtil.getRight(name.substring(lastIndexOf), name.substring(lastIndexOf).length() - 1);
	}

	public static File getUniqueFile(SessionInfo sessionInfo, File file) {
		// Strips the last extension, then replaces every non-alphanumeric character: "my
		// report.v2.pdf" becomes "my report.v2", then "my_report_v2", which is joined with the
		// settings code, a getUniqueId(999) value and the original extension.
		String oldFileName = file.getName().replaceFirst("[.][^.]+$", "");
		String newFileName = oldFileName.replaceAll("[^A-Za-z0-9]", "_");
		return new File(file.getParent() + "/" + sessionInfo.getSettings().getCode() + "_" + newFileName + "_"
				+ StringUtil.getUniqueId(999) + "." + FileUtil.getFileExtension(file));
	}

	public static boolean isFileTransferred(String pathFrom, String pathTo, String fileName) {

		// Create param path to if not exist
		if (!new File(pathTo).exists()) {
			FileUtil.createDir(pathTo);
		}

		File fileFrom = new File(pathFrom + "/" + fileName);
		File fileTo = new File(pathTo + "/" + fileName);
		try {
			FileUtils.copyFile(fileFrom, fileTo);
			FileUtil.setFileAccessRights(fileTo);
			// The source is deleted only after the copy and rights change succeed; a failed copy
			// returns false and leaves the source in place.
			fileFrom.getAbsoluteFile().delete();
			return true;
		} catch (IOException e) {
			return false;
		}

	}

	// delete directory
	public static void deleteDirectory(File dir) {
		// Children go first because File.delete fails on a non-empty directory; subdirectories are
		// emptied by recursion.
		for (File file : dir.listFiles()) {
			if (file.isDirectory())
				deleteDirectory(file);
			else
				file.delete();
		}
		dir.delete();
	}

	public static List<File> getFileList(File dir) {
		List<File> list = new ArrayList<File>();
		for (File file : dir.listFiles()) {
			if (!file.isDirectory()) { // only files are listed, directories are skipped
				list.add(file);
			}
		}
		return list;
	}

	public static List<File> getFileListByPrefix(List<File> fileList, String prefix) {
		List<File> list = new ArrayList<File>();
		for (File file : fileList) {
			// Compares, ignoring case, the prefix with StringUtil.getLeft of the file name at the
			// prefix's length; the input list is not changed.
			if (StringUtil.getLeft(file.getName(), prefix.length()).equalsIgnoreCase(prefix)) {
				list.add(file);
			}
		}
		return list;
	}

	public static void main(String[] args) {
		File file = new File(
				"/Users/user/eclipse-workspace/.metadata/.plugins/org.eclipse.wst.server.core/tmp1/wtpwebapps/ROOT/static/ISPA/test.txt");
		if (isTextWritten(file, "abc", true)) {
			System.out.println("success writing text");
		} else {
			System.out.println("failed writing text");
		}

	}

}
