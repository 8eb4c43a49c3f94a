package Ek;

/**
 * Declares no view fields; the interface is implemented with nothing bound.
 */
public final class EmptyBinding implements p1.a_2 {
}
