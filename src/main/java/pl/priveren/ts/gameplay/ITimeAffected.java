/*
 * Lets an object choose whether slowed and stopped time change its speed in ETime.
 */
package pl.priveren.ts.gameplay;

public interface ITimeAffected {
	public abstract boolean affectedSlow();
	public abstract boolean affectedStop();
}
