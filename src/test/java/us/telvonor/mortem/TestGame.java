package us.telvonor.mortem;

import GarteVo.components.State;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;

import us.telvonor.mortem.entities.Amulet;
import us.telvonor.mortem.entities.Block;
import us.telvonor.mortem.entities.Door;
import us.telvonor.mortem.entities.Enemy;
import us.telvonor.mortem.entities.Enemy2;
import us.telvonor.mortem.entities.Enemy3;
import us.telvonor.mortem.entities.Player;
import us.telvonor.mortem.states.PlayState;

/**
 * Drives the game as GarteVo_2's loop does, without a window: key events, then the frame roll,
 * then GameManager's update.
 */
public class TestGame {

	public final GameManager manager;
	public final GarteVo_2 gc;
	public final BufferedImage frame = new BufferedImage(250, 200, BufferedImage.TYPE_INT_RGB);
	private final Canvas canvas = new Canvas();

	/**
	 * On the title screen, with the statics a game leaves behind set as a fresh program has them.
	 */
	public TestGame() {
		Block.cleanUp();
		Door.cleanUp();
		PlayState.floor = 1;
		PlayState.points = 0;
		PlayState.mana = 50;
		PlayState.stamina = "100";
		PlayState.HP = "100";
		Player.keyGet = false;
		Amulet.amuletGet = false;
		Enemy.enemyStam = Enemy2.enemyStam = Enemy3.enemyStam = 0;
		Enemy.lunging = Enemy2.lunging = Enemy3.lunging = 0;
		Enemy.Done = Enemy2.Done = false;
		manager = new GameManager();
		gc = new GarteVo_2(manager);
		gc.setWidth(250);
		gc.setHeight(200);
	}

	/**
	 * A game on floor 1, started by Enter on the title screen.
	 */
	public static TestGame started() throws IOException {
		TestGame game = new TestGame();
		game.press(KeyEvent.VK_ENTER);
		return game;
	}

	/**
	 * One press: the frame in which the key goes down, then the frame in which it comes up.
	 */
	public void press(int keyCode) throws IOException {
		gc.getInput().keyPressed(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		frame();
		gc.getInput().keyReleased(new KeyEvent(canvas, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		frame();
	}

	public void frame() throws IOException {
		gc.getInput().update();
		manager.update(gc, 1f / 60);
	}

	/**
	 * Renders the current state into frame and returns the RGB at (x, y).
	 */
	public int render(int x, int y) {
		Renderer r = new Renderer(frame);
		r.clear();
		manager.render(gc, r);
		return frame.getRGB(x, y) & 0xffffff;
	}

	/**
	 * Renders the current state and tells whether any pixel in [x0, x1) x [y0, y1) has the colour.
	 */
	public boolean shows(int colour, int x0, int y0, int x1, int y1) {
		render(0, 0);
		for (int y = y0; y < y1; y++) {
			for (int x = x0; x < x1; x++) {
				if ((frame.getRGB(x, y) & 0xffffff) == colour) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The colour of a placeholder image.
	 */
	public static int colour(String path) {
		return new Image(path).getPixels()[0] & 0xffffff;
	}

	public State state() {
		return manager.state();
	}

}
