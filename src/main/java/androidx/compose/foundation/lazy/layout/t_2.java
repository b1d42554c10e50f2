/*
 * Supplies two single-argument functions, one through getKey and one through getType.
 */
package androidx.compose.foundation.lazy.layout;

import functions.Function1;

public interface t_2 {
    Function1 getKey();
    
    Function1 getType();
}
