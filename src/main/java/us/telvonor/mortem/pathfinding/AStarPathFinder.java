package us.telvonor.mortem.pathfinding;

import java.util.Arrays;
import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * A* search over a GameMap. Every step costs one, diagonal or not, so the path found has the fewest
 * steps.
 */
public class AStarPathFinder {

	/**
	 * Steps taken on the current path by Enemy, Enemy2 and Enemy3.
	 */
	public static int enemyStep = 0;
	public static int enemy2Step = 0;
	public static int enemy3Step = 0;

	private final GameMap map;
	private final int maxSearchDistance;
	private final boolean allowDiagMovement;

	public AStarPathFinder(GameMap map, int maxSearchDistance, boolean allowDiagMovement) {
		this.map = map;
		this.maxSearchDistance = maxSearchDistance;
		this.allowDiagMovement = allowDiagMovement;
	}

	/**
	 * @return the path from (sx, sy) to (tx, ty), with no steps where the target can't be reached
	 */
	public Path findPath(UnitMover mover, int sx, int sy, int tx, int ty) {
		Path path = new Path();
		if (map.blocked(tx, ty)) {
			return path;
		}
		int[] cost = new int[GameMap.WIDTH * GameMap.HEIGHT];
		int[] from = new int[cost.length];
		Arrays.fill(cost, Integer.MAX_VALUE);
		// Each open entry is {cell, cost + heuristic}; an entry made stale by a cheaper one is
		// passed over.
		PriorityQueue<int[]> open = new PriorityQueue<>(Comparator.comparingInt((int[] node) -> node[1]));
		int start = sx + sy * GameMap.WIDTH, target = tx + ty * GameMap.WIDTH;
		cost[start] = 0;
		open.add(new int[] { start, heuristic(sx, sy, tx, ty) });
		while (!open.isEmpty()) {
			int[] node = open.poll();
			int cell = node[0], x = cell % GameMap.WIDTH, y = cell / GameMap.WIDTH;
			if (cell == target) {
				for (int c = target; c != start; c = from[c]) {
					path.prependStep(c % GameMap.WIDTH, c / GameMap.WIDTH);
				}
				path.prependStep(sx, sy);
				return path;
			}
			if (node[1] != cost[cell] + heuristic(x, y, tx, ty) || cost[cell] >= maxSearchDistance) {
				continue;
			}
			for (int dx = -1; dx <= 1; dx++) {
				for (int dy = -1; dy <= 1; dy++) {
					if ((dx == 0 && dy == 0) || (!allowDiagMovement && dx != 0 && dy != 0)
							|| map.blocked(x + dx, y + dy)) {
						continue;
					}
					int next = cell + dx + dy * GameMap.WIDTH;
					if (cost[cell] + 1 < cost[next]) {
						cost[next] = cost[cell] + 1;
						from[next] = cell;
						open.add(new int[] { next, cost[next] + heuristic(x + dx, y + dy, tx, ty) });
					}
				}
			}
		}
		return path;
	}

	/**
	 * The fewest steps on an open floor: diagonal steps cover both axes at once.
	 */
	private int heuristic(int x, int y, int tx, int ty) {
		int dx = Math.abs(tx - x), dy = Math.abs(ty - y);
		return allowDiagMovement ? Math.max(dx, dy) : dx + dy;
	}

}
