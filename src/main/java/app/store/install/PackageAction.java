/*
 * Three package operations whose ordinals follow declaration order: Delete 0, Install 1, Update 2.
 */
package app.store.install;

public enum PackageAction {
    Delete,
    Install,
    Update;

    private PackageAction() {
    }
}
