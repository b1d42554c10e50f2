/*
 * Prepares parsed ad responses for display by loading their images before the responses are
 * returned. buildItemModifier branches on the kind fixed at construction. Single results, batches
 * and banner results either have their images fetched through ImageLoader at the slot's priority,
 * or end as a NO_FILL or RENDER_FAILED code passed to builder.s with a null result. prefetchAssets
 * gathers one creative's image requests by its concrete type, resolves dynamic sources first and
 * recurses into nested content. selectBestFit picks which banner candidate to fetch by the area it
 * covers once scaled into the display.
 */
package ads.parse;

import android.content.Context;
import android.graphics.Point;

import adchoices.AdChoicesInfo;
import imaging.DynamicSource;
import imaging.ImageRequest;
import logging.Logger2;

import java.util.ArrayList;

public final class AdResultProcessor extends app.ui4.UiUtils {
    /**
     * Selects the branch of buildItemModifier: 0 casts the item to AdResult, 1 to AdBatch, and any
     * other value to BannerResult, so an item of another type throws ClassCastException.
     */
    public final int kind;

    public AdResultProcessor(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Each candidate is scaled to fit inside maxWidth by maxHeight, keeping its aspect ratio and
     * never enlarging it: a relatively wider image has its width capped, any other has its height
     * capped. For bounds 1080 by 1920 (ratio 0.5625), a 1200 by 800 image (ratio 1.5) fits as 1080
     * by 720, area 777600, while a 600 by 1200 image (ratio 0.5) stays 600 by 1200, area 720000.
     * An empty list or a zero bound returns null.
     */
    public static ImageRequest selectBestFit(ArrayList images, int maxWidth, int maxHeight) {
        int size = images.size();
        ImageRequest best = null;
        if (size == 0) {
            return null;
        }

        if (maxHeight != 0 && maxWidth != 0) {
            float boundsWidth = maxWidth;
            float boundsHeight = maxHeight;
            float boundsRatio = boundsWidth / boundsHeight;
            float bestArea = 0f;
            for (ImageRequest image : (ArrayList<ImageRequest>) images) {
                int imageWidth = image.width;
                // Images with a non-positive width or height can't be fitted and are never chosen.
                if (imageWidth <= 0) {
                    continue;
                }

                int imageHeight = image.height;
                if (imageHeight <= 0) {
                    continue;
                }

                float fitWidth = imageWidth;
                float fitHeight = imageHeight;
                float imageRatio = fitWidth / fitHeight;
                if (boundsRatio < imageRatio) {
                    if (fitWidth > boundsWidth) {
                        fitWidth = boundsWidth;
                    }

                    fitHeight = fitWidth / imageRatio;
                } else {
                    if (fitHeight > boundsHeight) {
                        fitHeight = boundsHeight;
                    }

                    fitWidth = fitHeight * imageRatio;
                }

                float area = fitWidth * fitHeight;
                if (!(area > bestArea)) {
                    break;
                }

                best = image;
                bestArea = area;
            }

            return best;
        }

        // A zero bound leaves no area to compare, so the method logs and returns null, which the
        // banner branch of prefetchAssets treats as no image for that orientation.
        Logger2.log(null, "InterstitialAdResultProcessor: Display size is zero");
        return null;
    }

    /**
     * Returns false when the creative can't be shown: a required interstitial whose dynamic source
     * resolves to null, a banner with no image to load or whose chosen images both lack a result
     * after loading, or a creative of an unsupported type. The method returns only after
     * ImageLoader.loadSync has run.
     */
    public static boolean prefetchAssets(Context context, AdSlot slot, AdCreative creative) {
        if (creative instanceof InterstitialAd2) {
            InterstitialAd2 interstitial = (InterstitialAd2) creative;
            ArrayList images = new ArrayList<>();
            AppSerializer serializer = interstitial.serializer;
            if (serializer != null) {
                ImageRequest serializerImage = serializer.image;
                if (serializerImage != null) {
                    images.add(serializerImage);
                }

                DynamicSource source = (DynamicSource) serializer.dynamicSource;
                // A source flagged as needing resolution is resolved before any image loads. A
                // null resolution is tolerated unless the interstitial is required, in which case
                // the method returns false at once and nothing is fetched.
                if (source != null && source.needsResolve) {
                    String resolved = (String) new PaymentViewModel(0).resolveValue(source.key, null, null, context).value;
                    if (resolved != null) {
                        source.resolvedValue = resolved;
                    } else if (interstitial.required) {
                        return false;
                    }
                }
            }

            ImageRequest primary = interstitial.primaryImage;
            if (primary != null) {
                images.add(primary);
            }

            ImageRequest secondary = interstitial.secondaryImage;
            if (secondary != null) {
                images.add(secondary);
            }

            ImageRequest logo = interstitial.logoImage;
            if (logo != null) {
                images.add(logo);
            }

            ImageRequest hero = interstitial.heroImage;
            if (hero != null) {
                images.add(hero);
            }

            AdChoicesInfo adChoices = interstitial.adChoices;
            if (adChoices != null) {
                images.add((ImageRequest) adChoices.icon);
            }

            ImageRequest clickImage = interstitial.actions.clickImage;
            if (clickImage != null) {
                images.add(clickImage);
            }

            ArrayList items = interstitial.additionalItems;
            if (!items.isEmpty()) {
                for (InterstitialItem item : (ArrayList<InterstitialItem>) items) {
                    ImageRequest itemImage = item.image;
                    if (itemImage != null) {
                        images.add(itemImage);
                    }
                }
            }

            // Nested content is prefetched by a recursive call before the outer images load. If
            // that call fails, only the nested part is dropped, and the outer interstitial still
            // loads and returns true.
            AdCreative nested = interstitial.nestedContent;
            if (nested != null && !AdResultProcessor.prefetchAssets(context, slot, nested)) {
                interstitial.nestedContent = null;
            }

            // The loader is skipped when nothing was collected; every collected request shares the
            // slot's priority and uses the interstitial's placement as its tag.
            if (images.size() > 0) {
                ImageLoader loader = new ImageLoader(images);
                int priority = slot.priority;
                String placement = interstitial.placement;
                loader.priority = priority;
                loader.tag = placement;
                loader.loadSync(context);
            }
        } else if (creative instanceof BannerAd2) {
            BannerAd2 banner = (BannerAd2) creative;
            ArrayList images = new ArrayList<>();
            Point displaySize = ViewUtils.getDisplaySize(context);
            // Portrait candidates are fitted with the short display side as width and the long
            // side as height, so the choice does not depend on the current rotation; the landscape
            // call below swaps the two sides.
            ImageRequest portrait = AdResultProcessor.selectBestFit(new ArrayList<>(banner.portraitImages), Math.min(displaySize.x, displaySize.y), Math.max(displaySize.x, displaySize.y));
            if (portrait != null) {
                images.add(portrait);
                banner.portraitChoice = portrait;
            }

            ImageRequest landscape = AdResultProcessor.selectBestFit(new ArrayList<>(banner.landscapeImages), Math.max(displaySize.x, displaySize.y), Math.min(displaySize.x, displaySize.y));
            if (landscape != null) {
                images.add(landscape);
                banner.landscapeChoice = landscape;
            }

            // The logo is fetched only when at least one orientation has an image to show.
            if (portrait != null || landscape != null) {
                ImageRequest logo = banner.logoImage;
                if (logo != null) {
                    images.add(logo);
                }
            }

            AdChoicesInfo adChoices = banner.adChoices;
            if (adChoices != null) {
                images.add((ImageRequest) adChoices.icon);
            }

            if (images.size() <= 0) {
                return false;
            }

            ImageLoader loader = new ImageLoader(images);
            int priority = slot.priority;
            String placement = banner.placement;
            loader.priority = priority;
            loader.tag = placement;
            loader.loadSync(context);
            // Success needs at least one chosen orientation image with a result after loading; the
            // logo and AdChoices icon alone don't count.
            if ((portrait == null || portrait.getResult() == null) && (landscape == null || landscape.getResult() == null)) {
                return false;
            }
        } else {
            // A creative of any other type can't be prepared here, so it reports false.
            if (!(creative instanceof MediaAdData)) {
                return false;
            }

            MediaAdData mediaAd = (MediaAdData) creative;
            ArrayList images = new ArrayList<>();
            AdChoicesInfo adChoices = mediaAd.adChoices;
            if (adChoices != null) {
                images.add((ImageRequest) adChoices.icon);
            }

            ImageRequest logo = mediaAd.logoImage;
            if (logo != null) {
                images.add(logo);
            }

            // This branch returns true whatever the outcome of loading.
            ImageLoader loader = new ImageLoader(images);
            int priority = slot.priority;
            String placement = mediaAd.placement;
            loader.priority = priority;
            loader.tag = placement;
            loader.loadSync(context);
        }

        return true;
    }

    /**
     * Returns the item when it can be shown, or passes an error code to builder.s and returns
     * null. For kind 0, content that fails prefetchAssets gives RENDER_FAILED. Missing content is
     * accepted only when a mediation with at least one entry can serve instead; otherwise the code
     * is NO_FILL.
     */
    @Override
    public final ParsedAd buildItemModifier(ParsedAd item, AdSlot slot, androidx.compose.foundation.lazy.layout.n_2 builder, Context context) {
        switch (this.kind) {
            case 0:
                AdResult result = (AdResult) item;
                if (result.content != null) {
                    if (AdResultProcessor.prefetchAssets(context, slot, result.content)) {
                        return result;
                    }

                    builder.s(AdErrorCode.RENDER_FAILED);
                    return null;
                }
                if (result.mediation == null || result.mediation.entries.isEmpty()) {
                    builder.s(AdErrorCode.NO_FILL);
                    return null;
                }
                return result;
            case 1:
                AdBatch batch = (AdBatch) item;
                // The items are copied so the loop works on a snapshot. An empty batch is kept
                // only if its mediation has entries.
                ArrayList list = new ArrayList<>(batch.items);
                if (list.isEmpty()) {
                    MediationAd mediation = batch.mediation;
                    if (mediation == null || mediation.entries.isEmpty()) {
                        builder.s(AdErrorCode.NO_FILL);
                        return null;
                    }
                } else {
                    ArrayList images = new ArrayList<>();
                    int mode = slot.mode;
                    // images are only queued for preloading in modes 0 and 1
                    boolean eager = mode == 0 || mode == 1;
                    for (CrashData data : (ArrayList<CrashData>) list) {
                        AppSerializer serializer = data.serializer;
                        if (serializer != null) {
                            DynamicSource source = (DynamicSource) serializer.dynamicSource;
                            // Dynamic sources are resolved in modes 0 and 2, while images are
                            // queued in modes 0 and 1. Mode 0 therefore does both, mode 1 only
                            // preloads, mode 2 only resolves, and other modes do neither. A null
                            // resolution is stored as it is.
                            if (source != null && (mode == 0 || mode == 2) && source.needsResolve) {
                                source.resolvedValue = (String) new PaymentViewModel(0).resolveValue(source.key, null, null, context).value;
                            }
                        }
                        ImageRequest img = data.primaryImage;
                        if (img != null) {
                            // start() is called on each request in every mode; only the eager
                            // modes also add it to the loader list.
                            img.start();
                            if (eager) {
                                images.add(img);
                            }
                        }
                        img = data.secondaryImage;
                        if (img != null) {
                            img.start();
                            if (eager) {
                                images.add(img);
                            }
                        }
                        for (ExceptionWrapper ext : (ArrayList<ExceptionWrapper>) data.getExtraImages()) {
                            ImageRequest extImg = ext.image;
                            if (extImg != null) {
                                extImg.start();
                                if (eager) {
                                    images.add(extImg);
                                }
                            }
                        }
                        AdChoicesInfo adChoices = data.adChoices;
                        if (adChoices != null) {
                            ImageRequest icon = (ImageRequest) adChoices.icon;
                            icon.start();
                            if (eager) {
                                images.add(icon);
                            }
                        }
                        // The logo is queued in every mode and without a start() call, so in modes
                        // other than 0 and 1 the loader may run with logos alone.
                        ImageRequest logo = data.logo;
                        if (logo != null) {
                            images.add(logo);
                        }
                    }
                    if (images.size() > 0) {
                        ImageLoader loader = new ImageLoader(images);
                        loader.priority = slot.priority;
                        // Batch loads use a null tag rather than a placement.
                        loader.tag = null;
                        loader.loadSync(context);
                    }
                }
                // The batch is returned whatever the loading outcome; only an empty batch without
                // mediation entries yields null.
                return batch;
            default:
                BannerResult result2 = (BannerResult) item;
                BannerContent content = result2.app;
                // Without app content, the result falls back to mediation as the other kinds do.
                // With content, only the AdChoices icon is loaded, and the result is returned
                // regardless of the load.
                if (content == null) {
                    MediationAd mediation = result2.mediation;
                    if (mediation == null || mediation.entries.isEmpty()) {
                        builder.s(AdErrorCode.NO_FILL);
                        return null;
                    }
                } else {
                    AdChoicesInfo adChoices = content.adChoices;
                    if (adChoices != null) {
                        ImageRequest icon = (ImageRequest) adChoices.icon;
                        ArrayList images = new ArrayList<>();
                        images.add(icon);
                        ImageLoader loader = new ImageLoader(images);
                        int priority = slot.priority;
                        String placement = content.placement;
                        loader.priority = priority;
                        loader.tag = placement;
                        loader.loadSync(context);
                    }
                }
                return result2;
        }
    }
}
