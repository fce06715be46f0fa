package us.telvonor.mortem.pathfinding;

import us.telvonor.mortem.entities.Block;

/**
 * The floor as it is when built: a 10 by 10 grid of 20-pixel cells. A cell that holds a Block is
 * blocked; doors and items are not.
 */
public class GameMap {

	public static final int WIDTH = 10, HEIGHT = 10;
	public static final int FREE = 0, BLOCK = 1;

	private final int[][] units = new int[WIDTH][HEIGHT];

	public GameMap() {
		// Only the first xnum entries are placed blocks; those outside the grid, such as -20, are
		// left out.
		for (int i = 0; i < Block.xnum; i++) {
			int x = Block.xa[i] / 20, y = Block.ya[i] / 20;
			if (Block.xa[i] >= 0 && Block.ya[i] >= 0 && x < WIDTH && y < HEIGHT) {
				units[x][y] = BLOCK;
			}
		}
	}

	/**
	 * What stands in the cell: FREE or BLOCK.
	 */
	public int getUnit(int x, int y) {
		return units[x][y];
	}

	boolean blocked(int x, int y) {
		return x < 0 || y < 0 || x >= WIDTH || y >= HEIGHT || units[x][y] == BLOCK;
	}

}
