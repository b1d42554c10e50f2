/*
 * Holds two shared Z.a_2 instances, built from MenuLambda content constants with the last argument
 * false.
 */
package app.details;

public abstract class ThemeColors {

    public static final Z.a_2 lightColors = new Z.a_2(230021826, MenuLambda.CARD_CONTENT, false);

    public static final Z.a_2 darkColors = new Z.a_2(-653220345, MenuLambda.DROPDOWN_MENU_CONTENT, false);
}
