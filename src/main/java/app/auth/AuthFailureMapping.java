package app.auth;

// Switch table mapping AuthFailure ordinals to case labels.
public abstract class AuthFailureMapping {
    public static final int[] $SwitchMap$app$auth$AuthFailure;

    static {
        // The table is sized to the enum, so adding a constant never overflows it, but the new
        // entry stays 0.
        int[] table = new int[AuthFailure.values().length];
        // Ordinal 0 (EXPIRED) maps to label 1, and ordinal 1 (AUTHORIZATION_ERROR) maps to label
        // 2.
        table[0] = 1;
        table[1] = 2;
        $SwitchMap$app$auth$AuthFailure = table;
    }
}
