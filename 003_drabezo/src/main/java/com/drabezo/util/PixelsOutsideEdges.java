package com.drabezo.util;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.highgui.HighGui;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import nu.pattern.OpenCV;

/**
 * Manual tool: loads one image, runs Canny edge detection and prints the first channel value of
 * every pixel that is not on an edge.
 */
public class PixelsOutsideEdges {

    public static void main(String[] args) {
        // Load the OpenCV library
        OpenCV.loadLocally();

        // Load the colored image
        Mat originalImage = Imgcodecs.imread(System.getProperty("image", "/Users/user/Desktop/student.png"));

        // Check if the image is loaded successfully
        if (originalImage.empty()) {
            System.out.println("Error: Unable to load image.");
            return;
        }

        // Convert the image to grayscale
        Mat grayImage = new Mat();
        // imread loads colour pixels in BGR order, hence BGR2GRAY.
        Imgproc.cvtColor(originalImage, grayImage, Imgproc.COLOR_BGR2GRAY);

        // Apply edge detection (Canny filter in this case)
        Mat edges = new Mat();
        // Gradients below 100 are dropped and those above 200 are strong edges. Values in between
        // are kept only when linked to a strong edge.
        Imgproc.Canny(grayImage, edges, 100, 200);

        // Find pixels outside the edges
        List<Integer> pixelsOutsideEdges = new ArrayList<>();

        for (int x = 0; x < originalImage.cols(); x++) {
            // Mat.get takes row then column, so y goes first. Non-edge pixels are 0 in the Canny
            // output, and index 0 of the original is the blue channel.
            for (int y = 0; y < originalImage.rows(); y++) {
                // Check if the pixel is outside of the edges
                if (edges.get(y, x)[0] == 0) {
                    // Get the first channel value of the original pixel and add it to the list
                    pixelsOutsideEdges.add((int) originalImage.get(y, x)[0]);
                }
            }
        }

        // Output the pixels outside the edges
        System.out.println("Pixel values outside edges: " + pixelsOutsideEdges);

        // Display the original image and edges for reference
        HighGui.imshow("Original Image", originalImage);
        HighGui.imshow("Edges", edges);
        // Blocks until a key is pressed.
        HighGui.waitKey(0);
        HighGui.destroyAllWindows();
        // destroyAllWindows only forgets the windows; their open frames would keep the program running.
        System.exit(0);
    }
}
