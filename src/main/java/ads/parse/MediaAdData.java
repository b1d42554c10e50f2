package ads.parse;

/**
 * Data for a media creative. Only its ad-choices icon and logo are prefetched.
 */
public final class MediaAdData extends AdCreative {
    public float aspectRatio;
    public boolean autoPlay;
    public String title;
}
