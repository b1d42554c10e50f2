/*
 * State subclass without fields, shared through the static INSTANCE.
 */
package app.coroutine.state2;

public final class ReadyState extends State {
   public static final ReadyState INSTANCE = new ReadyState();
}
