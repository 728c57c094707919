/*
 * Defines game time speeds as multipliers of 1, one third and 0, and decides per object whether
 * slowed or stopped time applies to it.
 */
package pl.priveren.ts.gameplay;

public enum ETime {
	Normal(1),Slow(1/3.),Stop(0);
	
	private final double speed;
	
	private ETime(double speed) {
		this.speed = speed;
	}
	
	/**
	 * Slow and Stop apply only when the object says it is affected; otherwise, and always for
	 * Normal, the result is 1.
	 */
	public double getSpeed(ITimeAffected timeAffected) {
		switch (this) {
			case Slow:
				if (timeAffected.affectedSlow())
					return getSpeed();
				break;
			case Stop:
				if (timeAffected.affectedStop())
					return getSpeed();
				break;
			default:
				break;
		}
		return Normal.getSpeed();
	}
	
	public double getSpeed() {
		return speed;
	}
}
