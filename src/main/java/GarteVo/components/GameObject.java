package GarteVo.components;

import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Anything an ObjectManager updates and renders. It keeps no position: each game class holds its
 * own.
 */
public abstract class GameObject {

	protected String name = null;
	private final List<Component> components = new ArrayList<>();

	public abstract void update(GarteVo_2 gc, float time);

	public abstract void render(GarteVo_2 gc, Renderer r);

	public abstract void componentEvent(String name, GameObject object);

	public abstract void dispose();

	public void setName(String objName) {
		name = objName;
	}

	public void addComponent(Component component) {
		components.add(component);
	}

	/**
	 * Updates each component with this object as its parent.
	 */
	public void updateComponents(GarteVo_2 gc, float time) {
		for (Component component : components) {
			component.update(gc, this, time);
		}
	}

}
