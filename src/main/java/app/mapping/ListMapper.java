/*
 * Abstract base whose single method turns a raw List into a Serializer.
 */
package app.mapping;

import serialization.Serializer;

import java.util.List;

public abstract class ListMapper {
    public abstract Serializer mapItems(List list);
}
