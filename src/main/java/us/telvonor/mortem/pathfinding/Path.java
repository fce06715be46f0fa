package us.telvonor.mortem.pathfinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells from the start (step 0) to the target (the last step). It has no steps when the target
 * can't be reached.
 */
public class Path {

	private final List<Step> steps = new ArrayList<>();

	public int getLength() {
		return steps.size();
	}

	/**
	 * The step at that index; the path keeps it.
	 */
	public Step popStep(int index) {
		return steps.get(index);
	}

	void prependStep(int x, int y) {
		steps.add(0, new Step(x, y));
	}

	/**
	 * One cell of the path, in cells, not pixels.
	 */
	public static class Step {

		private final int x, y;

		Step(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

	}

}
