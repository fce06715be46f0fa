package GarteVo.core;

import GarteVo.graphics.Image;
import GarteVo.graphics.Pixel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;

/**
 * Draws into the pixels of one frame.
 */
public class Renderer {

	private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);

	private final BufferedImage frame;
	private final int width, height;
	private final int[] pixels;

	/**
	 * @param frame a TYPE_INT_RGB image, drawn into directly
	 */
	public Renderer(BufferedImage frame) {
		this.frame = frame;
		width = frame.getWidth();
		height = frame.getHeight();
		pixels = ((DataBufferInt) frame.getRaster().getDataBuffer()).getData();
	}

	public void clear() {
		Arrays.fill(pixels, 0);
	}

	/**
	 * Blends one pixel over the frame by its alpha; a transparent one leaves what is under it.
	 */
	private void setPixel(int x, int y, int colour) {
		float alpha = Pixel.getAlpha(colour);
		if (alpha == 0) {
			return;
		}
		int index = x + y * width;
		if (alpha == 1) {
			pixels[index] = colour;
			return;
		}
		int under = pixels[index];
		pixels[index] = Pixel.getColor(1,
				Pixel.getRed(colour) * alpha + Pixel.getRed(under) * (1 - alpha),
				Pixel.getGreen(colour) * alpha + Pixel.getGreen(under) * (1 - alpha),
				Pixel.getBlue(colour) * alpha + Pixel.getBlue(under) * (1 - alpha));
	}

	/**
	 * Draws the image with its top left at (x, y), clipped at every edge of the frame.
	 */
	public void drawImage(Image image, int x, int y) {
		int w = image.getWidth();
		int[] source = image.getPixels();
		int startX = Math.max(0, -x), startY = Math.max(0, -y);
		int endX = Math.min(w, width - x), endY = Math.min(image.getHeight(), height - y);
		for (int iy = startY; iy < endY; iy++) {
			for (int ix = startX; ix < endX; ix++) {
				setPixel(x + ix, y + iy, source[ix + iy * w]);
			}
		}
	}

	/**
	 * Fills the rectangle in the colour's RGB.
	 */
	public void drawRectangle(int x, int y, int w, int h, int colour) {
		for (int iy = Math.max(0, y); iy < Math.min(height, y + h); iy++) {
			for (int ix = Math.max(0, x); ix < Math.min(width, x + w); ix++) {
				pixels[ix + iy * width] = colour & 0xffffff;
			}
		}
	}

	/**
	 * Writes the text in the colour's RGB, with y at the top of the text.
	 */
	public void drawString(String text, int colour, int x, int y) {
		Graphics2D g = frame.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setFont(FONT);
		g.setColor(new Color(colour & 0xffffff));
		g.drawString(text, x, y + g.getFontMetrics().getAscent());
		g.dispose();
	}

}
