/*
 * Stateless State subclass used through its single shared INSTANCE constant.
 */
package app.coroutine.state2;

public final class DoneState extends State {
   public static final DoneState INSTANCE = new DoneState();
}
