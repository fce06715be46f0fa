package GarteVo.graphics;

/**
 * Pixel utilities for any situation where color utilies are needed
 *
 */
public class Pixel {
	
	/**
	 * Get the alpha value from a color hex code
	 * 
	 * @param color The color to get the value of
	 * 
	 * @return The alpha value of the color
	 */
	public static float getAlpha(int color) {
		// The mask is needed because >> keeps the sign, so 0xFF000000 gives 255 and not -1.
		return (color >> 24 & 0xFF) / 255f;
	}

	/**
	 * Get the red value from a color hex code
	 * 
	 * @param color The color to get the value of
	 * 
	 * @return The red value of the color
	 */
	public static float getRed(int color) {
		return (color >> 16 & 0xFF) / 255f;
	}

	/**
	 * Get the green value from a color hex code
	 * 
	 * @param color The color to get the value of
	 * 
	 * @return The green value of the color
	 */
	public static float getGreen(int color) {
		return (color >> 8 & 0xFF) / 255f;
	}

	/**
	 * Get the blue value from a color hex code
	 * 
	 * @param color The color to get the value of
	 * 
	 * @return The blue value of the color
	 */
	public static float getBlue(int color) {
		return (color & 0xFF) / 255f;
	}

	/**
	 * Get a color from the float values from each color value
	 * 
	 * @param a The alpha value of the color
	 * @param r The red value of the color
	 * @param g The green value of the color
	 * @param b The blue value of the color
	 * @return The hex code value of the color from the float values
	 */
	public static int getColor(float a, float r, float g, float b) {
		// Each channel is scaled to 0-255 and rounded by adding 0.5, e.g. 0.5f gives 128. Inputs
		// above 1 carry into the next channel's bits.
		return (int) (a * 255.0f + 0.5f) << 24
				| (int) (r * 255.0f + 0.5f) << 16
				| (int) (g * 255.0f + 0.5f) << 8 | (int) (b * 255.0f + 0.5f);
	}
	
}
