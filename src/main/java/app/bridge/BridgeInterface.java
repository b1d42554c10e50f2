/*
 * Declares no members of its own, so it offers only what BaseBridgeInterface declares.
 */
package app.bridge;

public interface BridgeInterface extends BaseBridgeInterface {
}
