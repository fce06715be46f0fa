/*
 * Keeps every placed block's tile position in shared static arrays and draws the block image at
 * them; cleanUp resets the arrays and the slot counters.
 */
package us.telvonor.mortem.objects;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.util.Arrays;

public class Block extends GameObject {
	public static int xnum = 0;
	public static int ynum = 0;
	int i = 0;

	/*
	 * Coordinates of all placed blocks, indexed by placement order; unused slots hold -20 from the
	 * start, as cleanUp leaves them.
	 */
	
	public static int[] xa = new int[1000];
	public static int[] ya = new int[1000];

	static {
		cleanUp();
	}

	Image block = new Image("/room/block.png");

	/**
	 * Fills the slot at xnum and ynum only; the caller advances both afterwards, or the next block
	 * overwrites this one.
	 */
	public Block(String num, int x, int y) {
		setName(num);
		xa[xnum] = x;
		ya[ynum] = y;
	}

	public void update(GarteVo_2 gc, float delta) {
		if(i == 60){i=0;}
	}

	public void render(GarteVo_2 gc, Renderer r) {
		// Draws slots 0 to 59 once, then i stays at 60 until update resets it.
		while(i<60){
			r.drawImage(block, xa[i], ya[i]);
			i++;
		}
	}

	public void componentEvent(String name, GameObject object) {
	}

	public void dispose() {
	}
	
	public static void cleanUp(){
		Arrays.fill(xa, -20);
		Arrays.fill(ya, -20);
		xnum = 0;
		ynum = 0;
	}

}
