/*
 * Draws the statistics panel and a grid of floor tiles. It refreshes the health, mana and stamina
 * text from PlayState on each update, so render shows the values from the latest update.
 */
package us.telvonor.mortem.objects;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import us.telvonor.mortem.states.PlayState;

public class GUI extends GameObject {
	
	/**
	 * Read once here so render has text before the first update runs.
	 */
	String HP = PlayState.getHP();
	String mana = PlayState.getMana();
	String stamina = PlayState.getStamina();
	int hp = 100;
	
	public GUI() {
		setName("GUI");

	}
	
	Image tile = new Image("/misc/tile.png");
	Image bar = new Image("/misc/line.png");
	Image bar2 = new Image("/misc/line.png");
	Image bar3 = new Image("/misc/line.png");

	public void update(GarteVo_2 gc, float delta) {
		HP = PlayState.getHP();
		mana = PlayState.getMana();
		stamina = PlayState.getStamina();
	}

	public void render(GarteVo_2 gc, Renderer r) {
		r.drawRectangle(200, 0, 50, 200, 0x696969);
		r.drawString("Statistics", 0xffffff, 205, 5);
		r.drawImage(bar, 200, 13);
		r.drawImage(bar2, 200, 78);
		r.drawImage(bar3, 200, 0);
		r.drawString("Health", 0xffffff, 205, 20);
		// Each value is drawn exactly as PlayState returns it: health in red, mana in blue,
		// stamina in green.
		r.drawString(HP, 0xff0000, 205, 30);
		r.drawString("Mana", 0xffffff, 205, 40);
		r.drawString(mana, 0xff, 205, 50);
		r.drawString("Stamina", 0xffffff, 205, 60);
		r.drawString(stamina, 0xff00, 205, 70);
		r.drawString("1 - Hit", 0xFF0000, 202, 82);
		r.drawString("2 - stun", 0xff00, 202, 90);
		r.drawString("3 - idk, wip", 0xff, 202, 98);
		int x = 0;
		int y = 0;
		
		// Columns and rows at 0, 20, ..., 180 give a 10 by 10 grid of 100 tiles.
		while (x < 200) {
			while (y < 200) {
				r.drawImage(tile, x, y);
				y+=20;
			}
			x+=20;
			y = 0;
		}
	}

	public void dispose() {
	}

	public void componentEvent(String name, GameObject object) {
	}

}
