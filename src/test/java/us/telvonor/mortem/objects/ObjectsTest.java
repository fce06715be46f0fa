/*
 * Checks the objects package's Player against a fresh TestGame before any game is started, so no
 * floor has been generated.
 */
package us.telvonor.mortem.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

import us.telvonor.mortem.TestGame;

class ObjectsTest {

	@Test
	void firstGameLeavesTheStartCellFreeOfBlocks() {
		TestGame game = new TestGame();
		Player player = new Player(20, 0);
		game.gc.getInput().keyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, KeyEvent.CHAR_UNDEFINED));
		game.gc.getInput().update();
		// The A press moves x from 20 to 0. Player.update undoes a move onto any of the first 60
		// block slots, so x == 0 means none of them held (0, 0).
		player.update(game.gc, 1f / 60);
		assertEquals(0, Player.x, "no block was placed at (0, 0)");
	}

}
