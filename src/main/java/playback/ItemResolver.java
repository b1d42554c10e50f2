package playback;

import media.MediaItem;

/** Resolves {@link MediaItem MediaItems} to {@link ResolvedItem ResolvedItems}. */
public interface ItemResolver {

  /** Returns a {@link ResolvedItem} for the given {@link MediaItem}. */
  ResolvedItem resolve(MediaItem mediaItem);
}
