package com.drabezo.util;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Manual run tool: makes the near-white pixels of one image transparent and writes the result to a
 * separate PNG.
 */
public class ListBackgroundColors {

	public static void main(String[] args) {
		File imageFile = new File(System.getProperty("image", "/Users/user/Desktop/student.png"));
		try {
			// Get distinct background colors
			Set<String> backgroundColors = getBackgroundColors(imageFile);

			// Read the input image
			BufferedImage image = ImageIO.read(imageFile);

			// Create a new BufferedImage with an alpha channel
			BufferedImage transparentImage = new BufferedImage(image.getWidth(), image.getHeight(),
					BufferedImage.TYPE_INT_ARGB);

			// Set pixels to transparent where the background color is detected
			for (int x = 0; x < image.getWidth(); x++) {
				for (int y = 0; y < image.getHeight(); y++) {
					// new Color(int) drops the source alpha, so every pixel not in the set is
					// written fully opaque.
					Color pixelColor = new Color(image.getRGB(x, y));

					// Convert the pixel color to hex for comparison
					String hexColor = String.format("#%02X%02X%02X", pixelColor.getRed(), pixelColor.getGreen(),
							pixelColor.getBlue());

					// If the pixel color is in the background color set, make it transparent
					if (backgroundColors.contains(hexColor)) {
						// Set the alpha value to 0 (fully transparent)
						transparentImage.setRGB(x, y, 0x00FFFFFF); // Transparent white
					} else {
						// Set the original pixel color
						transparentImage.setRGB(x, y, pixelColor.getRGB());
					}
				}
			}

			// Write the resulting image to a file
			ImageIO.write(transparentImage, "PNG", new File(System.getProperty("image.out", "/Users/user/Desktop/studentxyzc.png")));

			System.out.println("White pixels changed to transparent and saved as output.png");

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Collects each distinct near-white colour as "#RRGGBB". If reading throws IOException,
	 * whatever was collected so far is returned.
	 */
	private static Set<String> getBackgroundColors(File imageFile) {
		Set<String> backgroundColors = new HashSet<>();
		try {
			// Read the input image
			BufferedImage image = ImageIO.read(imageFile);

			// With 100, every channel must be at least 155, so #9BFFFF passes and #9AFFFF does
			// not.
			int colorThreshold = 100; // Adjust this threshold as needed

			// Iterate over each pixel in the image
			for (int x = 0; x < image.getWidth(); x++) {
				for (int y = 0; y < image.getHeight(); y++) {
					Color pixelColor = new Color(image.getRGB(x, y));

					// Check if the pixel color is a close match to common background colors
					if (isBackgroundColor(pixelColor, colorThreshold)) {
						// Convert pixel color to hex and add to the set
						String hexColor = String.format("#%02X%02X%02X", pixelColor.getRed(), pixelColor.getGreen(),
								pixelColor.getBlue());
						backgroundColors.add(hexColor);
					}
				}
			}

			// Display the distinct background colors
			System.out.println("Distinct Background Colors:");
			for (String hexColor : backgroundColors) {
				System.out.println(hexColor);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return backgroundColors;
	}

	private static boolean isBackgroundColor(Color color, int threshold) {
		// Check if the color is a close match to common background colors (white or
		// off-white)
		return color.getRed() >= (255 - threshold) && color.getGreen() >= (255 - threshold)
				&& color.getBlue() >= (255 - threshold);
	}

}
