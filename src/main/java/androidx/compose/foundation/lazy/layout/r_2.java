/*
 * Declares five state queries and one action; q reads b() as the item count.
 */
package androidx.compose.foundation.lazy.layout;

public interface r_2 {
    int b();
    
    int c();
    
    void d();
    
    boolean e();
    
    int f();
}
