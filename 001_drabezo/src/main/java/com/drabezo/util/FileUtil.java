package com.drabezo.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.Scanner;

import org.apache.tomcat.util.codec.binary.Base64;

@SuppressWarnings("unused")
public class FileUtil implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Opening the FileWriter first creates a missing file, so hasContent never sees
	 * FileNotFoundException. Append mode keeps the old bytes, so the check still sees existing
	 * text. A newline goes before the new text only when appending to a file that already holds a
	 * non-whitespace token. IOException is printed, not thrown.
	 */
	public static void writeText(File file, String text, boolean isAppend){
		try{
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
	
	/**
	 * Scanner.hasNext skips whitespace, so a file of blanks or empty lines counts as having no
	 * content. A missing file also gives false.
	 */
	public static boolean hasContent(File file){
		boolean hasContent = false;
		try{
			Scanner scanner = new Scanner(file);
			if(scanner.hasNext()){
				hasContent = true;
			}
			scanner.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}
		return hasContent;
	}
	
	/**
	 * With isKeepNewLine false, lines are joined with no separator ("a\nb" gives "ab"). With true,
	 * every line ends in "\n", the last one included. A missing file yields an empty buffer.
	 */
	public static StringBuffer readText(File file, boolean isKeepNewLine){
		StringBuffer strBuff = new StringBuffer();
		try{
			Scanner scanner = new Scanner(file);
			while(scanner.hasNextLine()){
				if(isKeepNewLine){
					strBuff.append(scanner.nextLine() + "\n");
				}else{
					strBuff.append(scanner.nextLine());
				}
			}
			scanner.close();
			return strBuff;
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}
		return strBuff;
	}
	
	/**
	 * Returns false whenever the path already exists, even as a plain file.
	 */
	public static boolean createDir(String dirName){
		boolean isSuccess = false;
		File file = new File(dirName);
		if(!file.exists()){
			try{
				file.mkdir();
				isSuccess = true;
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return isSuccess;
	}
	
	/**
	 * The payload is the text after the first comma, as in "data:image/png;base64,<payload>".
	 * Input without a comma throws ArrayIndexOutOfBoundsException.
	 */
	public static void dataURIToFile(String dataURI, String targetFile){
		Base64 decoder = new Base64();
		String value = dataURI.split(",")[1];
		byte[] imgBytes =  decoder.decode(value);
		
		/** wrote the bytes in to a target image file */
		FileOutputStream osf;
		try {
			osf = new FileOutputStream(new File(targetFile));
			osf.write(imgBytes);
			osf.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args){
		File file=new File("C:\\personal file\\scholastech\\country name list.txt");
		StringBuffer strBuff = FileUtil.readText(file, true);
		String[] countryList = strBuff.toString().split("\n");
		String str = "";
		for(int i = 0; i < countryList.length; i++){
			// Each line is upper-cased, trimmed and ended with "~", so "a\nb" gives "A~B~".
			str += countryList[i].toUpperCase().trim() + "~";
		}
		System.out.println(str);
	}
}
