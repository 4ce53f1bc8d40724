/*
 * Generates a QR code and a CODE_128 bar code as base64 data URIs and decodes each image back with
 * ZXing, checking that the text survives.
 */
package com.drabezo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

class QRCodeUtilTest {

	private static String decode(String dataUri) throws Exception {
		// Everything up to and including the first comma is the data URI header; the rest is the
		// base64 image.
		byte[] bytes = Base64.getDecoder().decode(dataUri.substring(dataUri.indexOf(',') + 1));
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
				new BufferedImageLuminanceSource(ImageIO.read(new ByteArrayInputStream(bytes)))));
		// MultiFormatReader finds the barcode format itself, so the same helper reads both the QR
		// code and the CODE_128 image.
		return new MultiFormatReader().decode(bitmap).getText();
	}

	@Test
	void qrCodeAndBarCodeDecodeToTheirText() throws Exception {
		assertEquals("190640", decode(QRCodeUtil.generateQRCodeBase64("190640", 200, 300)));
		assertEquals("00001001ABC",
				decode(BarCodeUtil.generateBarCodeBase64("00001001ABC", BarcodeFormat.CODE_128, 300, 80)));
	}
}
