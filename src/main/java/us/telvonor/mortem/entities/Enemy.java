/*
 * A turn-based chaser. Each move-key press adds one to enemyStam and marks a turn, and every
 * second press takes one A* step toward the player's tile unless the enemy is already on or next
 * to the player. While Player.stamina is 0 it also steps on every update and sets lunging; render
 * counts lunging down while showing "Charging" and then sets enemyStam to -2, delaying the next
 * regular step. An enemy on or next to the player during a turn costs 20 health. Position is
 * static and read by Door.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.awt.event.KeyEvent;

import us.telvonor.mortem.pathfinding.AStarPathFinder;
import us.telvonor.mortem.pathfinding.GameMap;
import us.telvonor.mortem.pathfinding.Path;
import us.telvonor.mortem.pathfinding.UnitMover;
import us.telvonor.mortem.states.PlayState;

public class Enemy extends GameObject {

	private GameMap map = new GameMap();
	private AStarPathFinder finder;
	private Path path;
	Path PreviousPath;
	private int lastFindX = -1;
	private int lastFindY = -1;
	public static int turn = 0;
	public static int x, y;
	public static int enemyStam;
	public static int lunging = 0;
	public static boolean Done = false;
	Image enemyImage = new Image("/characters/enemy.png");

	public Enemy(int xm, int ym, String name) {
		setName(name);
		x = xm;
		y = ym;
	}

	@Override
	public void update(GarteVo_2 gc, float time) {
		// The else-if chain counts at most one press per update, even when several move keys are
		// pressed together.
		if (gc.getInput().isKeyPressed(KeyEvent.VK_W) || gc.getInput().isKeyPressed(KeyEvent.VK_UP)) {
			enemyStam++;
			turn = 1;
		} else if (gc.getInput().isKeyPressed(KeyEvent.VK_A) || gc.getInput().isKeyPressed(KeyEvent.VK_LEFT)) {
			enemyStam++;
			turn = 1;
		} else if (gc.getInput().isKeyPressed(KeyEvent.VK_S) || gc.getInput().isKeyPressed(KeyEvent.VK_DOWN)) {
			enemyStam++;
			turn = 1;
		} else if (gc.getInput().isKeyPressed(KeyEvent.VK_D) || gc.getInput().isKeyPressed(KeyEvent.VK_RIGHT)) {
			enemyStam++;
			turn = 1;
		}
		// After a reset to 0 this fires on every second press; after a charge enemyStam starts at
		// -2, so four presses are needed.
		if (enemyStam == 2) {
			if ((Player.x != x || Player.y != y) && (x != Player.x + 20 || y != Player.y)
					&& (x != Player.x - 20 || y != Player.y) && (x != Player.x || y != Player.y + 20)
					&& (x != Player.x || y != Player.y - 20)) {
				move();
			}
			enemyStam = 0;
		}
		// Runs on every update while stamina is 0, not once per key, and re-arms lunging at 10
		// each time.
		if (Player.stamina == 0) {
			if ((Player.x != x || Player.y != y) && (x != Player.x + 20 || y != Player.y)
					&& (x != Player.x - 20 || y != Player.y) && (x != Player.x || y != Player.y + 20)
					&& (x != Player.x || y != Player.y - 20)) {
				move();
			}
			lunging = 10;
		}

		// turn stays 1 until the enemy is on or next to the player, so the damage is taken once
		// and then cleared until the next move key.
		if (turn == 1) {
			if ((x == Player.x && y == Player.y) || (x == Player.x + 20 && y == Player.y)
					|| (x == Player.x - 20 && y == Player.y) || (x == Player.x && y == Player.y + 20)
					|| (x == Player.x && y == Player.y - 20)) {
				PlayState.health -= 20;
				turn = 0;
			}
		}
	}

	@Override
	public void render(GarteVo_2 gc, Renderer r) {
		r.drawImage(enemyImage, x, y);
		// Starting from 10, nine renders show the text (10 down to 2) and the tenth sets enemyStam
		// to -2.
		if (lunging > 1) {
			r.drawString("Charging", 0x0FFFFF, 200, 82);
			lunging--;
		}
		if (lunging == 1) {
			enemyStam = -2;
			lunging--;
		}
	}

	@Override
	public void componentEvent(String name, GameObject parent) {

	}

	@Override
	public void dispose() {

	}

	public void move() {
		// Target tile is the player's pixel position divided by the 20-pixel tile size; for
		// example (60,40) becomes (3,2).
		int tx = Player.x / 20, ty = Player.y / 20;
		map = new GameMap();

		// Same target as the last search: advance the shared enemyStep and ask the cached path for
		// the step at enemyStep + 1 rather than searching again.
		if (lastFindX == tx && lastFindY == ty) {
			AStarPathFinder.enemyStep++;
			if (!(path.getLength() == 0)) {
				Path.Step nextStep = path.popStep(AStarPathFinder.enemyStep + 1);
				// Step coordinates are tiles, so multiplying by 20 converts them back to pixels.
				x = nextStep.getX() * 20;
				y = nextStep.getY() * 20;
				Done = true;
			}
		}

		// The player has changed tile, or this is the first call (both stored values start at -1),
		// so a new path is computed from the enemy's current tile.
		if (lastFindX != tx || lastFindY != ty) {
			lastFindX = tx;
			lastFindY = ty;
			finder = new AStarPathFinder(map, 10000, true);
			path = finder.findPath(new UnitMover(map.getUnit(x / 20, y / 20)), x / 20, y / 20, tx, ty);
			// Resetting to 0 makes the first move after a new search use step index 1.
			AStarPathFinder.enemyStep = 0;
			for (int w = 0; w < 250; w++) {

			}
			// An empty path leaves the enemy where it is.
			if (!(path.getLength() == 0)) {
				Path.Step nextStep = path.popStep(AStarPathFinder.enemyStep + 1);
				x = nextStep.getX() * 20;
				y = nextStep.getY() * 20;
				PreviousPath = path;
				Done = true;
			}
		}

	}

}
