package mlkit.task;

/**
 * The component a FormatterHolder reads lazily from the component container (callers use only its
 * class as the key).
 */
public class NumberFormatter {
}
