/*
 * Stores Lookup results in an IndexedMap under a TypeKey built from three classes, substituting
 * the shared EMPTY_LOOKUP when null is passed.
 */
package app.reflect.registry;

import collection.IndexedMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import keys.TypeKey;

import options.LookupOptions;

import pipeline.Lookup;
import pipeline.LookupEntry;

public final class ReflectionCache {
   public final IndexedMap cache = new IndexedMap(0);
   public final AtomicReference pendingRef = new AtomicReference();
   public static final Lookup EMPTY_LOOKUP;

   static {
      LookupEntry entry = new LookupEntry(Object.class, Object.class, Object.class,
              Collections.emptyList(), new LookupOptions(0), null);
      EMPTY_LOOKUP = new Lookup(Object.class, Object.class, Object.class,
              Collections.singletonList(entry), null);
   }

   public final void put(Class type, Class binding, Class spec, Lookup lookup) {
      // Writes are synchronized on the map itself, so concurrent put calls do not interleave while
      // building the key and storing the lookup.
      synchronized (this.cache) {
         TypeKey key = new TypeKey(type, binding, spec);
         if (lookup == null)
            lookup = EMPTY_LOOKUP;
         this.cache.put(key, lookup);
      }
   }
}
