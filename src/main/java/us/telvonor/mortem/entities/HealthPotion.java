/*
 * A health pickup drawn at its cell until the player steps onto that cell. It then gives PlayState
 * 10 points and 40 health, once.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import us.telvonor.mortem.states.PlayState;

public class HealthPotion extends GameObject {

	Image health;
	
	int x;
	int y;
	
	boolean render = true;
	
	public HealthPotion(int x, int y){
		health = new Image("/items/health.png");
		this.x = x;
		this.y = y;
	}
	
	public void update(GarteVo_2 c, float dt){
		if(x == Player.x && y == Player.y){
			render = false;
			// The player's position is clamped to 0 and above, so it never reaches (-20,-20) and
			// the pickup cannot fire again.
			x = -20;
			y = -20;
			PlayState.points += 10;
			PlayState.health += 40;
		}
	}

	public void render(GarteVo_2 c, Renderer r) {
		if(render){
			r.drawImage(health, x, y);
		}
	}
	
	public void componentEvent(String c, GameObject object) {}

	public void dispose() {}


}
