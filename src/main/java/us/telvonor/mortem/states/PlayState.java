package us.telvonor.mortem.states;

import GarteVo.components.ObjectManager;
import GarteVo.components.State;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

import us.telvonor.mortem.GameManager;
import us.telvonor.mortem.entities.Arrow;
import us.telvonor.mortem.entities.Block;
import us.telvonor.mortem.entities.Door;
import us.telvonor.mortem.entities.Dragon;
import us.telvonor.mortem.entities.Enemy;
import us.telvonor.mortem.entities.Enemy2;
import us.telvonor.mortem.entities.Enemy3;
import us.telvonor.mortem.entities.GUI;
import us.telvonor.mortem.entities.GenerateLevel;
import us.telvonor.mortem.entities.Player;

public class PlayState implements State {

	/**
	 * Static so GenerateLevel can add blocks; each new PlayState replaces it.
	 */
	public static ObjectManager manager;

	/**
	 * Strings for display; health is the counter Enemy lowers.
	 */
	public static String HP = "100";
	public static String stamina = "100";

	public static int health = 100;
	public static int mana = 50;
	public static int points = 0;

	/**
	 * Every tenth floor is a boss floor.
	 */
	public static int floor = 1;

	/**
	 * Blocks draw the image for their neighbours while on, the plain block while off.
	 */
	public static boolean highQuality = true;

	public PlayState() {
		// Starts health from HP, which is "100" again after a game over.
		health = Integer.parseInt(HP);
		manager = new ObjectManager();
		manager.addObject(new GUI());
		manager.addObject(new GenerateLevel());
		manager.addObject(new Player(0, 0));
		// GenerateLevel has set BossBattle: the dragon and the arrow shot at it, or the three
		// enemies, which move in this order.
		if (GenerateLevel.BossBattle) {
			manager.addObject(new Dragon(0, 0, "Dragon"));
			manager.addObject(new Arrow());
		} else {
			manager.addObject(new Enemy(180, 180, "Steve"));
			manager.addObject(new Enemy2(180, 0, "Enemy2"));
			manager.addObject(new Enemy3(0, 180, "Enemy3"));
		}
	}

	public void update(GarteVo_2 gc, float delta) {
		manager.updateObjects(gc, delta);
		// Copied after the objects update so GUI shows it on the next update.
		HP = Integer.toString(health);
		if (health <= 0) {
			// E.g. health -3 becomes 97, but the next PlayState resets it to 100 from HP.
			health += 100;
			HP = "100";
			GameManager.setState(new GameOverState());
		} else if (Player.keyGet && Player.x == 180 && Player.y == 180) {
			// The key holder on the exit goes down to the next floor, which needs the key again.
			floor++;
			Block.cleanUp();
			Door.cleanUp();
			Player.keyGet = false;
			GameManager.setState(new PlayState());
		}
	}

	public void render(GarteVo_2 gc, Renderer r) {
		manager.renderObjects(gc, r);
	}

	public void dispose() {
		health = 100;
		manager.disposeObjects();
	}

	public String getHealth() {
		return HP;
	}

	public static String getMana() {
		return Integer.toString(mana);
	}

	public static String getHP() {
		return HP;
	}

	public static void setHP(String hP) {
		HP = hP;
	}

	public static String getStamina() {
		return stamina;
	}

	public static void setStamina(String stamina) {
		PlayState.stamina = stamina;
	}

	public static void setMana(String mana) {
		PlayState.mana = Integer.parseInt(mana);
	}

}
