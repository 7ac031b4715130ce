package com.lorrorio.fx;

import java.awt.Color;
import java.awt.image.BufferedImage;

public class Tinter {

	// returns a copy of the image in the given color, each pixel keeping its transparency
	public static BufferedImage colorImage(BufferedImage image, Color color) {
		BufferedImage tinted = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
		int rgb = color.getRGB() & 0xFFFFFF;

		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				tinted.setRGB(x, y, (image.getRGB(x, y) & 0xFF000000) | rgb);
			}
		}
		return tinted;
	}
}
