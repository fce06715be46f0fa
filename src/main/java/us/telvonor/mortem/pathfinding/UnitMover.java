package us.telvonor.mortem.pathfinding;

/**
 * The unit that a path is searched for, as GameMap.getUnit gives it.
 */
public class UnitMover {

	private final int type;

	public UnitMover(int type) {
		this.type = type;
	}

}
