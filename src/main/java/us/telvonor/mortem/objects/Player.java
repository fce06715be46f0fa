/*
 * Moves the player one 20-pixel tile per pressed direction and spends stamina. Stamina is kept in
 * PlayState as text, so each update parses it, changes it and writes it back. Enemy reads the
 * static position, and the 2 key stuns an adjacent enemy.
 */
package us.telvonor.mortem.objects;

import java.awt.event.KeyEvent;

import GarteVo.components.Collider;
import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.util.Timer;

import us.telvonor.mortem.states.PlayState;

public class Player extends GameObject {

	Image playerImage = new Image("/characters/testguy.png");
	public static int x;
	public static int y;
	static int stamina;
	Timer timer;
	String stamstring;

	public Player(int xStart, int yStart) {
		setName("Player");
		x = xStart;
		y = yStart;
		addComponent(new Collider());
	}

	public void update(GarteVo_2 gc, float delta) {
		stamina = Integer.parseInt(PlayState.getStamina());
		
		// The stun needs stamina of at least 5 but costs none, and it reaches all eight
		// neighbouring tiles.
		if(stamina>=5)
		if (gc.getInput().isKeyPressed(KeyEvent.VK_2)) {			
			if ((x == Enemy.x + 20 && y == Enemy.y) || (x == Enemy.x - 20 && y == Enemy.y) || (x == Enemy.x && y == Enemy.y + 20) || (x == Enemy.x && y == Enemy.y - 20)
					|| (x == Enemy.x - 20 && y == Enemy.y - 20) || (x == Enemy.x + 20 && y == Enemy.y - 20)
					|| (x == Enemy.x - 20 && y == Enemy.y + 20) || (x == Enemy.x + 20 && y == Enemy.y + 20)) {
				Enemy.enemyStam=-5;
			}
		}
		int PrevX = x;
		int PrevY = y;
		// One check covers all keys, so several held directions each cost 10; the clamp below
		// lifts a negative total to 0.
		if (stamina >= 10) {
		if (gc.getInput().isKeyPressed(KeyEvent.VK_W)
				|| gc.getInput().isKeyPressed(KeyEvent.VK_UP)) {
			y -= 20;
			stamina-=10;

		}
		if (gc.getInput().isKeyPressed(KeyEvent.VK_S)
				|| gc.getInput().isKeyPressed(KeyEvent.VK_DOWN)) {
			y += 20;
			stamina-=10;

		}
		if (gc.getInput().isKeyPressed(KeyEvent.VK_A)
				|| gc.getInput().isKeyPressed(KeyEvent.VK_LEFT)) {
			x -= 20;
			stamina-=10;

		}
		if (gc.getInput().isKeyPressed(KeyEvent.VK_D)
				|| gc.getInput().isKeyPressed(KeyEvent.VK_RIGHT)) {
			x += 20;
			stamina-=10;

		}
		}
		if(x<0){x=0;}
		if(y<0){y=0;}
		if(x>180){x=180;}
		if(y>180){y=180;}

		// Landing on any of the first 60 block slots undoes the whole move, though the stamina
		// stays spent.
		for (int i = 0; i < 60; i++)
			if (x == Block.xa[i] && y == Block.ya[i]) {
				y = PrevY;
				x = PrevX;
			}
		// For example, 30 stamina and one step give 20, then regen gives 21; the cap of 30 also
		// cuts PlayState's starting 100 on the first update.
		stamina++;
		if(stamina<0)stamina=0;
		if(stamina>30)stamina=30;
		updateComponents(gc, delta);
		PlayState.setStamina(Integer.toString(stamina));
	}

	public void render(GarteVo_2 gc, Renderer r) {
		r.drawImage(playerImage, x, y);
	}

	public void dispose() {
	}

	public void componentEvent(String name, GameObject object) {
	}
}
