/*
 * Drives one enemy whose position is static and shared. It steps toward the player after every
 * second movement key press, and on every update while player stamina is 5 or less. It also drains
 * PlayState health on each update it touches the player.
 */
package us.telvonor.mortem.objects;

import java.awt.event.KeyEvent;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import us.telvonor.mortem.states.PlayState;

public class Enemy extends GameObject {

	public static int x;
	public static int y;
	public static int enemyStam;
	public static int lunging = 0;

	Image enemyImage = new Image("/characters/enemy.png");

	public Enemy(int x, int y, String str) {
		setName(str);
		Enemy.x = x;
		Enemy.y = y;

	}

	public void update(GarteVo_2 gc, float delta) {
		if(gc.getInput().isKeyPressed(KeyEvent.VK_W)||gc.getInput().isKeyPressed(KeyEvent.VK_UP))
			enemyStam++;
		else if(gc.getInput().isKeyPressed(KeyEvent.VK_A)||gc.getInput().isKeyPressed(KeyEvent.VK_LEFT))
			enemyStam++;
		else if(gc.getInput().isKeyPressed(KeyEvent.VK_S)||gc.getInput().isKeyPressed(KeyEvent.VK_DOWN))
			enemyStam++;
		else if(gc.getInput().isKeyPressed(KeyEvent.VK_D)||gc.getInput().isKeyPressed(KeyEvent.VK_RIGHT))
			enemyStam++;
		// The player's stun sets enemyStam to -5, so seven counted presses are then needed before
		// the next step.
		if(enemyStam==2){
			enemyStam=0;
			move();
		}
		if(Player.stamina <=5){
			move();
			lunging=40;
		}

		// Touching means the same tile or one tile up, down, left or right; diagonal neighbours do
		// no damage.
		if ((x == Player.x && y == Player.y) || (x == Player.x + 20 && y == Player.y) || (x == Player.x - 20 && y == Player.y) || (x == Player.x && y == Player.y + 20)
				|| (x == Player.x && y == Player.y - 20)) {
			PlayState.health -= 1;
		}
	}

	public void render(GarteVo_2 gc, Renderer r) {
		r.drawImage(enemyImage, x, y);
		// After a low-stamina step, "Charging" shows for the next 40 renders.
		if(lunging>=1){
			r.drawString("Charging", 0xfffff, 200, 82);
			lunging--;
		}
	}

	public void componentEvent(String name, GameObject object) {
	}

	public void dispose() {
	}

	public void move() {

		// Each axis moves 20 toward the player on its own, so from (180,180) toward (0,0) it steps
		// diagonally to (160,160).
		if (x > Player.x) {
			x -= 20;
		}
		if (x < Player.x) {
			x += 20;
		}
		if (y > Player.y) {
			y -= 20;
		}
		if (y < Player.y) {
			y += 20;
		}
	}

}
