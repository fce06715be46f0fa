/*
 * Plays the game through TestGame and checks the rules of a floor: the generated layout, how
 * blocks are drawn, stamina, enemy damage and stun, item pickups, doors, the exit to the next
 * floor, the boss floor and game over. Positions are in pixels on a 20-pixel grid from 0 to 180.
 * Many tests place the player by writing Player.x and Player.y before a press. Results are read
 * from the entities' and PlayState's statics, which TestGame resets for each new game.
 */
package us.telvonor.mortem.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import GarteVo.components.State;
import GarteVo.core.Renderer;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import us.telvonor.mortem.TestGame;
import us.telvonor.mortem.states.GameOverState;
import us.telvonor.mortem.states.PlayState;

class GameplayTest {

	/**
	 * Counts the placed blocks on a cell among the first xnum entries, so a duplicate placement
	 * gives 2 and the tests can demand exactly one.
	 */
	static int blocksAt(int x, int y) {
		int count = 0;
		for (int i = 0; i < Block.xnum; i++) {
			count += Block.xa[i] == x && Block.ya[i] == y ? 1 : 0;
		}
		return count;
	}

	/**
	 * Puts the player on (x, y) and presses the key that steps from there.
	 */
	static void stepFrom(TestGame game, int x, int y, int key) throws IOException {
		Player.x = x;
		Player.y = y;
		game.press(key);
	}

	@Test
	void floorHasWallsRoomsWithOneDoorEachAndItsItems() throws IOException {
		TestGame.started();
		for (int x : new int[] { 60, 140 }) {
			for (int y : new int[] { 60, 140 }) {
				assertEquals(1, blocksAt(x, y), "wall corner " + x + ", " + y);
			}
		}
		Set<String> segments = new HashSet<>();
		for (int i = 0; i < Door.dxnum; i++) {
			int x = Door.dxa[i], y = Door.dya[i];
			assertEquals(0, blocksAt(x, y));
			boolean vertical = x == 60 || x == 140;
			assertTrue(vertical || y == 60 || y == 140, "a door stands in a wall");
			// A door in a vertical wall is keyed by its x and by y / 80, which puts rows 0 to 79,
			// 80 to 159 and 160 to 180 in segments 0, 1 and 2. For example, a door at (60, 100)
			// gives x60/1. A second door in the same segment makes add return false.
			assertTrue(segments.add(vertical ? "x" + x + "/" + y / 80 : "y" + y + "/" + x / 80), "one door a segment");
		}
		// x % 80 == 20 holds for 20, 100 and 180, the centres of the three room columns and rows.
		assertTrue(Amulet.x % 80 == 20 && Amulet.y % 80 == 20 && Key.x % 80 == 20 && Key.y % 80 == 20, "room centres");
		assertFalse(Amulet.x == Key.x && Amulet.y == Key.y);
		assertFalse(Key.x == 180 && Key.y == 180, "the exit's room holds no item");
		// Each position is encoded as x * 1000 + y: Enemy at (180, 180), Enemy2 at (180, 0) and
		// Enemy3 at (0, 180).
		assertEquals(180 * 1000 + 180, Enemy.x * 1000 + Enemy.y);
		assertEquals(180 * 1000, Enemy2.x * 1000 + Enemy2.y);
		assertEquals(180, Enemy3.x * 1000 + Enemy3.y);
	}

	@Test
	void blocksDrawTheImageForTheirNeighboursOrThePlainOne() throws IOException {
		TestGame.started();
		Block.cleanUp();
		GenerateLevel.placeBlock(20, 20);
		GenerateLevel.placeBlock(40, 20);
		GenerateLevel.placeBlock(20, 40);
		BufferedImage frame = new BufferedImage(250, 200, BufferedImage.TYPE_INT_RGB);
		Renderer r = new Renderer(frame);
		// Each placed block's image is asserted to follow its placed neighbours: (20, 20) has one
		// to the right and one below, (40, 20) one to the left, and (20, 40) one above.
		new Block("art", 100, 100).render(null, r);
		assertEquals(TestGame.colour("/room/block_directions/block_rd.png"), frame.getRGB(25, 25) & 0xffffff);
		assertEquals(TestGame.colour("/room/block_directions/block_l.png"), frame.getRGB(45, 25) & 0xffffff);
		assertEquals(TestGame.colour("/room/block_directions/block_u.png"), frame.getRGB(25, 45) & 0xffffff);
		PlayState.highQuality = false;
		try {
			new Block("plain", 100, 100).render(null, r);
		} finally {
			PlayState.highQuality = true;
		}
		assertEquals(TestGame.colour("/room/block.png"), frame.getRGB(45, 25) & 0xffffff);
	}

	@Test
	void stepSpendsTenStaminaAndAPressThatDoesNotMoveRests() throws IOException {
		TestGame game = TestGame.started();
		game.press(KeyEvent.VK_D);
		assertEquals(20, Player.x);
		assertEquals("90", PlayState.getStamina());
		game.press(KeyEvent.VK_W);
		// W on the top row does not move the player; that press rests and brings stamina from 90
		// back to 100.
		assertEquals(0, Player.y, "off the field");
		assertEquals("100", PlayState.getStamina());
		// Into a block from the free cell left of it.
		for (int i = 0; i < Block.xnum; i++) {
			// Looks for a free cell just left of some block, so that pressing D tries to step into
			// the block.
			int x = Block.xa[i] - 20, y = Block.ya[i];
			if (x >= 0 && x <= 180 && y >= 0 && y <= 180 && blocksAt(x, y) == 0) {
				stepFrom(game, x, y, KeyEvent.VK_D);
				assertEquals(x, Player.x, "into a block");
				break;
			}
		}
		stepFrom(game, 0, 0, KeyEvent.VK_D);
		// Nine more steps, alternating so the player stays on the field, are asserted to drain
		// stamina to 0, which makes the enemies charge.
		for (int i = 0; i < 9; i++) {
			game.press(i % 2 == 0 ? KeyEvent.VK_A : KeyEvent.VK_D);
		}
		assertEquals(0, Player.stamina);
		assertEquals(10, Enemy.lunging, "the enemies charge");
		assertTrue(game.shows(0x0fffff, 200, 82, 250, 92), "Charging");
		game.press(KeyEvent.VK_D);
		assertEquals("50", PlayState.getStamina());
	}

	@Test
	void enemyBesideThePlayerAfterAPressTakesTwentyHealth() throws IOException {
		TestGame game = TestGame.started();
		// S on the bottom row does not move the player off (160, 180), right beside Enemy at (180,
		// 180). The press costs 20 of the 100 health.
		stepFrom(game, 160, 180, KeyEvent.VK_S);
		assertEquals(80, PlayState.health);
	}

	@Test
	void stunCostsTenManaAndHoldsTheEnemiesAround() throws IOException {
		TestGame game = TestGame.started();
		// (160, 160) is diagonal to Enemy at (180, 180). The stun costs 10 of the 50 mana and sets
		// only that enemy's counter, to -2.
		stepFrom(game, 160, 160, KeyEvent.VK_2);
		assertEquals("40", PlayState.getMana());
		assertEquals(-2, Enemy.enemyStam);
		assertEquals(0, Enemy2.enemyStam, "too far away");
		game.press(KeyEvent.VK_W);
		game.press(KeyEvent.VK_S);
		// After two more presses, the stunned enemy has still not moved.
		assertEquals(180 * 1000 + 180, Enemy.x * 1000 + Enemy.y);
		Amulet.amuletGet = true;
		game.press(KeyEvent.VK_2);
		assertEquals(-5, Enemy.enemyStam, "longer with the amulet");
		// With 5 mana, below the stun's cost of 10, a stun press changes neither mana nor the
		// counter.
		PlayState.mana = 5;
		Enemy.enemyStam = 0;
		game.press(KeyEvent.VK_2);
		assertEquals(5, PlayState.mana);
		assertEquals(0, Enemy.enemyStam);
	}

	@Test
	void eachItemIsTakenOnce() throws IOException {
		TestGame game = TestGame.started();
		// The potions, one and two cells right of the start, are walked onto in turn: health goes
		// from 100 to 140 and mana from 50 to 70, for 10 points each.
		PlayState.manager.addObject(new HealthPotion(20, 0));
		PlayState.manager.addObject(new ManaPotion(40, 0));
		game.press(KeyEvent.VK_D);
		assertEquals(140, PlayState.health);
		assertEquals(10, PlayState.points);
		game.press(KeyEvent.VK_D);
		assertEquals(70, PlayState.mana);
		assertEquals(20, PlayState.points);
		stepFrom(game, Amulet.x - 20, Amulet.y, KeyEvent.VK_D);
		assertTrue(Amulet.amuletGet);
		// The amulet adds 25 points and the key 50 (20 + 25 + 50 = 95). The key then moves to x =
		// 225, in the panel.
		assertEquals(45, PlayState.points);
		stepFrom(game, Key.x - 20, Key.y, KeyEvent.VK_D);
		assertTrue(Player.keyGet);
		assertEquals(95, PlayState.points);
		assertEquals(225, Key.x, "shown in the panel");
		// Stepping back and forth shows that no item pays twice.
		game.press(KeyEvent.VK_A);
		game.press(KeyEvent.VK_D);
		assertEquals(95, PlayState.points);
	}

	@Test
	void doorOpensWhileThePlayerIsBesideIt() throws IOException {
		TestGame game = TestGame.started();
		int x = Door.dxa[0], y = Door.dya[0];
		assertEquals(TestGame.colour("/room/door.png"), game.render(x + 5, y + 5));
		// Placing the player directly above the door and running one frame with no key press is
		// enough to open it.
		Player.x = x;
		Player.y = y - 20;
		game.frame();
		assertEquals(TestGame.colour("/room/door_open.png"), game.render(x + 5, y + 5));
	}

	@Test
	void keyHolderOnTheExitReachesTheNextFloor() throws IOException {
		TestGame game = TestGame.started();
		State first = game.state();
		// D from (160, 180) reaches the exit at (180, 180). Without the key, the state object
		// stays the same.
		stepFrom(game, 160, 180, KeyEvent.VK_D);
		assertSame(first, game.state(), "no key, no way down");
		stepFrom(game, Key.x - 20, Key.y, KeyEvent.VK_D);
		stepFrom(game, 160, 180, KeyEvent.VK_D);
		assertNotSame(first, game.state());
		assertEquals(2, PlayState.floor);
		assertFalse(Player.keyGet);
		assertEquals(0, Player.x + Player.y);
		// A single block at (60, 60) shows the old layout was cleared before the new one was
		// built.
		assertEquals(1, blocksAt(60, 60), "one fresh layout, not two");
		assertTrue(Key.x < 200, "a new key to find");
	}

	static TestGame bossFloor() throws IOException {
		TestGame game = TestGame.started();
		// Floor 9 with the key, so leaving it lands on the boss floor, 10.
		PlayState.floor = 9;
		Player.keyGet = true;
		stepFrom(game, 160, 180, KeyEvent.VK_D);
		assertEquals(10, PlayState.floor);
		return game;
	}

	@Test
	void bossFloorDragonDiesToThreeArrowsAndDropsOneKey() throws IOException {
		TestGame game = bossFloor();
		assertTrue(GenerateLevel.BossBattle);
		assertEquals(0, Door.dxnum);
		assertEquals(1, blocksAt(80, 100), "a column");
		game.press(KeyEvent.VK_SPACE);
		game.press(KeyEvent.VK_SPACE);
		assertFalse(Player.keyGet);
		game.press(KeyEvent.VK_SPACE);
		assertTrue(Player.keyGet, "the key drops where the player stands");
		// Sixty further frames must not add a second key's 50 points.
		for (int i = 0; i < 60; i++) {
			game.frame();
		}
		assertEquals(50, PlayState.points, "one key");

		game = bossFloor();
		Player.x = 20;
		Player.y = 60;
		// Runs at most 40 frames with the player at (20, 60), stopping at the first loss of
		// health.
		for (int i = 0; i < 40 && PlayState.health == 100; i++) {
			game.frame();
		}
		assertTrue(PlayState.health < 100, "a fireball hurts");
	}

	@Test
	void healthAtZeroEndsTheGameAndEnterStartsANewOne() throws IOException {
		TestGame game = TestGame.started();
		// These are leftovers of a game in progress, all of which the new game after Enter must
		// reset.
		PlayState.floor = 3;
		PlayState.points = 75;
		PlayState.mana = 0;
		PlayState.stamina = "0";
		Player.keyGet = true;
		Amulet.amuletGet = true;
		PlayState.health = 0;
		game.frame();
		assertTrue(game.state() instanceof GameOverState);
		assertTrue(game.shows(0xffffff, 86, 175, 200, 190), "GAME OVER");
		game.press(KeyEvent.VK_ENTER);
		assertTrue(game.state() instanceof PlayState);
		assertEquals(1, PlayState.floor);
		assertEquals(0, PlayState.points);
		assertEquals(50, PlayState.mana);
		assertEquals(100, PlayState.health);
		assertEquals("100", PlayState.getStamina());
		assertFalse(Player.keyGet || Amulet.amuletGet);
	}

}
