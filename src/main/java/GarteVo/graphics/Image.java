/*
 * Loads an image from the classpath once, in the constructor, and keeps its size and its pixels as
 * ARGB ints in rows, which Renderer.drawImage indexes as x + y * width.
 */
package GarteVo.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * A PNG from the classpath, kept as ARGB pixels for the Renderer.
 */
public class Image {

	private final int width, height;
	private final int[] pixels;

	public Image(String path) {
		BufferedImage image;
		try (InputStream in = Image.class.getResourceAsStream(path)) {
			// A missing resource gives a null stream, reported here by name.
			if (in == null) {
				throw new IllegalArgumentException("Image not found: " + path);
			}
			image = ImageIO.read(in);
		} catch (IOException e) {
			throw new UncheckedIOException("Image could not be read: " + path, e);
		}
		width = image.getWidth();
		height = image.getHeight();
		// getRGB converts the image to default ARGB whatever its stored format, so the alpha
		// Renderer blends with is always present.
		pixels = image.getRGB(0, 0, width, height, null, 0, width);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int[] getPixels() {
		return pixels;
	}

}
