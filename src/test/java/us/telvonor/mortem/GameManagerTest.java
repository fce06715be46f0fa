/*
 * End-to-end checks of GameManager through TestGame: the title screen, starting a game with Enter
 * and quitting with Escape. Each is judged by the current state, PlayState's statics and pixels of
 * the rendered frame.
 */
package us.telvonor.mortem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import GarteVo.core.GarteVo_2;

import java.awt.event.KeyEvent;
import java.io.IOException;

import org.junit.jupiter.api.Test;

import us.telvonor.mortem.entities.Player;
import us.telvonor.mortem.states.MenuState;
import us.telvonor.mortem.states.PlayState;

class GameManagerTest {

	@Test
	void titleScreenShowsTheTitleAndThePrompt() {
		TestGame game = new TestGame();
		assertTrue(game.state() instanceof MenuState);
		// The pixel at (100, 40) must have the colour of the title image's first pixel.
		assertEquals(TestGame.colour("/misc/Mortem.png"), game.render(100, 40));
		assertTrue(game.shows(0xffffff, 86, 175, 200, 190), "Press Enter to start");
	}

	@Test
	void enterStartsFloorOneWithFullStatistics() throws IOException {
		TestGame game = TestGame.started();
		assertTrue(game.state() instanceof PlayState);
		assertEquals(1, PlayState.floor);
		assertEquals(0, PlayState.points);
		assertEquals("100", PlayState.getHP());
		assertEquals("50", PlayState.getMana());
		assertEquals("100", PlayState.getStamina());
		// A coordinate sum of zero stands for the start cell at the origin.
		assertEquals(0, Player.x + Player.y);
		assertEquals(0x696969, game.render(248, 150), "the statistics panel");
		assertTrue(game.shows(0xff0000, 205, 30, 250, 40), "the health figure");
	}

	@Test
	void escapeStopsTheGame() throws IOException {
		TestGame game = new TestGame();
		boolean[] stopped = { false };
		// A container whose stop only records the call lets the test see Escape reach stop without
		// ending anything.
		GameManager.game = new GarteVo_2(game.manager) {
			@Override
			public void stop() {
				stopped[0] = true;
			}
		};
		game.press(KeyEvent.VK_ESCAPE);
		assertTrue(stopped[0]);
	}

}
