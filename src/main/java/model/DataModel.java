package model;

/** Marks a class that is written to and read from JSON. */
public @interface DataModel {
}
