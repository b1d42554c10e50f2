/*
 * Declares a single no-argument release() method for implementers to provide.
 */
package app.view2;

public interface Releasable {
   void release();
}
