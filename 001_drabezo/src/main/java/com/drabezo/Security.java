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
	public static final String SESSION_ACTIVATION_KEY = "SESSION_ACTIVATION_KEY";
	private static File keyFile=new File(System.getProperty("user.dir")+"\\security\\Key.rgc");
	private static File logFile=new File(System.getProperty("user.dir")+"\\security\\Logs.rgc");
	
	public static void appendLogInfo(String processTimeDuration,String processMemoryConsumed,SessionInfo sessionInfo){
		if(logFile.exists()){
			String text="";
			text=processTimeDuration+"~"+processMemoryConsumed+"~"+sessionInfo.getCurrentUser().getCode()+"~"+sessionInfo.getCurrentLink().getCode()+"~"+DateTimeUtil.getCurrentTimestamp();
			FileUtil.writeText(logFile,text,true);
		}
	}
	
	public static void writeKey(String key){
		if(keyFile.exists()){
			FileUtil.writeText(keyFile,key,false);
		}
	}
	
	public static boolean isSecurityFileExist(){
		boolean isExist=true;
		if(!Security.isLogFileExist()){
			isExist=false;
		}
		else if(!Security.isKeyFileExist()){
			isExist=false;
		}
		return isExist;
	}
	
	public static boolean isSecurityFileHasContent(){
		boolean hasContent=true;
		if(!Security.isLogFileHasContent()){
			hasContent=false;
		}
		if(!Security.isKeyFileHasContent()){
			hasContent=false;
		}
		return hasContent;
	}
	
	public static boolean isSecurityLogFileValid(){
		boolean isValid=true;
		if(!Security.isLogFileValid()){
			isValid=false;
		}
		else if(!Security.isLastLoginTimeStampBeforeCurrentTimestamp()){
			isValid=false;
		}
		return isValid;
	}
	
	public static boolean isSecurityKeyFileValid(){
		boolean isValid=true;
		if(!Security.isKeyFileValid()){
			isValid=false;
		}
		else if(!Security.isKeyHDSNMatch()){
			isValid=false;
		}
		else if(!Security.isKeyActive()){
			isValid=false;
		}
		return isValid;
	}
	
	public static boolean isKeyFileExist(){
		return keyFile.exists();
	}
	
	public static boolean isKeyFileHasContent(){
		return FileUtil.hasContent(keyFile);
	}
	
	public static boolean isKeyHDSNMatch(){
		boolean isMatch=false;
		String[] keys=Security.getKey().split("-");
		int key1=Integer.parseInt(keys[0],16);
		int key2=Integer.parseInt(keys[1],16);
		if(Security.getSNWindows()==key1+key2){
			isMatch=true;
		}
		return isMatch;
	}
	
	public static boolean isKeyActive(){
		boolean isActive=false;
		if(Security.getEndDate().after(DateTimeUtil.getCurrentTimestamp())){
			isActive=true;
		}
		return isActive;
	}
	
	public static boolean isLogFileExist(){
		return logFile.exists();
	}
	
	public static boolean isLogFileHasContent(){
		return FileUtil.hasContent(logFile);
	}
	
	public static boolean isKeyFileValid(){
		boolean isValid=false;
		String[] keys=Security.getKey().split("-");
		if(keys.length==2){
			isValid=true;
		}
		return isValid;
	}
	
	public static boolean isLogFileValid(){
		return DateTimeUtil.isValidDateTime(Security.getLastLoginTimeStampStr(),"yyyy-MM-dd HH:mm:ss");
	}
	
	public static boolean isLastLoginTimeStampBeforeCurrentTimestamp(){
		boolean isValid=true;
		Date currentTimestamp=DateTimeUtil.getCurrentTimestamp();
		Date lastLoginTimeStamp=DateTimeUtil.getStrToDateTime(Security.getLastLoginTimeStampStr(),"yyyy-MM-dd HH:mm:ss");
		if(lastLoginTimeStamp.after(currentTimestamp)){
			isValid=false;
		}
		return isValid;
	}
	
	public static Date getEndDate(){
		String dateStr=String.valueOf(Integer.parseInt(Security.getKey().split("-")[0],16));
		if(dateStr.length()==7){
			dateStr="0"+dateStr;
		}
		return DateTimeUtil.getStrToDateTime(dateStr,"MMddyyyy");
	}
	
	public static String getPublicKey(int driveSN,String endDateStr){
		if(Security.getSNWindows()==466712826){
			if(DateTimeUtil.isValidDateTime(endDateStr,"MMddyyyy")){
				String key1=Integer.toHexString(Integer.parseInt(endDateStr));
				String key2=Integer.toHexString(Math.abs(driveSN-Integer.parseInt(endDateStr)));
				return key1.toUpperCase()+"-"+key2.toUpperCase();
			}
			else{
				return "Invalid Date";
			}
		}
		else{
			return "Invalid Source Generator";
		}
	}
	
	private static String getKey(){
		return FileUtil.readText(keyFile,false).toString();
	}
	
	public static String getLastLoginTimeStampStr(){
		String strDate="";
		try{
			RandomAccessFile rFile=new RandomAccessFile(logFile,"r");
			// the last log line ends with the 19-character timestamp
			rFile.seek(logFile.length()-21);
			strDate=rFile.readLine();
			strDate=strDate.substring(0,19);
			rFile.close();
		}catch(FileNotFoundException fnfe){
			fnfe.printStackTrace();
		}catch(IOException ioe){
			ioe.printStackTrace();
		}
		return strDate;
	}
	
	public static int getDriveSN(){
		if(Security.isOSWindows()){
			return Security.getSNWindows();
		}
		else if(Security.isOSLinux()){
			return Security.getSNLinux();
		}
		else{
			return 0;
		}
	}
	
	public static boolean isOSWindows(){
		String os=System.getProperty("os.name").toLowerCase();
		if(os.indexOf("win")>=0){
			return true;
		}
		else{
			return false;
		}
	}
	
	public static boolean isOSLinux(){
		String os=System.getProperty("os.name").toLowerCase();
		if(os.indexOf("nux")>=0){
			return true;
		}
		else{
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

	public static int getSNWindows(){
		String result="";
		try{
			File file=File.createTempFile("laponhcet",".vbs");
			file.deleteOnExit();
			FileWriter fw=new java.io.FileWriter(file);
			String vbs="Set objFSO = CreateObject(\"Scripting.FileSystemObject\")\n"+"Set colDrives = objFSO.Drives\n"+"Set objDrive = colDrives.item(\"C:\\\")\n"+"Wscript.Echo objDrive.SerialNumber";
			fw.write(vbs);
			fw.close();
			Process p=Runtime.getRuntime().exec("cscript //NoLogo \""+file.getPath()+"\"");
			BufferedReader input=new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line;
			while((line = input.readLine())!=null){
				result+=line;
			}
			input.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return Math.abs(Integer.parseInt(result.trim()));
	}

	public static int getSNLinux(){
		String command="cat /sys/class/dmi/id/product_uuid";
        String sNum=null;

        try {
            Process SerNumProcess=Runtime.getRuntime().exec(command);
            BufferedReader sNumReader=new BufferedReader(new InputStreamReader(SerNumProcess.getInputStream()));
            
            sNum=sNumReader.readLine().trim();
            SerNumProcess.waitFor();
            sNumReader.close();

        } catch (Exception ex) {
            System.err.println("Error Getting Linux Product ID : "+ex.getMessage());
            sNum=null;
        }
        // first four hex groups of the UUID, joined as decimals, cut to 9 digits
        String[] strArr=sNum.split("-");
        int key1=Integer.parseInt(strArr[0],16);
        int key2=Integer.parseInt(strArr[1],16);
        int key3=Integer.parseInt(strArr[2],16);
        int key4=Integer.parseInt(strArr[3],16);
        String str=String.valueOf(key1)+String.valueOf(key2)+String.valueOf(key3)+String.valueOf(key4);
        return Integer.parseInt(StringUtil.getLeft(str,9));
	}

	public static void main(String args[]){
		System.out.println(Security.getPublicKey(642259081,"12312018"));
	}
}
