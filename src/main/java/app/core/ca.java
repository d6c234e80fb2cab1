package app.core;

/**
 * A resource handed between the Glide steps (transformations, decoders, encoders). f() releases
 * it once no step uses it any more.
 */
public interface ca<T> {

    void f();
}
