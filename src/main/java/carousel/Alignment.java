/*
 * Five alignment constants: three fixed sides plus START and END.
 */
package carousel;

public enum Alignment {
    LEFT,
    CENTER,
    RIGHT,
    START,
    END
}
