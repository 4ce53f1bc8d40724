/*
 * Renders a barcode with ZXing and returns it as a PNG data URI, ready to use directly as an image
 * source in a page.
 */
package com.drabezo.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Base64;

public class BarCodeUtil implements Serializable {

	private static final long serialVersionUID = 1L;
		
	/**
	 * With the sample call in main, the result is "data:image/png;base64," followed by the Base64
	 * text of the PNG bytes. The whole image is held in memory.
	 */
	public static String generateBarCodeBase64(String content, BarcodeFormat barcodeFormat, int width, int height) {
		byte[] imageBytes = generateBarCodeStr(content, barcodeFormat, width, height);
		StringBuilder sb = new StringBuilder();
		sb.append("data:image/png;base64,");		
		sb.append(Base64.getEncoder().encodeToString(imageBytes));
		
		return sb.toString();
	}
	
	private static byte[] generateBarCodeStr(String content, BarcodeFormat barcodeFormat, int width, int height) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// MultiFormatWriter picks the encoder for barcodeFormat and throws WriterException
			// when the content cannot be encoded in that format.
			BitMatrix bitMatrix = new MultiFormatWriter().encode(content, barcodeFormat, width, height);
			MatrixToImageWriter.writeToStream(bitMatrix, "PNG", bos);
			return bos.toByteArray();
		} catch (IOException | WriterException e) {
			// Both encoding and write failures reach the caller as an unchecked
			// IllegalArgumentException that wraps the cause.
			throw new IllegalArgumentException("Invalid URI", e);
		}
	}
	
	public static void main(String[] args) {
		System.out.println(generateBarCodeBase64("00001001ABC", BarcodeFormat.CODE_128, 20, 10));
	}
	
}
