package us.telvonor.mortem.states;

import GarteVo.components.ObjectManager;
import GarteVo.components.State;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

import us.telvonor.mortem.GameManager;
import us.telvonor.mortem.objects.Enemy;
import us.telvonor.mortem.objects.GUI;
import us.telvonor.mortem.objects.GenerateLevel;
import us.telvonor.mortem.objects.Player;

public class PlayState implements State {

	/**
	 * Static so GenerateLevel can add blocks; each new PlayState replaces it.
	 */
	public static ObjectManager manager;

	/**
	 * Strings for display; health is the counter Enemy lowers.
	 */
	public static String HP = "100";
	public static String mana = "50";
	public static String stamina = "100";

	public static int health = 100;

	public PlayState() {
		// Starts health from HP, which is "100" again after a game over.
		health = Integer.parseInt(HP);
		manager = new ObjectManager();
		manager.addObject(new GUI());
		manager.addObject(new GenerateLevel());
		manager.addObject(new Player(0, 0));
		manager.addObject(new Enemy(180, 180, "Steve"));
	}

	public void update(GarteVo_2 kt, float delta) {
		manager.updateObjects(kt, delta);
		// Copied after the objects update so GUI shows it on the next update.
		HP = Integer.toString(health);
		if (health <= 0) {
			// E.g. health -3 becomes 97, but the next PlayState resets it to 100 from HP.
			health += 100;
			HP = "100";
			GameManager.setState(new GameOverState());
		}
	}

	public void render(GarteVo_2 kt, Renderer r) {
		manager.renderObjects(kt, r);
	}

	public void dispose() {
		health = 100;
		manager.disposeObjects();
	}

	public String getHealth() {
		return HP;
	}

	public static String getMana() {
		return mana;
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
		PlayState.mana = mana;
	}

}
