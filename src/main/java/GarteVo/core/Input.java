package GarteVo.core;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Keyboard state, fed by key events and rolled once a frame by GarteVo_2 after the game's update.
 */
public class Input implements KeyListener {

	private static final int KEYS = 256;

	/**
	 * down follows the events as they come; pending keeps the keys that went down since the last
	 * roll, so a press and release between two updates still counts.
	 */
	private final boolean[] down = new boolean[KEYS];
	private final boolean[] pending = new boolean[KEYS];
	private final boolean[] pressed = new boolean[KEYS];
	private final boolean[] held = new boolean[KEYS];

	/**
	 * True only in the update in which the key went down.
	 */
	public synchronized boolean isKeyPressed(int keyCode) {
		return keyCode < KEYS && pressed[keyCode];
	}

	/**
	 * True in every update while the key is down.
	 */
	public synchronized boolean isKeyHeld(int keyCode) {
		return keyCode < KEYS && held[keyCode];
	}

	/**
	 * The frame roll: what came in since the last roll is what the next update sees.
	 */
	public synchronized void update() {
		for (int i = 0; i < KEYS; i++) {
			pressed[i] = pending[i];
			held[i] = down[i] || pending[i];
			pending[i] = false;
		}
	}

	@Override
	public synchronized void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		if (code < KEYS) {
			if (!down[code]) {
				pending[code] = true;
			}
			down[code] = true;
		}
	}

	@Override
	public synchronized void keyReleased(KeyEvent e) {
		int code = e.getKeyCode();
		if (code < KEYS) {
			down[code] = false;
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

}
