/*
 * A single shared projectile: Space places it at the player's position, and each update then moves
 * it 3 pixels up until it drops to -20 or below, where it is parked at (-20,-20).
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.awt.event.KeyEvent;

public class Arrow extends GameObject {

	/**
	 * Static so Dragon can read and reset it; (-20,-20) is the parked position.
	 */
	public static int x = -20,y = -20;
	Image arrow = new Image("/items/arrow.png");
	
	@Override
	public void update(GarteVo_2 gc, float time) {
		if(gc.getInput().isKeyPressed(KeyEvent.VK_SPACE)) {
			System.out.println("firing");
			x = Player.x;
			y = Player.y;
		}
		// From y 0 the arrow passes 0, -3, … -18, -21, and the next update snaps it to -20.
		if(y > - 20) {
			y -= 3;
		}
		else {
			x = -20;
			y = -20;
		}
	}

	@Override
	public void render(GarteVo_2 gc, Renderer r) {
		r.drawImage(arrow, x, y);
	}

	@Override
	public void componentEvent(String name, GameObject parent) {
		
	}

	@Override
	public void dispose() {
		
	}

}
