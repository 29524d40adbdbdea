package app.render.transition;

/**
 * How a resource of type R is brought onto a target; targets only receive it.
 */
public interface Transition<R> {
}
