package deutsch.lessons.app.common;

/**
 * Umrechnung zwischen Abspielposition (ms) und Fortschritt der SeekBar (0 - 100)
 */
public class ProgressHelper {

    public int calculate(long currentPosition, long total) {
        // 500 of 1000 ms gives 50; 0 of 0 gives NaN, which the int cast makes 0.
        return (int) ((double) currentPosition / total * 100);
    }

    public int calculate(int progressValue, int total) {
        return (int) (progressValue / 100.0 * total);
    }
}
