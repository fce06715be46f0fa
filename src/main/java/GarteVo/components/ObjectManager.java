package GarteVo.components;

import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * The objects of one state, updated and rendered in the order they were added.
 */
public class ObjectManager {

	private final List<GameObject> objects = new ArrayList<>();

	public void addObject(GameObject object) {
		objects.add(object);
	}

	/**
	 * Counts by index, so an object added by another's update is updated in the same pass.
	 */
	public void updateObjects(GarteVo_2 gc, float time) {
		for (int i = 0; i < objects.size(); i++) {
			objects.get(i).update(gc, time);
		}
	}

	public void renderObjects(GarteVo_2 gc, Renderer r) {
		for (int i = 0; i < objects.size(); i++) {
			objects.get(i).render(gc, r);
		}
	}

	/**
	 * Disposes every object and keeps the list.
	 */
	public void disposeObjects() {
		for (int i = 0; i < objects.size(); i++) {
			objects.get(i).dispose();
		}
	}

}
