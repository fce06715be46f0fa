/*
 * The floor's key, drawn every frame. Stepping on it scores 50 points and sets Player.keyGet,
 * which GenerateLevel checks to open the exit door.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import us.telvonor.mortem.states.PlayState;

public class Key extends GameObject {

	/**
	 * Static, so every Key shares one position, set by the most recently built Key.
	 */
	static int x;
	static int y;
	
	boolean render = true;
	
	Image key = new Image("/room/key.png");
	
	public Key(int x, int y){
		Key.x = x;
		Key.y = y;
	}
	
	public void update(GarteVo_2 c, float dt){
		if(x == Player.x && y == Player.y){
			// The player's position is clamped to 180 at most, so it never reaches (225,181) and
			// the key cannot be collected twice.
			x = 225;
			y = 181;
			PlayState.points += 50;
			Player.keyGet = true;
		}
	}

	public void render(GarteVo_2 c, Renderer r) {
		r.drawImage(key, x, y);
	}
	
	public void componentEvent(String c, GameObject o) {}

	public void dispose() {}


}
