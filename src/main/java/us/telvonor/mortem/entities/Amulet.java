/*
 * A pickup drawn at its position until the player's coordinates match it exactly. On that update
 * it stops drawing, moves to (-20,-20), adds 25 to PlayState.points and sets the shared amuletGet
 * flag.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import us.telvonor.mortem.states.PlayState;

public class Amulet extends GameObject {

	int i = 0;
	boolean render = true;
	public static boolean amuletGet = false;
	Image amulet = new Image("/items/amulet.png");
	/**
	 * Static, so every Amulet shares one position and the most recent constructor call sets it.
	 */
	static int x, y;

	public Amulet(int xm, int ym) {
		x = xm;
		y = ym;
	}
	
	@Override
	public void update(GarteVo_2 gc, float time) {
		if (x == Player.x && y == Player.y) {
			render = false;
			// Moving away means the exact match cannot repeat while the player stays on the tile,
			// so the points are added once per placement.
			x = -20;
			y = -20;
			PlayState.points += 25;
			amuletGet = true;
		}
	}

	@Override
	public void render(GarteVo_2 gc, Renderer r) {
		if(render) {
			r.drawImage(amulet, x, y);
		}
	}

	@Override
	public void componentEvent(String name, GameObject parent) {
		
	}

	@Override
	public void dispose() {
		
	}

}
