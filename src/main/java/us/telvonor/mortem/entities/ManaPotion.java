/*
 * A mana pickup drawn at its cell until the player steps onto it. It then gives PlayState 10
 * points and 20 mana, once.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import us.telvonor.mortem.states.PlayState;

public class ManaPotion extends GameObject {

	Image mana;
	
	int x;
	int y;
	
	boolean render = true;
	
	public ManaPotion(int x, int y){
		mana = new Image("/items/mana.png");
		this.x = x;
		this.y = y;
	}
	
	public void update(GarteVo_2 c, float dt){
		if(x == Player.x && y == Player.y){
			render = false;
			// The player never reaches (-20,-20), so this stops a second pickup.
			x = -20;
			y = -20;
			PlayState.points += 10;
			PlayState.mana += 20;
		}
	}

	public void render(GarteVo_2 c, Renderer r) {
		if(render){
			r.drawImage(mana, x, y);
		}
	}
	
	public void componentEvent(String c, GameObject object) {}

	public void dispose() {}

}
