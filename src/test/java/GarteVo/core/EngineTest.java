/*
 * Unit tests for the engine pieces the game relies on: Input's frame-by-frame key state,
 * ObjectManager's handling of objects added during an update, Renderer's image clipping, alpha
 * blending and text, and Game's state switching. Each test builds its own Input, manager, frame or
 * game, so none depends on another's state.
 */
package GarteVo.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import GarteVo.components.GameObject;
import GarteVo.components.ObjectManager;
import GarteVo.components.State;
import GarteVo.graphics.Image;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EngineTest {

	/**
	 * Builds a key event from a fresh Canvas with no modifiers and no character; id picks
	 * KEY_PRESSED or KEY_RELEASED, and code picks the key.
	 */
	static KeyEvent key(int id, int code) {
		return new KeyEvent(new Canvas(), id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
	}

	@Test
	void pressedLastsOneFrameAndHeldLastsWhileDown() {
		// As the steps below assert, isKeyPressed is true only in the first frame a key is down,
		// while isKeyHeld stays true until the frame after its release.
		Input input = new Input();
		input.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_W));
		input.update();
		assertTrue(input.isKeyPressed(KeyEvent.VK_W));
		assertTrue(input.isKeyHeld(KeyEvent.VK_W));
		// Key repeat while held is no new press.
		input.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_W));
		input.update();
		assertFalse(input.isKeyPressed(KeyEvent.VK_W));
		assertTrue(input.isKeyHeld(KeyEvent.VK_W));
		input.keyReleased(key(KeyEvent.KEY_RELEASED, KeyEvent.VK_W));
		input.update();
		assertFalse(input.isKeyPressed(KeyEvent.VK_W));
		assertFalse(input.isKeyHeld(KeyEvent.VK_W));
		// A tap between two frames still counts for one frame.
		input.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER));
		input.keyReleased(key(KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER));
		input.update();
		assertTrue(input.isKeyPressed(KeyEvent.VK_ENTER));
		assertTrue(input.isKeyHeld(KeyEvent.VK_ENTER));
		input.update();
		assertFalse(input.isKeyHeld(KeyEvent.VK_ENTER));
	}

	static class Recorder extends GameObject {
		final List<String> log;
		final ObjectManager spawnInto;

		Recorder(String name, List<String> log, ObjectManager spawnInto) {
			setName(name);
			this.log = log;
			this.spawnInto = spawnInto;
		}

		public void update(GarteVo_2 gc, float time) {
			log.add("update " + name);
			if (spawnInto != null) {
				// The child gets a null manager, so only the dragon spawns and the log ends with
				// exactly four entries.
				spawnInto.addObject(new Recorder(name + "'s child", log, null));
			}
		}

		public void render(GarteVo_2 gc, Renderer r) {
			log.add("render " + name);
		}

		public void componentEvent(String name, GameObject object) {
		}

		public void dispose() {
		}
	}

	@Test
	void objectAddedDuringUpdateIsUpdatedAndDrawn() {
		List<String> log = new ArrayList<>();
		ObjectManager manager = new ObjectManager();
		manager.addObject(new Recorder("dragon", log, manager));
		// A null game container and renderer are enough because Recorder uses neither.
		manager.updateObjects(null, 0);
		manager.renderObjects(null, null);
		// The child was added while the manager was updating, yet it must be updated in that same
		// pass and drawn after its parent.
		assertEquals(List.of("update dragon", "update dragon's child", "render dragon", "render dragon's child"), log);
	}

	@Test
	void drawImageClipsAtEveryEdgeAndBlendsByAlpha() {
		BufferedImage frame = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);
		Renderer r = new Renderer(frame);
		Image block = new Image("/room/block.png");
		int grey = block.getPixels()[0] & 0xffffff;
		// The block image is drawn partly off the top-left and partly off the bottom-right of the
		// 30-pixel frame. The edges asserted below show it as 20 by 20: at -5 it covers columns 0
		// to 14, at -15 rows 0 to 4, and at 25 columns and rows 25 to 29.
		r.drawImage(block, -5, -15);
		r.drawImage(block, 25, 25);
		assertEquals(grey, frame.getRGB(14, 0) & 0xffffff);
		assertEquals(0, frame.getRGB(15, 0) & 0xffffff);
		assertEquals(grey, frame.getRGB(0, 4) & 0xffffff);
		assertEquals(0, frame.getRGB(0, 5) & 0xffffff);
		assertEquals(grey, frame.getRGB(29, 29) & 0xffffff);
		assertEquals(0, frame.getRGB(24, 29) & 0xffffff);

		// alpha.png: a transparent red, a half white and an opaque blue pixel.
		r.drawImage(new Image("/alpha.png"), 0, 0);
		assertEquals(grey, frame.getRGB(0, 0) & 0xffffff);
		// The half-white pixel's expected channel is white's 255 weighted by alpha 128 of 255,
		// plus the grey below weighted by the rest, then rounded. For a grey channel of 100 that
		// is 128 + 49.8 + 0.5 = 178.3, so 178. Multiplying by 0x010101 puts that value in all
		// three channels.
		int half = (int) (255 * 128 / 255f + (grey & 0xff) * (1 - 128 / 255f) + 0.5f);
		assertEquals(half * 0x010101, frame.getRGB(1, 0) & 0xffffff);
		assertEquals(0x0000ff, frame.getRGB(2, 0) & 0xffffff);
	}

	@Test
	void drawStringWritesInTheColoursRgb() {
		// Both colours have the same RGB. The second adds a full alpha byte, which must not change
		// the output.
		for (int colour : new int[] { 0xffffff, 0xffffffff }) {
			BufferedImage frame = new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB);
			new Renderer(frame).drawString("GAME OVER", colour, 2, 2);
			int white = 0;
			for (int y = 0; y < 20; y++) {
				for (int x = 0; x < 60; x++) {
					int rgb = frame.getRGB(x, y) & 0xffffff;
					assertTrue(rgb == 0 || rgb == 0xffffff);
					assertTrue(rgb == 0 || y >= 2, "text starts at y, not above it");
					white += rgb == 0xffffff ? 1 : 0;
				}
			}
			// More than 20 white pixels shows the text was actually drawn rather than the frame
			// being left black.
			assertTrue(white > 20);
		}
	}

	static class Screen implements State {
		boolean disposed;

		public void update(GarteVo_2 gc, float time) {
		}

		public void render(GarteVo_2 gc, Renderer r) {
		}

		public void dispose() {
			disposed = true;
		}
	}

	@Test
	void setStateDisposesTheReplacedState() {
		// An anonymous Game with empty hooks is enough to test the state stack.
		Game game = new Game() {
			public void update(GarteVo_2 gc, float time) {
			}

			public void render(GarteVo_2 gc, Renderer r) {
			}
		};
		Screen first = new Screen(), second = new Screen();
		game.push(first);
		// setState is called statically, yet the test expects it to act on the game just built:
		// the pushed state is disposed and replaced.
		Game.setState(second);
		assertTrue(first.disposed);
		assertFalse(second.disposed);
		assertSame(second, game.state());
	}

}
