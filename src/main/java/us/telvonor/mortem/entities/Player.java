/*
 * Moves the player one 20-pixel cell per pressed direction key, spending and restoring a stamina
 * value kept as a string in PlayState. Key 2 casts a spell that sets the stamina of adjacent
 * enemies. Position is static, so Key, the potions and GenerateLevel read it directly. Each update
 * reads stamina, acts, clamps it to 0 to 100, then writes it back.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.Collider;
import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.awt.event.KeyEvent;
import java.util.Timer;

import us.telvonor.mortem.states.PlayState;

public class Player extends GameObject{

	Image playerImage = new Image("/characters/testguy2.png");
	
	/**
	 * Static: the constructor's assignments set the one position shared by every Player and read
	 * by other classes.
	 */
	public static int x;
	public static int y;
	static int stamina;
	
	public static boolean keyGet = false;
	
	Timer timer;
	String stamstring;
	int turn;
	
	public Player(int x, int y) {
		setName("Player");
		this.x = x;
		this.y = y;
		addComponent(new Collider());
	}

	public void update(GarteVo_2 c, float dt) {
		stamina = Integer.parseInt(PlayState.getStamina());
		// The spell costs 10 mana per press even if no enemy is adjacent. Each enemy on one of the
		// eight surrounding cells gets stamina -2, or -5 once the amulet is held.
		if(PlayState.mana >= 10){
			if(c.getInput().isKeyPressed(KeyEvent.VK_2)){
				if(x == Enemy.x + 20 && y == Enemy.y ||
					x == Enemy.x - 20 && y == Enemy.y ||
					x == Enemy.x && y == Enemy.y + 20 ||
					x == Enemy.x && y == Enemy.y - 20 ||
					x == Enemy.x - 20 && y == Enemy.y - 20 ||
					x == Enemy.x + 20 && y == Enemy.y - 20 ||
					x == Enemy.x - 20 && y == Enemy.y + 20 ||
					x == Enemy.x + 20 && y == Enemy.y + 20){
					if(Amulet.amuletGet == false){
						Enemy.enemyStam = -2;
					}
					if(Amulet.amuletGet == true){
						Enemy.enemyStam = -5;
					}
				}
				if(x == Enemy2.x + 20 && y == Enemy2.y ||
					x == Enemy2.x - 20 && y == Enemy2.y ||
					x == Enemy2.x && y == Enemy2.y + 20 ||
					x == Enemy2.x && y == Enemy2.y - 20 ||
					x == Enemy2.x - 20 && y == Enemy2.y - 20 ||
					x == Enemy2.x + 20 && y == Enemy2.y - 20 ||
					x == Enemy2.x - 20 && y == Enemy2.y + 20 ||
					x == Enemy2.x + 20 && y == Enemy2.y + 20){
					if(Amulet.amuletGet == false){
						Enemy2.enemyStam = -2;
					}
					if(Amulet.amuletGet == true){
						Enemy2.enemyStam = -5;
					}
				}
				if(x == Enemy3.x + 20 && y == Enemy3.y ||
					x == Enemy3.x - 20 && y == Enemy3.y ||
					x == Enemy3.x && y == Enemy3.y + 20 ||
					x == Enemy3.x && y == Enemy3.y - 20 ||
					x == Enemy3.x - 20 && y == Enemy3.y - 20 ||
					x == Enemy3.x + 20 && y == Enemy3.y - 20 ||
					x == Enemy3.x - 20 && y == Enemy3.y + 20 ||
					x == Enemy3.x + 20 && y == Enemy3.y + 20){
					if(Amulet.amuletGet == false){
						Enemy3.enemyStam = -2;
					}
					if(Amulet.amuletGet == true){
						Enemy3.enemyStam = -5;
					}
				}
				PlayState.mana -= 10;
			}
		}
		
		int PrevX = x;
		int PrevY = y;
		
		// Moving needs stamina of at least 5. Several keys in one frame all apply, so W plus D
		// steps diagonally yet costs 10 only once.
		if (c.getInput().isKeyPressed(KeyEvent.VK_W) || c.getInput().isKeyPressed(KeyEvent.VK_UP)) {
			if(stamina >= 5){
				y -= 20;
			}
			turn = 1;
		}
		if (c.getInput().isKeyPressed(KeyEvent.VK_S) || c.getInput().isKeyPressed(KeyEvent.VK_DOWN)) {
			if(stamina >= 5){
				y += 20;
			}
			turn = 1;
		}
		if (c.getInput().isKeyPressed(KeyEvent.VK_A) || c.getInput().isKeyPressed(KeyEvent.VK_LEFT)) {
			if(stamina >= 5){
				x -= 20;
			}
			turn = 1;
		}
		if (c.getInput().isKeyPressed(KeyEvent.VK_D) ||c.getInput().isKeyPressed(KeyEvent.VK_RIGHT)) {
			if(stamina >= 5){
				x += 20;
			}
			turn = 1;
		}
		// Clamping comes before the block test, so pushing against the edge counts as no move.
		if (x < 0) x = 0;
		if (y < 0) y = 0;
		if (x > 180) x = 180;
		if (y > 180) y = 180;
		// A match among the first 60 block entries sends the player back to the previous cell,
		// unless the new cell is (0,0).
		for(int i = 0; i < 60; i++){
			if(x == Block.xa[i] && y == Block.ya[i]){
				if(!(x == 0 && y == 0)){
					y = PrevY;
					x = PrevX;
				}
			}
		}
		// A pressed key that moved nothing, because of low stamina, a block or the edge, restores
		// 50. Example: at stamina 0, pressing W leaves y unchanged and gives 50.
		if(x == PrevX && y == PrevY && turn == 1){
			stamina += 50;
			turn = 0;
		}
		// A step that moved spends 10, so 100 lasts ten steps.
		if(!(x == PrevX && y == PrevY)){
			stamina -= 10;
			if(turn == 1){
				turn = 0;
			}
		}
		// Moving at stamina 5 gives -5, which is stored as 0. Resting at 80 gives 130, which is
		// stored as 100.
		if(stamina < 0){
			stamina = 0;
		}
		if(stamina > 100){
			stamina = 100;
		}
		updateComponents(c, dt);
		PlayState.setStamina(Integer.toString(stamina));
	}

	public void render(GarteVo_2 c, Renderer r) {
		r.drawImage(playerImage , x , y);
	}

	public void dispose() {}

	public void componentEvent(String c, GameObject object) {}

}
