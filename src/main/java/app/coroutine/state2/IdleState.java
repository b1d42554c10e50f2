/*
 * Field-free State subclass reached through its one shared INSTANCE.
 */
package app.coroutine.state2;

public final class IdleState extends State {
   public static final IdleState INSTANCE = new IdleState();
}
