package app.render;

/**
 * A load whose result goes to a target; the target only keeps it.
 */
public interface Request {
}
