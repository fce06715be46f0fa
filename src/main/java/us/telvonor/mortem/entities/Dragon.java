/*
 * A boss that patrols horizontally, loses 40 health per arrow hit and spawns fireballs at set x
 * positions. update rebuilds a 40 by 40 hitbox around itself and a 20 by 20 box at the shared
 * Arrow position, and parks the arrow on overlap. From 100 health it dies on the third hit (60,
 * 20, -20), adds one Key to PlayState.manager and stays parked near x -40. render picks the right-
 * or left-facing image from direction.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.awt.Rectangle;

import us.telvonor.mortem.states.PlayState;

public class Dragon extends GameObject {
	public static int x, y;
	Rectangle hitbox, arrowHitbox;
	boolean hit = false, dead = false;
	int health = 100, direction = 1, fbnum = 0, i = 0, timer;
	Image dr = new Image("/characters/dragon.png");
	Image dl = new Image("/characters/dragonl.png");

	public Dragon(int xm, int ym, String name) {
		setName(name);
		x = xm;
		y = ym;
		hitbox = new Rectangle();
		arrowHitbox = new Rectangle();
	}

	@Override
	public void update(GarteVo_2 gc, float time) {
		// Rebuilt every update because both positions are static and change between frames.
		hitbox.x = x;
		hitbox.y = y;
		hitbox.height = 40;
		hitbox.width = 40;
		arrowHitbox.x = Arrow.x;
		arrowHitbox.y = Arrow.y;
		arrowHitbox.height = 20;
		arrowHitbox.width = 20;

		hit = hitbox.intersects(arrowHitbox);

		if (hit) {
			Arrow.x = -20;
			Arrow.y = -20;
			health -= 40;
		}

		// Once health reaches 0 the dragon stays parked off the field; dead lets it drop one Key.
		if (health <= 0) {
			if (!dead) {
				// The dead flag keeps the Key from being added again on later updates.
				PlayState.manager.addObject(new Key(0, 0));
				dead = true;
			}
			hit = false;
			x = -40;
			y = -40;
		}
		
		if (direction == 1) {
			x++;
		}else if (direction == 2) {
			x--;
		}
		
		// x moves one pixel per update and bounces between 0 and 160.
		if (x == 160) {
			direction = 2;
		} else if (x == 0) {
			direction = 1;
		}

			// Moving right, x passes 20, 60, 100, 140 and 160, giving five fireballs; the leftward
			// pass gives four, because the first step already leaves 160. Names run fb0, fb1 and
			// so on.
			if (x == 20 || x == 60 || x == 100 || x == 140 || x == 160) {
				String name = "fb" + i;
				i++;
				PlayState.manager.addObject(new FireBall(x, name));
			}
	}

	@Override
	public void render(GarteVo_2 gc, Renderer r) {
		if (direction == 1) {
			r.drawImage(dr, x, y); 
		} if (direction == 2) {
			r.drawImage(dl, x, y);
		}
	}

	@Override
	public void componentEvent(String name, GameObject parent) {

	}

	@Override
	public void dispose() {

	}

}
