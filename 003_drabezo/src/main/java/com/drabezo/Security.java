/*
 * Checks a machine licence kept in two fixed files: a key file holding two hexadecimal numbers
 * "A-B", and a log file whose lines end with a timestamp. The key is tied to a drive serial
 * (Windows) or host id (Linux) and carries an end date. getPublicKey builds such a key from a
 * serial and an MMddyyyy date. The validity checks reread the files on every call. The shape and
 * format checks run before the checks that parse the file content.
 */
package com.drabezo;

import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.FileUtil;
import com.drabezo.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Date;

public class Security implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public static final String SESSION_ACTIVATION_KEY="SESSION_ACTIVATION_KEY";
	/**
	 * Public and not final, so callers can point these at other files; every check reads through
	 * these two fields.
	 */
	public static File KEY_FILE=new File("/home/security/Key.rgc");
	public static File LOG_FILE=new File("/home/security/Logs.rgc");

	/**
	 * Fields are joined with "~" and the timestamp is written last, so getLastLoginTimeStampStr
	 * can read it from the end of the file. Nothing is written when the log file is missing; this
	 * method never creates it.
	 */
	public static void appendLogInfo(String processTimeDuration, String processMemoryConsumed, SessionInfo sessionInfo){
		if (LOG_FILE.exists()){
			String text="";
			text=processTimeDuration+"~"+processMemoryConsumed+"~"+sessionInfo.getCurrentUser().getCode()+"~"+sessionInfo.getCurrentLink().getCode()+"~"+DateTimeUtil.getCurrentTimestamp();
			FileUtil.isTextWritten(LOG_FILE, text, true);
		}
	}
	
	/**
	 * No caching: each check that needs the key reads KEY_FILE again.
	 */
	private static String getKey(){
		return FileUtil.readText(KEY_FILE,false).toString();
	}
	
	/**
	 * Replaces the whole key file (append flag false), and only when the file already exists.
	 */
	public static void writeKey(String key){
		if (KEY_FILE.exists()){
			FileUtil.isTextWritten(KEY_FILE, key, false);
		}
	}

	public static boolean isSecurityFileExist(){
		boolean result=true;
		if (!LOG_FILE.exists() || !KEY_FILE.exists()){
			result=false;
		}
		return result;
	}

	/**
	 * Both files are checked even when the first one fails.
	 */
	public static boolean isSecurityFileHasContent(){
		boolean result=true;
		if (!isLogFileHasContent()){
			result=false;
		}
		if (!isKeyFileHasContent()){
			result=false;
		}
		return result;
	}

	/**
	 * The format check comes first, so the date parse in the second check only sees a well-formed
	 * string.
	 */
	public static boolean isSecurityLogFileValid(){
		boolean result=true;
		if (!isLogFileValid()){
			result=false;
		}else if (!isLastLoginTimeStampBeforeCurrentTimestamp()){
			result=false;
		}
		return result;
	}

	/**
	 * isKeyFileValid guarantees two parts before the later checks index keys[1] and parse the hex
	 * values.
	 */
	public static boolean isSecurityKeyFileValid(){
		boolean result=true;
		if (!isKeyFileValid()){
			result=false;
		}else if (!isKeyHDSNMatch()){
			result=false;
		}else if (!isKeyActive()){
			result=false;
		}
		return result;
	}

	public static boolean isKeyFileExist(){
		return KEY_FILE.exists();
	}
	
	public static boolean isKeyFileHasContent(){
		return FileUtil.hasContent(KEY_FILE);
	}

	/**
	 * For a key from getPublicKey with driveSN at least the date number, key2 = driveSN − date.
	 * The Windows test key1 + key2 then gives date + (driveSN − date) = driveSN. Returns false on
	 * any other OS.
	 */
	public static boolean isKeyHDSNMatch(){
		boolean result=false;
		String[] keys=Security.getKey().split("-");
		int key1=Integer.parseInt(keys[0],16);
		int key2=Integer.parseInt(keys[1],16);
		if (isOSWindows()){
			if (Security.getSNWindows()==key1+key2){
				result=true;
			}
		}else if(isOSLinux()){
			if (Security.getSNLinux() == (key1 >= key2 ? key1 - key2 : key1 + key2)){
				result=true;
			}
		}
		return result;
	}

	public static boolean isKeyActive(){
		boolean result=false;
		if (Security.getEndDate().after(DateTimeUtil.getCurrentTimestamp())){
			result=true;
		}
		return result;
	}
	
	public static boolean isLogFileExist(){
		return LOG_FILE.exists();
	}
	
	public static boolean isLogFileHasContent(){
		return FileUtil.hasContent(LOG_FILE);
	}

	public static boolean isKeyFileValid(){
		boolean result=false;
		String[] keys=Security.getKey().split("-");
		// Needs exactly one "-". An empty key splits into one empty element and fails, and so does
		// "A-B-C".
		if (keys.length==2){
			result=true;
		}
		return result;
	}

	public static boolean isLogFileValid(){
		return DateTimeUtil.isValidDateTime(Security.getLastLoginTimeStampStr(), "yyyy-MM-dd HH:mm:ss");
	}

	public static boolean isLastLoginTimeStampBeforeCurrentTimestamp(){
		boolean result=true;
		Date currentTimestamp=DateTimeUtil.getCurrentTimestamp();
		Date lastLoginTimeStamp=DateTimeUtil.getStrToDateTime(getLastLoginTimeStampStr(), "yyyy-MM-dd HH:mm:ss");
		// Fails when the last logged time lies after the current system clock.
		if (lastLoginTimeStamp.after(currentTimestamp)){
			result=false;
		}
		return result;
	}
	
	public static Date getEndDate(){
		// The first key part is the end date read as a decimal number. Months before October lose
		// their leading zero: "01152025" is stored as 1152025, so a seven-digit value gets its "0"
		// back before parsing.
		String dateStr=String.valueOf(Integer.parseInt(getKey().split("-")[0],16));
		if (dateStr.length()==7){
			dateStr="0"+dateStr;
		}
		return DateTimeUtil.getStrToDateTime(dateStr, "MMddyyyy");
	}
	
	/**
	 * Returns "Invalid Date" unless endDateStr parses as MMddyyyy. Otherwise both parts are
	 * upper-case hex: the date number, then the absolute difference between driveSN and that
	 * number.
	 */
	public static String getPublicKey(int driveSN, String endDateStr){
		String result="Invalid Date";
		if (DateTimeUtil.isValidDateTime(endDateStr, "MMddyyyy")){
			String key1=Integer.toHexString(Integer.parseInt(endDateStr));
			String key2=Integer.toHexString(driveSN >= Integer.parseInt(endDateStr) ? driveSN - Integer.parseInt(endDateStr) : Integer.parseInt(endDateStr) - driveSN );
			result=key1.toUpperCase()+"-"+key2.toUpperCase();
		}
		return result;
	}
	
	public static String getLastLoginTimeStampStr(){
		String result="";
		try {
			RandomAccessFile rFile = new RandomAccessFile(LOG_FILE, "r");//read only
			// the timestamp sits at the end of the last log line
			rFile.seek(LOG_FILE.length()-21);
			result=rFile.readLine();
			// 19 is the length of "yyyy-MM-dd HH:mm:ss", the format the validity checks use. When
			// the seek or read fails, the caught exception leaves "" as the result.
			result=result.substring(0, 19);
			rFile.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns 0 when the OS name matches neither the Windows nor the Linux test, for example on a
	 * Mac.
	 */
	public static int getDriveSN(){
		if (isOSWindows()){
			return getSNWindows();
		}else if(isOSLinux()){
			return getSNLinux();
		}
		return 0;
	}
	
	public static boolean isOSWindows(){
		String OS = System.getProperty("os.name").toLowerCase();
		if (OS.indexOf("win") >= 0) {
		    return true;
		}else{
			return false;
		}
	}
	
	public static boolean isOSLinux(){
		String OS = System.getProperty("os.name").toLowerCase();
		if (OS.indexOf("nux") >= 0) {
		    return true;
		}else{
			return false;
		}
	}
	
	public static boolean isOSMac(){
		String OS = System.getProperty("os.name").toLowerCase();
		if (OS.indexOf("mac") >= 0) {
		    return true;
		}else{
			return false;
		}
	}	
	
	public static boolean isMac(){
		String os=System.getProperty("os.name").toLowerCase();
		if(os.indexOf("mac")>=0){
			return true;
		}
		else{
			return false;
		}
	}
	
	/**
	 * Writes a temporary VBScript that echoes the serial number of drive C:, runs it with cscript
	 * and joins all output lines. Exceptions are only printed, so empty output reaches the final
	 * parse.
	 */
	public static int getSNWindows(){
		String result = "";
		try{
			File file = File.createTempFile("laponhcet",".vbs");
			file.deleteOnExit();
			FileWriter fw = new java.io.FileWriter(file);

			String vbs = 
					"Set objFSO = CreateObject(\"Scripting.FileSystemObject\")"+"\n"+
					"Set colDrives = objFSO.Drives"+"\n"+
					"Set objDrive = colDrives.item(\"C:\\\")"+"\n"+
					"Wscript.Echo objDrive.SerialNumber";
					fw.write(vbs);
			fw.close();
			// //NoLogo suppresses the cscript banner, so stdout holds only the echoed number.
			Process p = Runtime.getRuntime().exec("cscript //NoLogo \"" + file.getPath() + "\"");
					BufferedReader input =
							new BufferedReader
							(new InputStreamReader(p.getInputStream()));
					String line;
					while ((line = input.readLine()) != null) {
							result += line;
					}
					input.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}

		// The serial can print as a negative number; Math.abs turns it into the positive value
		// that keys are built from.
		return Math.abs(Integer.parseInt(result.trim()));		
	}
	
	  /**
	   * Runs "hostid" and reads each output line, filtered by StringUtil.getNumberOnly, as
	   * hexadecimal; the last line parsed wins. Any exception returns the value reached so far,
	   * which is 0 if no line parsed.
	   */
	  public static int getSNLinux() {
		int sn = 0; 
	    try {
	      String lineStr;
	      Process process = Runtime.getRuntime().exec("hostid");
	      BufferedReader br = new BufferedReader(new InputStreamReader(process
	        .getInputStream()));

	      while ((lineStr = br.readLine()) != null) {
	        sn = Integer.parseInt(StringUtil.getNumberOnly(lineStr),16);
	      }
	      // Waits for the process only after its stdout is read to the end.
	      process.waitFor();
	      process.destroy();
	      return sn;
	    } catch (Exception e) { }
	    return sn;
	  }	
	
	/**
	 * Prints the key that getPublicKey builds for a fixed serial and end date.
	 */
	public static void main(String[] args){

		Integer sn=1674999570;
		String dateExpired="12312024";
		System.out.println(Security.getPublicKey(sn,dateExpired));

	}


}
