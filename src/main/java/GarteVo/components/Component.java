/*
 * Abstract base for components: subclasses implement update, which receives the owning GameObject
 * and elapsed time, and render; name stays null until setName is called.
 */
package GarteVo.components;

import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

public abstract class Component {
	
	protected String name = null;
	
	public abstract void update(GarteVo_2 game, GameObject parent, float time);
	
	public abstract void render(GarteVo_2 game, Renderer r);
	
	public String getName() {
		return name;
	}
	
	public void setName(String compName) {
		name = compName;
	}
	
}
