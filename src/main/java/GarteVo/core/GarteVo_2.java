/*
 * Runs the game in a fixed-step loop on its own thread. start launches run, which builds the
 * window and a frame image with a Renderer over it. Each step then updates the game, rolls the
 * Input, renders into the frame and copies it scaled to the canvas. Title, size, scale and the FPS
 * flag are read when start and run begin, so they must be set before start.
 */
package GarteVo.core;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The game container: a window of width x height pixels shown at scale, and the loop that updates
 * and renders the game 60 times a second on its own thread.
 */
public class GarteVo_2 implements Runnable {

	/**
	 * 16,666,666 ns, the whole-nanosecond share of a second for each step; the loop adds it to its
	 * deadline once per step.
	 */
	private static final long UPDATE_NANOS = 1_000_000_000L / 60;

	private final Game game;
	private final Input input = new Input();
	private String title = "GarteVo";
	private int width = 320, height = 240, scale = 1;
	private boolean debugFPS = false;
	/**
	 * stop writes this from another thread while the loop reads it, so volatile makes the change
	 * visible to the loop.
	 */
	private volatile boolean running = false;

	public GarteVo_2(Game game) {
		this.game = game;
	}

	/**
	 * Opens the window and starts the loop. The window is made here, not in the constructor.
	 */
	public void start() {
		running = true;
		new Thread(this, title).start();
	}

	/**
	 * Ends the loop, and with it the program.
	 */
	public void stop() {
		running = false;
	}

	@Override
	public void run() {
		BufferedImage frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Renderer renderer = new Renderer(frame);
		Canvas canvas = new Canvas();
		Dimension size = new Dimension(width * scale, height * scale);
		canvas.setPreferredSize(size);
		canvas.addKeyListener(input);
		JFrame window = new JFrame(title);
		window.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		window.setResizable(false);
		window.add(canvas);
		window.pack();
		window.setLocationRelativeTo(null);
		window.setVisible(true);
		canvas.createBufferStrategy(2);
		BufferStrategy strategy = canvas.getBufferStrategy();
		canvas.requestFocus();

		int frames = 0, fps = 0;
		long second = System.nanoTime(), next = second;
		try {
			while (running) {
				// Each step passes a fixed 1/60 second, not the time actually measured.
				game.update(this, 1f / 60);
				// Rolled after the update, so keys that arrive during this step are what the next
				// update sees.
				input.update();
				renderer.clear();
				game.render(this, renderer);
				if (debugFPS) {
					renderer.drawString("FPS: " + fps, 0xffffff, 0, 0);
				}
				Graphics g = strategy.getDrawGraphics();
				// Scales the frame up to the canvas size; for example, 250x200 at scale 3 fills
				// 750x600.
				g.drawImage(frame, 0, 0, size.width, size.height, null);
				g.dispose();
				strategy.show();

				frames++;
				long now = System.nanoTime();
				// Once a full second has passed, the frames counted in it become the displayed
				// figure.
				if (now - second >= 1_000_000_000L) {
					fps = frames;
					frames = 0;
					second = now;
				}
				next += UPDATE_NANOS;
				long wait = next - System.nanoTime();
				if (wait > 0) {
					// Sleep takes milliseconds plus leftover nanoseconds; for example, a wait of
					// 5,300,000 ns sleeps 5 ms and 300,000 ns.
					Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
				} else {
					// When behind schedule, the deadline restarts from now, so late steps are not
					// run back to back to catch up.
					next = System.nanoTime();
				}
			}
		} catch (IOException | InterruptedException e) {
			// An IOException from the game's update or an interrupted sleep leaves the loop, which
			// then closes the window and exits the program.
			e.printStackTrace();
		}
		window.dispose();
		System.exit(0);
	}

	public Input getInput() {
		return input;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public void debugFPS(boolean show) {
		debugFPS = show;
	}

}
