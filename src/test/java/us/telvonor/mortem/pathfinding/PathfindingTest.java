/*
 * Tests grid path finding against a wall of blocks, and an enemy's movement in a started game.
 * wall resets and refills the static Block coordinate arrays, and only a GameMap built afterwards
 * sees that wall. steps runs the A* finder, checks every step is unblocked and next to the one
 * before, and checks the path runs from start to target.
 */
package us.telvonor.mortem.pathfinding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.IOException;

import org.junit.jupiter.api.Test;

import us.telvonor.mortem.TestGame;
import us.telvonor.mortem.entities.Block;
import us.telvonor.mortem.entities.Enemy;
import us.telvonor.mortem.entities.Player;

class PathfindingTest {

	/**
	 * A wall of blocks down column 2, from row 0 to lastRow.
	 */
	static GameMap wall(int lastRow) {
		Block.cleanUp();
		for (int row = 0; row <= lastRow; row++) {
			// 40 pixels is column 2, at the 20 pixels per cell that Player.x / 20 below uses.
			Block.xa[Block.xnum++] = 40;
			Block.ya[Block.ynum++] = row * 20;
		}
		return new GameMap();
	}

	static int steps(GameMap map, boolean diagonal, int sx, int sy, int tx, int ty) {
		AStarPathFinder finder = new AStarPathFinder(map, 10000, diagonal);
		Path path = finder.findPath(new UnitMover(map.getUnit(sx, sy)), sx, sy, tx, ty);
		for (int i = 0; i < path.getLength(); i++) {
			Path.Step step = path.popStep(i);
			assertFalse(map.blocked(step.getX(), step.getY()), "a step enters a block");
			if (i > 0) {
				Path.Step last = path.popStep(i - 1);
				int dx = Math.abs(step.getX() - last.getX()), dy = Math.abs(step.getY() - last.getY());
				assertTrue(diagonal ? Math.max(dx, dy) == 1 : dx + dy == 1, "steps are neighbours");
			}
		}
		if (path.getLength() > 0) {
			// Packing x * 100 + y lets one assertEquals compare both coordinates.
			assertEquals(sx * 100 + sy, path.popStep(0).getX() * 100 + path.popStep(0).getY());
			Path.Step end = path.popStep(path.getLength() - 1);
			assertEquals(tx * 100 + ty, end.getX() * 100 + end.getY());
		}
		// Counts moves, not cells, so an empty path gives -1.
		return path.getLength() - 1;
	}

	@Test
	void pathGoesAroundTheWallInTheFewestSteps() {
		GameMap map = wall(8);
		// The only gap is (2, 9): 9 steps there and 9 back up, or 11 and 11 without diagonals.
		assertEquals(18, steps(map, true, 0, 0, 4, 0));
		assertEquals(22, steps(map, false, 0, 0, 4, 0));
	}

	@Test
	void unreachableTargetGivesAnEmptyPath() {
		// With the wall reaching row 9, the gap at (2, 9) is closed.
		assertEquals(-1, steps(wall(9), true, 0, 0, 4, 0));
	}

	@Test
	void enemyStepsOneCellAlongThePathEverySecondPress() throws IOException {
		TestGame game = TestGame.started();
		game.press(KeyEvent.VK_D);
		assertEquals(180 * 1000 + 180, Enemy.x * 1000 + Enemy.y, "one press does not move it");
		game.press(KeyEvent.VK_D);
		GameMap map = new GameMap();
		int px = Player.x / 20, py = Player.y / 20;
		// The enemy starts at cell (9, 9), which is 180 / 20, so after the second press it should
		// be one move nearer the player.
		assertEquals(steps(map, true, 9, 9, px, py) - 1, steps(map, true, Enemy.x / 20, Enemy.y / 20, px, py));
		// The larger of the x and y offsets from (180, 180), divided by 20, is 1, so it moved
		// exactly one cell.
		assertEquals(1, Math.max(Math.abs(Enemy.x - 180), Math.abs(Enemy.y - 180)) / 20);
	}

}
