/*
 * Encodes a string as a QR code PNG of the given pixel size with ZXing and returns it as a base64
 * data URI. generateQrCodeStr renders the bit matrix to PNG bytes in memory, and
 * generateQRCodeBase64 encodes those bytes and adds the "data:image/png;base64," prefix, so the
 * result can go straight into an image source.
 */
package com.drabezo.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Base64;

public class QRCodeUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	public QRCodeUtil() {
		super();
	}

	public static String generateQRCodeBase64(String str, int width, int height) {
		byte[] bytes = generateQrCodeStr(str, width, height);
        return new StringBuilder("data:image/png;base64,")
                .append(Base64.getEncoder().encodeToString(bytes))
                .toString();
	}

	private static byte[] generateQrCodeStr(final String code, int width, int height) {
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			QRCodeWriter qrCodeWriter = new QRCodeWriter();
			BitMatrix bitMatrix = qrCodeWriter.encode(code, BarcodeFormat.QR_CODE, width, height);
			MatrixToImageWriter.writeToStream(bitMatrix, "PNG", stream);
			return stream.toByteArray();
		} catch (IOException | WriterException e) {
			// Any encoding or PNG-writing failure reaches callers as an unchecked
			// IllegalArgumentException with the cause attached.
			throw new IllegalArgumentException("Invalid URI", e);
		}
	}

	public static void main(String[] args) {
		// Prints a sample 200x300 data URI to the console.
		System.out.println(generateQRCodeBase64("190640", 200, 300));
	}
}
