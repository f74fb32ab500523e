/*
 * Plain mutable box whose public value callers set and read.
 */
package app.common;

/**
 * Holds one object for a task or callback to read back later.
 */
public class ObjectHolder {
    public Object value;
}
