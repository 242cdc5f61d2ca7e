/**
 * Sine and cosine of an angle in degrees, scaled by 256.
 */
public class TrigTable {
    public static int sin(int angle) {
        return (int) (Math.sin(Math.toRadians(angle)) * 256);
    }

    public static int cos(int angle) {
        return (int) (Math.cos(Math.toRadians(angle)) * 256);
    }
}
