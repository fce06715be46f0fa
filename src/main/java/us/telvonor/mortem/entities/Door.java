/*
 * Draws doors from static arrays dxa and dya, written at index dxnum and dynum by each
 * constructor, except while GenerateLevel.BossBattle is set. render walks the first 60 slots and
 * shows the open image when the player or any of Enemy, Enemy2 or Enemy3 stands on the door or one
 * tile up, down, left or right of it, and the closed image otherwise. update rewinds the
 * per-instance index i once it reaches 60, so the next render repeats the pass. cleanUp resets the
 * arrays and counters.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.util.Arrays;

public class Door extends GameObject {

	public static int dxnum = 0, dynum = 0;
	int i = 0;
	public static int[] dxa = new int[1000];
	public static int[] dya = new int[1000];
	Image door = new Image("/room/door.png");
	Image openDoor = new Image("/room/door_open.png");

	public Door(String name, int doorXPos, int doorYPos) {
		setName(name);
		dxa[dxnum] = doorXPos;
		dya[dynum] = doorYPos;
	}

	@Override
	public void update(GarteVo_2 gc, float time) {
		// render leaves i at 60 after a full pass, so without this rewind later frames would draw
		// no doors.
		if (i == 60) {
			i = 0;
		}
	}

	@Override
	public void render(GarteVo_2 gc, Renderer r) {
		if (!GenerateLevel.BossBattle) {
			while (i < 60) {
				// Only slots strictly between -20 and 200 on both axes are drawn, so slots filled
				// with -20 by cleanUp are hidden.
				if (dya[i] > -20 && dya[i] < 200 && dxa[i] > -20 && dxa[i] < 200) {
					// Skips (0,0), the value held by slots never written since startup, and
					// (180,180).
					if ((dxa[i] != 0 || dya[i] != 0) && (dxa[i] != 180 || dya[i] != 180)) {
						// A door is shown open while the player or an enemy stands on or next to it
						if ((Player.x == dxa[i] + 20 && Player.y == dya[i])
								|| (Player.x == dxa[i] - 20 && Player.y == dya[i])
								|| (Player.x == dxa[i] && Player.y == dya[i] - 20)
								|| (Player.x == dxa[i] && Player.y == dya[i] + 20)
								|| (Player.x == dxa[i] && Player.y == dya[i]) || (Enemy.x == dxa[i] + 20 && Enemy.y == dya[i])
								|| (Enemy.x == dxa[i] - 20 && Enemy.y == dya[i])
								|| (Enemy.x == dxa[i] && Enemy.y == dya[i] - 20)
								|| (Enemy.x == dxa[i] && Enemy.y == dya[i] + 20)
								|| (Enemy.x == dxa[i] && Enemy.y == dya[i]) || (Enemy2.x == dxa[i] + 20 && Enemy2.y == dya[i])
								|| (Enemy2.x == dxa[i] - 20 && Enemy2.y == dya[i])
								|| (Enemy2.x == dxa[i] && Enemy2.y == dya[i] - 20)
								|| (Enemy2.x == dxa[i] && Enemy2.y == dya[i] + 20)
								|| (Enemy2.x == dxa[i] && Enemy2.y == dya[i]) || (Enemy3.x == dxa[i] + 20 && Enemy3.y == dya[i])
								|| (Enemy3.x == dxa[i] - 20 && Enemy3.y == dya[i])
								|| (Enemy3.x == dxa[i] && Enemy3.y == dya[i] - 20)
								|| (Enemy3.x == dxa[i] && Enemy3.y == dya[i] + 20)
								|| (Enemy3.x == dxa[i] && Enemy3.y == dya[i])) {
							// Example: a door at (40,60) opens when the player is at (60,60),
							// (20,60), (40,40), (40,80) or (40,60).
							r.drawImage(openDoor, dxa[i], dya[i]);
						} else {
							r.drawImage(door, dxa[i], dya[i]);
						}
					}
				}
				i++;
			}
		}
	}

	@Override
	public void componentEvent(String name, GameObject object) {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Resets the counters to 0 so the next constructor writes from slot 0 again.
	 */
	public static void cleanUp() {
		Arrays.fill(dxa, -20);
		Arrays.fill(dya, -20);
		dxnum = 0;
		dynum = 0;
	}

}
